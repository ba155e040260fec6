/*
 * Bridges the app's own connectivity monitor to Glide's ConnectivityMonitor: while started, each
 * value its observable emits is passed to Glide's listener. The started flag stops onStart from
 * subscribing twice, and onStop or onDestroy drop the subscription so a later onStart can
 * subscribe again.
 */
package mobi.garlavel.util.glide

import co.`milavia`.bricks.utils.addToDisposable

import com.bumptech.glide.manager.ConnectivityMonitor

import io.reactivex.disposables.CompositeDisposable

import mobi.garlavel.di.Injector

class GlideConnectivityMonitor(private val listener: ConnectivityMonitor.ConnectivityListener) : ConnectivityMonitor {

    private var started = false
    private val disposables = CompositeDisposable()
    /**
     * Resolved from the injector on first use, so the app component is first needed when onStart
     * runs.
     */
    private val connectivityMonitor: co.`milavia`.bricks.nets.connection.ConnectivityMonitor by lazy { Injector.getAppComponent().connectivityMonitor }

    override fun onStart() {
        if (started) return
        started = true

        connectivityMonitor.isActiveToObservable()
                .subscribe { isActive -> notifyConnectivityChanged(isActive) }
                .addToDisposable(disposables)
    }

    override fun onStop() = unsubscribe()

    override fun onDestroy() = unsubscribe()

    private fun unsubscribe() {
        if (started) {
            // clear, unlike dispose, leaves the CompositeDisposable usable for the next onStart.
            disposables.clear()
            started = false
        }
    }

    private fun notifyConnectivityChanged(isActive: Boolean) {
        listener.onConnectivityChanged(isActive)
    }
}
