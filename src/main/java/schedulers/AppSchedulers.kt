package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Rx schedulers the app subscribes and observes on.
 */
object AppSchedulers {

    /**
     * For blocking IO: network, disk.
     */
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    /**
     * For CPU work off the main thread.
     */
    @JvmStatic
    fun background(): Scheduler = Schedulers.computation()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
