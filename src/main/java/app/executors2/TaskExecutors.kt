package app.executors2

import java.util.concurrent.Executor

/**
 * Executors that background tasks run on.
 */
object TaskExecutors {

    /**
     * The shared network pool.
     */
    @JvmStatic
    fun networkExecutor(): Executor = ThreadPools.networkExecutor
}
