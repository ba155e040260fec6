/*
 * Runs work off or on the Android main thread and gives a thread description for debugging.
 * Worker-thread helpers wrap a Callable or Runnable in an RxJava Maybe or Completable bound to a
 * scheduler, which is Schedulers.io() unless one is passed. runOnWorkerThread builds on
 * completeOnWorkerThread and subscribes at once. Main-thread helpers share one Handler on the main
 * Looper: postOnMainThread runs inline when already on the main thread, while runOnMainThread
 * always queues.
 */
package co.`milavia`.bricks.extras.utils

import android.os.Handler
import android.os.Looper
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

/** Threads related utilities */
object ThreadsUtils {

    val cpuCount = Runtime.getRuntime().availableProcessors()!!

    /**
     * Built on first use, so the Handler exists only once main-thread posting is needed.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    @JvmStatic
    @JvmOverloads
    @Suppress("unused")
    fun <T> awaitForResultOnWorkerThread(callable: Callable<T>, scheduler: Scheduler = Schedulers.io()): Maybe<T> {
        // Nothing runs until the Maybe is subscribed; subscribeOn then moves the callable onto the
        // scheduler's thread.
        return Maybe.fromCallable(callable).subscribeOn(scheduler)
    }

    @JvmStatic
    @JvmOverloads
    @Suppress("unused")
    fun completeOnWorkerThread(runnable: Runnable, scheduler: Scheduler = Schedulers.io()): Completable {
        // Like the Maybe variant, the runnable runs only on subscription, on the given scheduler.
        return Completable.fromRunnable(runnable).subscribeOn(scheduler)
    }

    // ----------------------------------------------------------------------------------------------------------------
    //
    // RUNNING ON MAIN THREAD
    //
    // ----------------------------------------------------------------------------------------------------------------

    @JvmStatic
    val isRunningOnMainThread: Boolean
        get() = Looper.getMainLooper() == Looper.myLooper()

    /**
     *
     * Will run immediately if invoked from the main thread.
     *
     * @param runnable runnable to be posted on main thread
     */
    @JvmStatic
    fun postOnMainThread(runnable: Runnable) {
        // Decided by comparing the current thread's Looper with the main Looper, so a thread
        // without a Looper counts as off-main.
        if (isRunningOnMainThread) {
            runnable.run()
        } else {
            // From other threads the runnable is queued and runs later, after postOnMainThread has
            // returned.
            mainHandler.post(runnable)
        }
    }

    /**
     * Will post on main thread even if executed on main thread.
     */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        // Always queued, so even a main-thread caller sees the runnable run only after its current
        // work finishes.
        mainHandler.post(runnable)
    }

    // ----------------------------------------------------------------------------------------------------------------
    //
    // RUNNING ON WORKERS THREAD
    //
    // ----------------------------------------------------------------------------------------------------------------

    @JvmStatic
    @JvmOverloads
    fun runOnWorkerThread(runnable: Runnable, scheduler: Scheduler = Schedulers.io()): Disposable {
        // Subscribing here starts the work right away; the returned Disposable can cancel it.
        return completeOnWorkerThread(runnable, scheduler).subscribe()
    }

    // ----------------------------------------------------------------------------------------------------------------
    //
    // DEBUG
    //
    // ----------------------------------------------------------------------------------------------------------------

    @Suppress("unused")
    fun getThreadSignature(): String {
        val t = Thread.currentThread()
        val l = t.id
        val n = t.name
        val p = t.priority.toLong()
        // threadGroup can be null, which shows as the text "null".
        val gs = t.threadGroup?.name ?: "null"
        // Gives, for example, "main:(id)2:(priority)5:(group)main".
        return "$n:(id)$l:(priority)$p:(group)$gs"
    }
}
