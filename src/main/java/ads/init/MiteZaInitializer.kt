package ads.init

import android.os.Bundle
import com.mopub.network.ImpressionListener
import impressions.ImpressionRegistry
import gdpr.GdprState
import co.milavia.bricks.rx.Initializer
import com.miteza.native_ad.ConnectionInfoProvider
import com.miteza.native_ad.MiteZa
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import common.unit

class MiteZaInitializer(
    private val gdprObservable: Observable<GdprState>,
    private val impressionListener: ImpressionListener,
    private val connectionInfoProvider: ConnectionInfoProvider,
) : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> {
        return gdprObservable
            .take(1L)
            .concatMap(::awaitConsent)
    }

    private fun awaitConsent(gdprState: GdprState): ObservableSource<Any> {
        // When MiteZa is already initialized, this class does not register the impression listener
        // again.
        return if (MiteZa.isInitialized()) {
            Observable.just(unit())
        } else {
            Observable.create { emitter ->
                initMiteZa(emitter)
            }
        }
    }

    /**
     * MiteZa is initialized before the listener is registered. The unit result and completion come
     * only after both calls return.
     */
    private fun initMiteZa(emitter: ObservableEmitter<Any>) {
        MiteZa.initialize(connectionInfoProvider)
        ImpressionRegistry.register(impressionListener)
        emitter.onNext(unit())
        emitter.onComplete()
    }
}
