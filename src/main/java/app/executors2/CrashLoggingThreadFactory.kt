/*
 * Creates numbered threads whose Throwables go to CrashReporter instead of propagating; newThread
 * wraps each Runnable in a LoggingThread.
 */
package app.executors2

import crash.CrashReporter
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class CrashLoggingThreadFactory(private val threadNamePrefix: String) : ThreadFactory {

    private val threadCounter = AtomicInteger(1)

    override fun newThread(r: Runnable): Thread {
        // getAndIncrement is atomic, so concurrent calls get distinct numbers #1, #2, and so on.
        return LoggingThread(r, "$threadNamePrefix #${threadCounter.getAndIncrement()}")
    }

    private class LoggingThread(r: Runnable, name: String) : Thread(r, name) {
        override fun run() {
            try {
                super.run()
            } catch (t: Throwable) {
                CrashReporter.log(t, "Glide error")
            }
        }
    }
}
