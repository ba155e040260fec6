/*
 * Replaces RxJava's and RxAndroid's default schedulers with ones backed by the BricksExecutors
 * thread pools. setupSchedulers must run first: it fills the lateinit schedulers and registers the
 * plugin handlers, so that Schedulers.io, computation and single, and the Android main thread
 * scheduler, resolve to these. Asking for a newThread scheduler calls Assert.fail.
 * onFeaturesUpdated resizes the content pool from feature settings, and setTestScheduler swaps
 * only the two public schedulers.
 */
package mobi.garlavel.util.rx

import android.os.HandlerThread
import android.os.Looper

import androidx.annotation.VisibleForTesting

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.threads.BricksExecutors

import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

object GarlaVelSchedulers {
    /**
     * Created lazily, so the HandlerThread behind the single scheduler only starts the first time
     * that scheduler is used.
     */
    private val singleThreadLazy = lazy { AndroidSchedulers.from(createHandlerLooper()) }
    private val asyncMainThreadLazy = lazy {
        // The true flag makes the scheduler post asynchronous messages, which Android does not
        // hold back behind synchronization barriers on the main looper.
        AndroidSchedulers.from(Looper.getMainLooper(), true)
    }

    /**
     * Makes setupSchedulers do its work once; later calls return at once, so the plugin handlers
     * are registered a single time.
     */
    private var initialized = false

    private lateinit var io: Scheduler

    @JvmStatic
    lateinit var contentIO: Scheduler
        /**
         * Reading this before setupSchedulers throws UninitializedPropertyAccessException.
         */
        private set

    @JvmStatic
    lateinit var diskIO: Scheduler
        private set

    private lateinit var computation: Scheduler

    private val singleThreadScheduler: Scheduler
        get() = singleThreadLazy.value

    private val asyncMainThreadScheduler: Scheduler
        get() = asyncMainThreadLazy.value

    internal fun createHandlerLooper(): Looper {
        val handlerThread = HandlerThread(
            "handlerThreadScheduler_thread")
        // The thread must be started before its looper is requested; HandlerThread.getLooper waits
        // until the started thread has prepared its looper. Nothing here ever quits this thread.
        handlerThread.start()
        return handlerThread.looper
    }

    @JvmStatic
    fun onFeaturesUpdated(appFeaturesHelper: GarlaVelAppFeaturesHelper) {
        val fetchThreadsParams = appFeaturesHelper.fetchThreadsParams
        if (!fetchThreadsParams.isEnabled) {
            return
        }
        val executor = BricksExecutors.CONTENT_THREAD_POOL_EXECUTOR
        val coreCount = fetchThreadsParams.coreFetchThreadsCount.toInt()
        // ThreadPoolExecutor rejects a core size above the maximum, so the maximum is raised first
        // when needed. For example, with max 8 and new values core 10 and max 16, max becomes 16,
        // then core 10. When shrinking from core 10 and max 16 to core 2 and max 4, core drops to
        // 2 before max drops to 4.
        if (coreCount > executor.maximumPoolSize) {
            executor.maximumPoolSize = fetchThreadsParams.maxFetchThreadsCount.toInt()
        }
        executor.corePoolSize = coreCount
        executor.maximumPoolSize = fetchThreadsParams.maxFetchThreadsCount.toInt()
    }

    @JvmStatic
    fun setupSchedulers() {
        if (initialized) {
            return
        }
        initialized = true
        contentIO = Schedulers.from(BricksExecutors.CONTENT_THREAD_POOL_EXECUTOR)
        diskIO = Schedulers.from(BricksExecutors.DISK_THREAD_POOL_EXECUTOR)
        io = Schedulers.from(BricksExecutors.NETWORK_THREAD_POOL_EXECUTOR)
        computation = Schedulers.from(BricksExecutors.COMPUTATION_THREAD_POOL_EXECUTOR)
        // Each handler ignores the default scheduler it receives and returns the pool-backed one.
        RxJavaPlugins.setIoSchedulerHandler { wrapIoScheduler(it) }
        RxJavaPlugins.setSingleSchedulerHandler { wrapSingleThreadScheduler(it) }
        RxJavaPlugins.setComputationSchedulerHandler { wrapComputationScheduler(it) }
        RxJavaPlugins.setNewThreadSchedulerHandler { rejectNewThreadScheduler(it) }
        // The init handler receives a Callable, so RxAndroid's default main thread scheduler is
        // never built.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { wrapMainThreadScheduler(it) }
    }

    private fun wrapIoScheduler(it: Scheduler): Scheduler = io

    private fun wrapSingleThreadScheduler(it: Scheduler): Scheduler = singleThreadScheduler

    private fun wrapMainThreadScheduler(it: Callable<Scheduler>): Scheduler =
        asyncMainThreadScheduler

    private fun wrapComputationScheduler(it: Scheduler): Scheduler = computation

    private fun rejectNewThreadScheduler(it: Scheduler): Scheduler =
        it.apply { Assert.fail("dont use this kind of schedulers") }

    @VisibleForTesting
    fun setTestScheduler(scheduler: Scheduler) {
        // Only contentIO and diskIO are replaced; the io, computation, single and main schedulers
        // keep their pool-backed values.
        contentIO = scheduler
        diskIO = scheduler
    }
}
