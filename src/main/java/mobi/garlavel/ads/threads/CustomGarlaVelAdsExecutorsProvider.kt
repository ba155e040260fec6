/*
 * Builds thread pools whose sizes and core-thread timeouts are adjusted by trim parameters taken
 * from the app component. The requested sizes go through adjustPoolSize, the executor is created,
 * and then applyCoreTimeout runs on it. Each pool's thread factory is wrapped so that every new
 * thread's id is added to a shared map. getTrimmedIds later prunes that map. All access to the map
 * is synchronized on the map itself.
 */
package mobi.garlavel.ads.threads

import java.util.HashMap
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import mobi.garlavel.app.features.params.TrimThreadsParams2
import mobi.garlavel.di.Injector

class CustomGarlaVelAdsExecutorsProvider {

    /**
     * Sizes stay unchanged unless maxSizeAllowed is set. A scheduled pool is scaled by the
     * multiplier with a floor of 1: 4 × 0.5 gives 2, and 1 × 0.3 gives 1. Other pools are capped,
     * so a size of 8 with a max of 4 gives 4.
     */
    private fun adjustPoolSize(poolSize: Int, scheduled: Boolean): Int {
        return if (!trimParams.value.maxSizeAllowed) {
            poolSize
        } else if (scheduled) {
            max(1.0, poolSize * trimParams.value.scheduledThreadPoolSizeMultiplier).toInt()
        } else {
            min(poolSize, trimParams.value.threadPoolMaxSize.toInt())
        }
    }

    // A new lazy holder is created on every access
    private val trimParams: Lazy<TrimThreadsParams2>
        get() = lazy { Injector.getAppComponent().appFeaturesHelper.trimThreadsAnalyticsParams2 }

    /**
     * The keep-alive time is set before the timeout is enabled because
     * allowCoreThreadTimeOut(true) throws when the keep-alive time is not positive. A timeoutSec
     * of 0 or less would still throw here.
     */
    private fun applyCoreTimeout(executor: ThreadPoolExecutor) {
        if (trimParams.value.timeoutAllowed && !executor.allowsCoreThreadTimeOut()) {
            executor.setKeepAliveTime(trimParams.value.timeoutSec, TimeUnit.SECONDS)
            executor.allowCoreThreadTimeOut(true)
        }
    }

    fun getScheduledThreadPoolExecutorService(
            corePoolSize: Int,
            threadFactory: ThreadFactory,
            handler: RejectedExecutionHandler
    ): ScheduledThreadPoolExecutor {
        return ScheduledThreadPoolExecutor(
                adjustPoolSize(corePoolSize, true),
                TrackingThreadFactory(threadFactory),
                handler
        ).also {
            applyCoreTimeout(it)
        }
    }

    fun getThreadPoolExecutorService(
            corePoolSize: Int,
            maximumPoolSize: Int,
            keepAliveTime: Long,
            unit: TimeUnit,
            desiredQueue: BlockingQueue<Runnable>,
            threadFactory: ThreadFactory,
            handler: RejectedExecutionHandler
    ): ThreadPoolExecutor {
        // A synchronous queue is replaced with the default blocking queue
        val workQueue = if (desiredQueue is SynchronousQueue<*>) null else desiredQueue
        // Core and maximum are capped by the same limit, so core ≤ max still holds when it held
        // before. With the unbounded default queue, extra tasks wait in the queue and the pool
        // does not grow past its core threads.
        return ThreadPoolExecutor(
                adjustPoolSize(corePoolSize, false),
                adjustPoolSize(maximumPoolSize, false),
                keepAliveTime,
                unit,
                workQueue ?: defaultBlockingQueue,
                TrackingThreadFactory(threadFactory),
                handler
        ).also {
            applyCoreTimeout(it)
        }
    }

    companion object {

        /**
         * Keyed by thread id, with Unit values so it works as a set.
         */
        private val mutableThreadsIds = HashMap<Long, Unit>()

        /**
         * Each call returns a new instance, so executors never share a queue.
         */
        @JvmStatic
        val defaultBlockingQueue: BlockingQueue<Runnable>
            get() = LinkedBlockingQueue()

        @JvmStatic
        val defaultRejectedExecutionHandler: ThreadPoolExecutor.AbortPolicy
            get() = ThreadPoolExecutor.AbortPolicy()

        @JvmStatic
        val defaultThreadFactory: ThreadFactory
            get() = Executors.defaultThreadFactory()

        /**
         * Keeps only the recorded ids that are also in allIds, then returns a copy that can be
         * read without the lock. For example, recorded ids {1,2,3} and allIds {2,3,9} leave {2,3}.
         */
        fun getTrimmedIds(allIds: Collection<Long>): Map<Long, Unit> {
            return synchronized(mutableThreadsIds) {
                mutableThreadsIds.keys.removeAll { !allIds.contains(it) }
                HashMap(mutableThreadsIds)
            }
        }
    }

    // Records the id of every thread it creates
    private class TrackingThreadFactory constructor(private val threadFactory: ThreadFactory) : ThreadFactory {
        /**
         * Lets the wrapped factory create the thread, then records its id under the map lock.
         */
        override fun newThread(runnable: Runnable?): Thread {
            return threadFactory.newThread(runnable).also {
                synchronized(mutableThreadsIds) {
                    mutableThreadsIds.put(it.id,Unit)
                }
            }
        }
    }
}
