package app.executors2

import device.CpuInfo
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Синглтон с общими трэд-пулами.
 */
object ThreadPools {
    /**
     * Размер основного пула
     */
    private val poolSize: Int = maxOf(2, minOf(CpuInfo.cpuCount() - 1, 4))

    /**
     * poolSize keeps CPU count minus one within 2..4, and this is 1.5 times that. With 8 CPUs, 4
     * becomes 6; with 2 CPUs, 2 becomes 3.
     */
    private val networkPoolSize: Int = poolSize + (poolSize / 2)

    /**
     * Twice the network size: 6 on small devices, 12 at most.
     */
    val glidePoolSize: Int = networkPoolSize * 2

    /**
     * Общий пул вычислений.
     */
    @JvmStatic
    val computationExecutor = createPool("GarlaVel computation") as ThreadPoolExecutor

    /**
     * Пул для запроса данных.
     */
    @JvmStatic
    val networkExecutor =
        newExecutor("GarlaVel network", networkPoolSize, networkPoolSize, 64) as ThreadPoolExecutor

    /**
     * Пул для обработки контента.
     */
    val contentExecutor =
        newExecutor("GarlaVel content", 5, 5, 64) as ThreadPoolExecutor

    /**
     * Пул для работы с диском.
     */
    val diskExecutor =
        newExecutor("GarlaVel disk", poolSize, poolSize, 64) as ThreadPoolExecutor

    /**
     * Пул для сетевых запросов рекламы
     */
    val adsExecutor: ThreadPoolExecutor =
        newExecutor("Ads Network IO ThreadPool", poolSize, poolSize, 64) as ThreadPoolExecutor

    /**
     * Пул для сети Glide
     */
    val glideNetworkExecutor = newExecutorWithFactory(
        "Glide garlaVel network",
        networkPoolSize,
        networkPoolSize,
        128,
        CrashLoggingThreadFactory("Glide garlaVel network")
    )

    /**
     * Пул для Диска Glide
     */
    val glideDiskExecutor = newExecutorWithFactory(
        "Glide garlaVel disk",
        networkPoolSize,
        networkPoolSize,
        128,
        CrashLoggingThreadFactory("Glide garlaVel disk")
    )

    /**
     * The shared computation pool, for callers that need a plain executor.
     */
    fun executor(): ExecutorService = computationExecutor

    /**
     * Create new ThreadPoolExecutor
     *
     */
    private fun createPool(name: String): ExecutorService {
        // ThreadPoolExecutor adds threads above core only when the queue is full, so computation
        // grows past poolSize only after 64 tasks are waiting.
        return newExecutor(name, poolSize, glidePoolSize, 64)
    }

    private fun createQueue(queueSize: Int): BlockingQueue<Runnable> {
        // The bounded capacity must be positive; once it is full and every thread is busy, new
        // tasks are rejected.
        return LinkedBlockingQueue(queueSize)
    }

    /**
     * Create new ThreadFactory with the specified name
     *
     */
    private fun createThreadFactory(name: String): ThreadFactory {
        return NamedThreadFactory(name)
    }

    /**
     * Create ExecutorService with the specified name, thread, queue and keep alive settings.
     *
     */
    fun newExecutor(
        name: String, corePoolSize: Int, maxPoolSize: Int, queueSize: Int,
        keepAliveSeconds: Int = 5
    ): ExecutorService {
        return newExecutorWithFactory(
            name, corePoolSize, maxPoolSize, queueSize, createThreadFactory(name), keepAliveSeconds
        )
    }

    /**
     * Create ExecutorService with the specified name, thread., queue and keep alive settings.
     *
     */
    fun newExecutorWithFactory(
        name: String, corePoolSize: Int, maxPoolSize: Int, queueSize: Int,
        threadFactory: ThreadFactory, keepAliveSeconds: Int = 5
    ): ExecutorService {
        val queue = createQueue(queueSize)
        // The constructor throws IllegalArgumentException if maxPoolSize is below corePoolSize or
        // not positive.
        val executor = ThreadPoolExecutor(
            corePoolSize, maxPoolSize, keepAliveSeconds.toLong(), TimeUnit.SECONDS, queue,
            threadFactory
        )
        // Idle core threads also exit after keepAliveSeconds, so an idle pool holds no threads.
        // This requires a keep-alive above zero.
        executor.allowCoreThreadTimeOut(true)
        // Replaces the default abort policy. Submission still throws, but the message names the
        // pool.
        installRejectionHandler(executor, name)
        return executor
    }

    private fun installRejectionHandler(executor: ThreadPoolExecutor, name: String) {
        executor.rejectedExecutionHandler =
            RejectedExecutionHandler { r, executor -> rejectExecution(name, r, executor) }
    }

    /**
     * The exception reaches the submitting caller. The executor's toString adds its pool and queue
     * counts.
     */
    private fun rejectExecution(name: String, r: Runnable, executor: ThreadPoolExecutor) {
        val s = StringBuilder()
            .append(r.toString())
            .append(" was rejected by ")
            .append(name)
            .append(": ")
            .append(executor)
            .toString()

        throw RejectedExecutionException(s)
    }

    private class NamedThreadFactory(private val name: String) : ThreadFactory {
        private val threadCounter = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread {
            // Numbering is per factory and starts at 1, for example "GarlaVel disk Thread Pool
            // Executor #1".
            return Thread(r, name + " Thread Pool Executor #" + threadCounter.getAndIncrement())
        }
    }
}
