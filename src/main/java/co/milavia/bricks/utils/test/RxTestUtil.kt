/*
 * Redirects RxJava and RxAndroid schedulers for tests through process-wide plugin hooks.
 * setScheduler makes requests for the io, single, new-thread, computation and main-thread
 * schedulers all return one given scheduler. forceIoSchedulers installs an assembly hook that
 * first runs whatever hook was set before it, then rebuilds each assembled subscribeOn operator on
 * Schedulers.io(). The two calls are independent and can be used alone or together.
 */
package co.`milavia`.bricks.utils.test

import androidx.annotation.VisibleForTesting
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

/**
 * Utility for replacing Rx schedulers in tests.
 */
@VisibleForTesting
object RxTestUtil {
    fun forceIoSchedulers() {
        val onObservableAssembly = RxJavaPlugins.getOnObservableAssembly()
        // If our hook is already installed, keep the hook saved earlier; saving our own hook here
        // would make applyAssemblyHandler call itself without end.
        previousAssemblyHandler = if (onObservableAssembly == assemblyHandler) {
            previousAssemblyHandler
        } else {
            onObservableAssembly
        }
        RxJavaPlugins.setOnObservableAssembly(assemblyHandler)
    }

    fun <T : Scheduler> setScheduler(scheduler: T): T {
        // Each handler ignores the default Rx would have used, so every later request for these
        // schedulers yields the given instance.
        RxJavaPlugins.setIoSchedulerHandler { defaultScheduler: Scheduler ->
            ioHandler(
                scheduler,
                defaultScheduler
            )
        }
        RxJavaPlugins.setSingleSchedulerHandler { defaultScheduler: Scheduler ->
            singleHandler(
                scheduler,
                defaultScheduler
            )
        }
        RxJavaPlugins.setNewThreadSchedulerHandler { defaultScheduler: Scheduler ->
            newThreadHandler(
                scheduler,
                defaultScheduler
            )
        }
        RxJavaPlugins.setComputationSchedulerHandler { defaultScheduler: Scheduler ->
            computationHandler(
                scheduler,
                defaultScheduler
            )
        }
        RxAndroidPlugins.setMainThreadSchedulerHandler { defaultScheduler: Scheduler ->
            mainThreadHandler(
                scheduler,
                defaultScheduler
            )
        }
        // Returning the same typed instance lets a caller write, for example, val s =
        // setScheduler(TestScheduler()) and then drive its clock.
        return scheduler
    }

    private fun ioHandler(
        scheduler: Scheduler,
        defaultScheduler: Scheduler
    ): Scheduler? {
        return scheduler
    }

    private fun singleHandler(
        scheduler: Scheduler,
        defaultScheduler: Scheduler
    ): Scheduler? {
        return scheduler
    }

    private fun newThreadHandler(
        scheduler: Scheduler,
        defaultScheduler: Scheduler
    ): Scheduler? {
        return scheduler
    }

    private fun computationHandler(
        scheduler: Scheduler,
        defaultScheduler: Scheduler
    ): Scheduler? {
        return scheduler
    }

    private fun mainThreadHandler(
        scheduler: Scheduler,
        defaultScheduler: Scheduler
    ): Scheduler? {
        return scheduler
    }

    /**
     * Kept as one instance so forceIoSchedulers can tell by reference whether it is already the
     * active hook.
     */
    private var assemblyHandler = Function<Observable<*>, Observable<*>> { observable ->
        applyAssemblyHandler(observable)
    }

    // Runs the previously installed hook, then moves subscribeOn operators onto the io scheduler
    private fun applyAssemblyHandler(observable: Observable<*>): Observable<*> {
        var current = observable
        // A null result from the earlier hook leaves the original observable in place.
        val handledObservable = previousAssemblyHandler?.apply(observable)
        if (handledObservable != null) {
            current = handledObservable
        }
        // Only the outermost operator is checked: each subscribeOn in a chain passes through this
        // hook as it is assembled, so source.subscribeOn(computation) becomes a subscribeOn(io) at
        // that moment.
        if (current is ObservableSubscribeOn<*>) {
            current =
                ObservableSubscribeOn((current as ObservableSubscribeOn<Any>).source(), Schedulers.io())
        }
        return current
    }
    private var previousAssemblyHandler: Function<in Observable<*>, out Observable<*>?>? = null
}
