package co.`milavia`.bricks.extras.threads

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The shared thread pools of the app: network calls, content (media) fetching, disk access,
 * computation and delayed tasks. Every pool names its threads "<pool name> #n".
 */
object BricksExecutors {

    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

    private const val KEEP_ALIVE_SECONDS = 30L

    @JvmField
    val NETWORK_THREAD_POOL_EXECUTOR: ThreadPoolExecutor =
        createExecutor("Network ThreadPool", 4, 16, 256)

    /**
     * Its pool sizes are changed at runtime from the fetch threads feature.
     */
    @JvmField
    val CONTENT_THREAD_POOL_EXECUTOR: ThreadPoolExecutor =
        createExecutor("Content ThreadPool", 4, 8, 256)

    @JvmField
    val DISK_THREAD_POOL_EXECUTOR: ThreadPoolExecutor =
        createExecutor("Disk ThreadPool", 2, 4, 256)

    @JvmField
    val COMPUTATION_THREAD_POOL_EXECUTOR: ThreadPoolExecutor =
        createExecutor("Computation ThreadPool", CPU_COUNT, CPU_COUNT, 256)

    @JvmField
    val SCHEDULED_EXECUTOR_SERVICE: ScheduledExecutorService =
        Executors.newScheduledThreadPool(1, NamedThreadFactory("Scheduled ThreadPool"))

    /**
     * A pool that keeps up to corePoolSize threads, queues up to queueSize tasks, and only starts
     * threads beyond the core (up to maxPoolSize) when the queue is full. Idle threads, core ones
     * included, stop after 30 seconds.
     */
    @JvmStatic
    fun createExecutor(name: String, corePoolSize: Int, maxPoolSize: Int, queueSize: Int): ThreadPoolExecutor =
        ThreadPoolExecutor(
            corePoolSize,
            maxOf(corePoolSize, maxPoolSize),
            KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(queueSize),
            NamedThreadFactory(name)
        ).apply {
            allowCoreThreadTimeOut(true)
        }

    private class NamedThreadFactory(private val name: String) : ThreadFactory {
        private val counter = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread =
            Thread(r, "$name #${counter.getAndIncrement()}")
    }
}
