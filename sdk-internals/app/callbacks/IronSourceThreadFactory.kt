/*
 * Makes threads for a ThreadFactory caller, numbering them from one shared atomic counter so that
 * concurrent calls get distinct names.
 */
package app.callbacks

import java.util.Locale
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Thread factory that names each new thread "IronSourceThread-<n>". */
class IronSourceThreadFactory : ThreadFactory {
    val threadCounter = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread {
        // The first thread is numbered 1 because incrementAndGet runs before formatting.
        val threadName = "%s-%d".format(Locale.ENGLISH, "IronSourceThread", threadCounter.incrementAndGet())

        return Thread(runnable, threadName)
    }
}
