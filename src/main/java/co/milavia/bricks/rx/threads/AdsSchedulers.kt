/*
 * Provides an RxJava scheduler for ads network work, backed by a dedicated fixed-size thread pool.
 * The scheduler wrapper is created lazily on first access.
 */
package co.`milavia`.bricks.rx.threads

import co.`milavia`.bricks.extras.threads.BricksExecutors
import co.`milavia`.bricks.extras.utils.ThreadsUtils
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import kotlin.math.max
import kotlin.math.min

object AdsSchedulers {
    /**
     * Clamps the pool size to 2..4. For example, 8 CPUs gives min(7, 4) = 4, and 2 CPUs gives
     * max(2, 1) = 2.
     */
    private val corePoolSize = max(2, min(ThreadsUtils.cpuCount - 1, 4))
    private val ioExecutor: ExecutorService = BricksExecutors.createExecutor("Ads Network IO ThreadPool", corePoolSize, corePoolSize, 64)
    private val ioScheduler = lazy { Schedulers.from(ioExecutor) }

    //Observables related to ads network
    val io: Scheduler get() = ioScheduler.value
}
