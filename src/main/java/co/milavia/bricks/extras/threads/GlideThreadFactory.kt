package co.`milavia`.bricks.extras.threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

/**
 * A [ThreadFactory] to use with Glide thread pools. Names all threads it creates
 * and logs exceptions thrown from them.
 */
internal class GlideThreadFactory : ThreadFactory {
    private val name: String
    /**
     * Starts at 1, so the first thread is named "<name> #1".
     */
    private val counter = AtomicInteger(1)

    constructor(name: String) {
        this.name = name
    }

    override fun newThread(r: Runnable): Thread {
        // The atomic counter keeps names unique when the pool creates threads concurrently.
        return ErrorLoggingThread(r, "$name #${counter.getAndIncrement()}")
    }

    private class ErrorLoggingThread(r: Runnable, name: String) : Thread(r, name) {

        /**
         * Any Throwable is logged at debug level and swallowed, so the uncaught exception handler
         * never sees it.
         */
        override fun run() {
            try {
                super.run()
            } catch (t: Throwable) {
                Timber.d(t, "Glide error")
            }
        }
    }
}
