/*
 * Reports a crash when any stack frame of the thrown exception or its causes passes
 * FrameFilter.isAppFrame, then hands the exception on to the default handler that existed before.
 * init must run to capture that handler and install this one.
 */
package app.crash

import report.ReportType
import ui.Intro1BindingInflater
import android.support.v4.media.session.ReportBuilder
import stacktrace.FrameFilter

class CrashReportHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Walk the cause chain and report once if any frame belongs to the app
        run foo@{
            var cause: Throwable? = e
            var previous: Throwable? = null
            // The identity check stops the walk when a throwable is its own cause.
            while (cause != null && cause !== previous) {
                cause.stackTrace.forEach { element ->
                    if (FrameFilter.isAppFrame(element)) {
                        // The top-level exception is reported even when the app frame sits in a
                        // deeper cause.
                        Intro1BindingInflater.report(e)
                        ReportBuilder.create(e, ReportType.CrashReport).build()
                        return@foo
                    }
                }

                previous = cause
                cause = cause.cause
            }
        }


        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private var instance: CrashReportHandler? = null

        fun init() {
            // Repeated calls are ignored, so the handler never captures itself as the default.
            if (instance == null) {
                instance = CrashReportHandler(
                    defaultHandler = Thread.getDefaultUncaughtExceptionHandler(),
                ).also { handler ->
                    Thread.setDefaultUncaughtExceptionHandler(handler)
                }
            }
        }
    }
}
