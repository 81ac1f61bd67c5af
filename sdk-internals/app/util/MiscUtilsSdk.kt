// SDK internals (Play Core in-app review, ML Kit text geometry, Facebook reflection and crash-guard utils, Room
// trigger names, kotlin.random checks) that shared one class with the app's app.util.MiscUtils: not app code, kept
// out of the build as they came. The app's roles (child view lookup, random in a range) are in MiscUtils.kt.
package app.util

import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.audios.model.ReviewClient
import app.random.RandomSource
import crash.CrashReporter
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaaj
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbpb
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import futures.Descriptor
import futures.Handle
import futures.OverlayPermissionInflater
import review.ReviewCallback
import review.ReviewFailureException
import review.ReviewRequester
import playcore.IGoogleReviewService
import playcore.PlayCoreLogger
import playcore.ReviewRequestRunnable
import reviewmodel.ReviewErrorCodes
import ranges.IntBounds
import strings.TextConcat
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Base for handle, descriptor and value matching against an OverlayPermissionInflater, with start,
 * stop, thread and handle-change callbacks; isSupported defaults to false.
 */
abstract class MiscUtilsSdk {

    /**
     * Only overrides can turn this true, so a subclass that does not override it reports no
     * support.
     */
    open fun isSupported(): Boolean {
        return false
    }

    /**
     * The three matches methods share one shape: an overlay plus two values of one kind, returning
     * whether they match. Only matchesValue accepts nulls.
     */
    abstract fun matchesHandle(
        overlay: OverlayPermissionInflater,
        first: Handle,
        second: Handle
    ): Boolean

    abstract fun matchesDescriptor(
        overlay: OverlayPermissionInflater,
        first: Descriptor,
        second: Descriptor
    ): Boolean

    abstract fun matchesValue(
        overlay: OverlayPermissionInflater,
        first: Any?,
        second: Any?
    ): Boolean

    /**
     * onStarted and onStopped have no default body, so every subclass must implement both, unlike
     * onReset.
     */
    abstract fun onStarted()

    abstract fun onStopped()

    abstract fun onHandleThread(
        handle: Handle,
        thread: Thread
    )

    abstract fun onHandleChanged(
        old: Handle,
        new: Handle
    )

    /**
     * Empty by default, so subclasses override it only when they must react to a reset.
     */
    open fun onReset() {}

