/*
 * Wraps the one-time setup of the shared LazyInitializationsController as an Initializer. If the
 * controller already reports itself initialized, it emits ACTION_PERFORMED at once; otherwise it
 * passes the provider to init inside fromCallable, so setup runs on subscription.
 */
package co.`milavia`.bricks.ads.util.init.global

import android.os.Bundle

import co.`milavia`.bricks.ads.util.init.InitializerProvider
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED

import io.reactivex.Observable

class LazySdkInitializationControllerInitializer(private val initializerProvider: InitializerProvider) : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> {
        // The check runs when runInitialization is called, not at subscription.
        return if (LazyInitializationsController.INSTANCE.isInitialized) {
            Observable.just(ACTION_PERFORMED)
        } else {
            Observable.fromCallable { initController() }
        }
    }

    private fun initController(): Any {
        LazyInitializationsController.INSTANCE.init(initializerProvider)
        return ACTION_PERFORMED
    }
}