    companion object {

        /**
         * Reads the presence flag written ahead of an optional value. Any nonzero int means the
         * creator reads the value next; zero means null and nothing more is consumed, so the
         * writer must use the same order.
         */
        @JvmStatic
        fun <T : Any?> Parcel.readParcelableOrNull(creator: Parcelable.Creator<T>): T? =
            if (readInt() != 0) creator.createFromParcel(this) else null

        /**
         * Only formats the half-open interval and checks nothing, e.g. (5, 5) gives "Random range
         * is empty: [5, 5).".
         */
        @JvmStatic
        fun randomRangeError(a: Number, b: Number): String {
            return "Random range is empty: [$a, $b)."
        }

        /**
         * Expects min <= max. Otherwise a value below min returns min even when it is also above
         * max.
         */
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // For example, with min 0 and max 9, the value -4 gives 0, 12 gives 9 and 6 is
            // returned unchanged.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }
// (21 lines of an app role: in the class of the same name in src/main/java)
        /**
         * Null means either the class is absent or CrashReporter has disabled this class. Any
         * other throwable from loading or static initialization is reported and swallowed.
         */
        @JvmStatic
        fun loadClassOrNull(name: String): Class<*>? {
            // The disabled check runs before any loading, so a disabled class never triggers
            // Class.forName or a static initializer.
            if (CrashReporter.isDisabled(MiscUtilsSdk::class.java))
                return null
            return try {
                Class.forName(name)
            } catch (x: ClassNotFoundException) {
                null
            } catch (x: Throwable) {
                CrashReporter.report(MiscUtilsSdk::class.java, x)
                null
            }
        }

        /**
         * Finds methods of any visibility declared on clazz itself, but not inherited ones.
         * getMethodOrNull below finds only public methods, inherited ones included.
         */
        @JvmStatic
        fun getDeclaredMethodOrNull(clazz: Class<*>, name: String, vararg types: Class<*>): Method? {
            // Same disabled short-circuit as loadClassOrNull. A missing method is an expected null
            // with no report, while SecurityException or any other throwable is reported.
            if (CrashReporter.isDisabled(MiscUtilsSdk::class.java)) return null

            return try {
                clazz.getDeclaredMethod(name, *types)
            } catch (x: NoSuchMethodException) {
                null
            } catch (x: Throwable) {
                CrashReporter.report(MiscUtilsSdk::class.java, x)
                null
            }
        }

        @JvmStatic
        fun getMethodOrNull(clazz: Class<*>, name: String, vararg types: Class<*>): Method? {
            if (CrashReporter.isDisabled(MiscUtilsSdk::class.java)) return null

            return try {
                // getMethod also searches superclasses and interfaces, so for example toString
                // resolves on any class. The parameter types must match exactly as given.
                clazz.getMethod(name, *types)

            } catch (x: NoSuchMethodException) {
                null
            } catch (x: Throwable) {
                CrashReporter.report(MiscUtilsSdk::class.java, x)
                null
            }
        }

        /**
         * Backticks quote the whole name as one SQL identifier, e.g. ("notes", "INSERT") gives
         * `room_table_modification_trigger_notes_INSERT`.
         */
        @JvmStatic
        fun buildTriggerName(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_$tableName" + "_$triggerType`"
        }

        /**
         * A null result is ambiguous: void methods, methods returning null and every failure all
         * give null. A non-matching instance fails clazz.cast and is reported. Exceptions thrown
         * by the target arrive as InvocationTargetException and are dropped without a report.
         */
        @JvmStatic
        fun invokeMethod(clazz: Class<*>, method: Method, instance: Any?, vararg args: Any?): Any? {
            if (CrashReporter.isDisabled(MiscUtilsSdk::class.java)) return null

            return try {
                // A null instance is passed through for static methods. For an instance method,
                // invoke then throws NullPointerException, which the last branch reports.
                val ins = if (instance != null) clazz.cast(instance) else instance
                // Wrong argument counts or types raise IllegalArgumentException, which is also
                // reported in the last branch.
                method.invoke(ins, *args)
            } catch (x: IllegalAccessException) {

                // Methods that are not accessible from here end up in this branch and return null
                // without a report.
                null
            } catch (x: InvocationTargetException) {

                null
            } catch (x: Throwable) {
                CrashReporter.report(MiscUtilsSdk::class.java, x)
                null
            }
        }

        /**
         * Returns null when no adjustment applies, so the caller keeps its own typeface. That
         * covers API below 31, an undefined (Int.MAX_VALUE) or zero adjustment, or a null
         * typeface.
         */
        @JvmStatic
        fun applyFontWeightAdjustment(configuration: Configuration, typeface: Typeface?): Typeface? {

            // Configuration.fontWeightAdjustment exists only from API 31, so this guard must wrap
            // every read of it.
            if (Build.VERSION.SDK_INT >= 31) {
                if (configuration.fontWeightAdjustment != Int.MAX_VALUE && configuration.fontWeightAdjustment != 0)
                    if (typeface != null) {
                        // The weight is kept within 1..1000, e.g. 400 + 300 = 700, while 900 + 300
                        // becomes 1000.
                        val updatedWeight = clamp(
                            typeface.weight + configuration.fontWeightAdjustment, 1, 1000
                        )
                        // The new typeface keeps the original's italic flag, so only the weight
                        // changes, e.g. a 700 italic adjusted by -300 becomes a 400 italic.
                        return Typeface.create(typeface, updatedWeight, typeface.isItalic)
                    }
                return null
            } else {
                return null
            }
        }

        /**
         * a must be as long as b or one character longer. Characters alternate starting with a,
         * e.g. ("ace", "bd") gives "abcde".
         */
        @JvmStatic
        fun interleave(a: String, b: String): String {
            // For example, ("ab", "abc") gives -1 and ("abcd", "ab") gives 2, so both are
            // rejected, while equal lengths give 0.
            val difLen = a.length - b.length
            if (difLen < 0 || difLen > 1) {
                throw IllegalArgumentException("Invalid input received")
            }

            // The capacity is the exact output length, so the builder never grows.
            val sb = StringBuilder(a.length + b.length)
            val n = a.length
            for (i in 0 until n) {
                sb.append(a[i])
                // When a is one longer, the last pass appends only a's final character, e.g.
                // ("xyz", "12") gives "x1y2z".
                if (b.length > i) {
                    sb.append(b[i])
                }
            }
            return sb.toString()
        }
// (22 lines of an app role: in the class of the same name in src/main/java)
        @JvmStatic
        suspend fun ReviewClient.requestInAppReview(): Any {
            val manager = this.manager as ReviewRequester
            val reviewService: IGoogleReviewService?
            val task: Task<Any>
            // Logged with the package name before the service is checked, so every attempt is
            // logged, including the failing ones.
            ReviewRequester.logger.log("requestInAppReview (%s)", manager.packageName)
            // The service is read once into a local, so the null test and the later post both see
            // the same value.
            reviewService = manager.service
            // Without a review service the result is an already-failed task with status code -1.
            // The message includes the ReviewErrorCodes text when code -1 is listed.
            if (reviewService == null) {

                // Guarded by Log.isLoggable, so when the PlayCore tag is set below ERROR the
                // message is dropped, but the failed task is still returned.
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e(
                        "PlayCore",
                        PlayCoreLogger.format(
                            ReviewRequester.logger.tag,
                            "Play Store app is either not installed or not the official version"
                        )
                    )
                }

                // When ReviewErrorCodes lacks -1, the text ends right after "Review Error(-1): ".
                // The digits follow the default locale.
                val reviewException =
                    ReviewFailureException(Status(-1, String.format(Locale.getDefault(), "Review Error(%d): %s", -1,

                        (if (ReviewErrorCodes.codes.containsKey(-1))
                            TextConcat.join(ReviewErrorCodes.codes[-1] as String?, " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#", ReviewErrorCodes.urls[-1] as String?, ")")
                        else ""))))


                task = Tasks.forException<Any>(reviewException)
            } else {
                // The request runs on the service handler's thread, and the ReviewCallback
                // completes source from there.
                val source = TaskCompletionSource<Any>()
                // The same source goes into both the callback and the runnable, so all of them
                // refer to the one task read below.
                val token = ReviewCallback(manager, source, source)
                // post returns without waiting, so the task may still be pending when the
                // coroutine below starts.
                reviewService.handler.post(ReviewRequestRunnable(reviewService, source, source, token))
                task = source.task
            }

            // The failure task is always complete already, so it resumes at once. Cancelling the
            // coroutine does not stop the underlying request.
            return suspendCancellableCoroutine<Any> { continuation ->
                continuation.invokeOnCancellation { }
                // A task that is already complete resumes the coroutine inline, without adding
                // listeners.
                if (task.isComplete) {
                    if (task.isSuccessful) {
                        continuation.resume(task.result)
                    } else {
                        // On the no-service path this rethrows the ReviewFailureException built
                        // above, because that task was created failed.
                        continuation.resumeWithException(task.exception!!)
                    }
                } else {
                    // At most one of the two listeners fires, since a task ends either successful
                    // or failed.
                    task.addOnSuccessListener { continuation.resume(it) }
                    task.addOnFailureListener { continuation.resumeWithException(it) }
                }
            }

        }

        /**
         * Returns the axis-aligned box of the points, optionally mapped through the matrix. For
         * example, (2,3), (8,1) and (5,9) give left 2, top 1, right 8 and bottom 9.
         */
        @JvmStatic
        fun boundingRect(cornerPoints: List<Point>, matrix: Matrix?): Rect {
            // An empty list leaves min at Int.MAX_VALUE and max at Int.MIN_VALUE, so the result
            // has left greater than right.
            var minX = Int.MAX_VALUE
            var minY = Int.MAX_VALUE
            var maxX = Int.MIN_VALUE
            var maxY = Int.MIN_VALUE
            for (point in cornerPoints) {
                minX = minOf(minX, point.x)
                maxX = maxOf(maxX, point.x)
                minY = minOf(minY, point.y)
                maxY = maxOf(maxY, point.y)
            }

            val rectF = RectF(minX.toFloat(), minY.toFloat(), maxX.toFloat(), maxY.toFloat())
            // mapRect replaces the rect with the bounds of its transformed corners, so a rotation
            // enlarges the box instead of tilting it. A null matrix leaves it unchanged.
            matrix?.mapRect(rectF)

            val rect = Rect()
            // Each edge is rounded to the nearest int, e.g. 2.5 becomes 3 and 1.4 becomes 1.
            rectF.round(rect)
            return rect
        }

        @JvmStatic
        fun toRotatedRect(visionText: zbaaj): zbpb {
            // The two flags are tested in order, so when both hold the first branch wins. zbe is
            // used only when neither holds.
            return if (visionText.zbi()) {
                visionText.zbc().zbd()
            } else if (visionText.zbH()) {
                visionText.zbf().zbc()
            } else {
                visionText.zbe()
            }
        }

        // Corners of the rectangle rotated around its top-left corner by the rectangle's angle.
        @JvmStatic
        fun toCornerPoints(mlRect: zbpb): List<Point> {
            val boundingBox = mlRect
            // These placeholder points are all replaced below, one per corner in order.
            val corners: Array<Point> = Array(4) { Point() }

            // The angle is taken in degrees and converted to radians for cos and sin, e.g. 90
            // gives cos 0 and sin 1.
            val angle = boundingBox.zba()
            val cosA = cos(Math.toRadians(angle.toDouble()))
            val sinA = sin(Math.toRadians(angle.toDouble()))

            corners[0] = Point(boundingBox.zbd(), boundingBox.zbe())

            // Each coordinate is truncated toward zero by toInt separately, so rounding error can
            // differ per corner.
            corners[1] = Point(
                (boundingBox.zbd() + boundingBox.zbf() * cosA).toInt(),
                (boundingBox.zbe() + boundingBox.zbf() * sinA).toInt(),
            )

            // Corner 2 steps from the truncated corner 1 perpendicular to the first edge by zbc().
            // For example, angle 0, zbd() 10, zbe() 20, zbf() 30 and zbc() 5 give the corners
            // (10,20), (40,20), (40,25) and (10,25).
            corners[2] = Point(
                (corners[1].x - boundingBox.zbc() * sinA).toInt(),
                (corners[1].y + boundingBox.zbc() * cosA).toInt(),
            )

            // Closes the parallelogram as corner 0 + (corner 2 - corner 1), using the already
            // truncated ints.
            corners[3] = Point(
                corners[0].x + corners[2].x - corners[1].x,
                corners[0].y + corners[2].y - corners[1].y
            )

            // asList wraps the array without copying, so the returned list has a fixed size.
            return corners.asList()
        }

    }
}
