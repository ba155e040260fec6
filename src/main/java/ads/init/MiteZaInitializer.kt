package ads.init

import android.os.Bundle
import impressions.ImpressionListener
import impressions.ImpressionRegistry
import gdpr.GdprState
import co.milavia.bricks.rx.Initializer
import com.miteza.native_ad.ConnectionInfoProvider
import com.miteza.native_ad.MiteZa
import e10.n_2
import e10.o_2
import e10.q_2
import common.unit

class MiteZaInitializer(
    private val gdprObservable: n_2<GdprState>,
    private val impressionListener: ImpressionListener,
    private val connectionInfoProvider: ConnectionInfoProvider,
) : Initializer {

    override fun runInitialization(extras: Bundle): n_2<Any> {
        return gdprObservable
            .t1(1L)
            .F(::awaitConsent)
    }

    private fun awaitConsent(gdprState: GdprState): q_2<Any> {
        // When MiteZa is already initialized, this class does not register the impression listener
        // again.
        return if (MiteZa.isInitialized()) {
            n_2.B0(unit())
        } else {
            n_2.H { emitter ->
                initMiteZa(emitter)
            }
        }
    }

    /**
     * MiteZa is initialized before the listener is registered. The unit result and completion come
     * only after both calls return.
     */
    private fun initMiteZa(emitter: o_2<Any>) {
        MiteZa.initialize(connectionInfoProvider)
        ImpressionRegistry.register(impressionListener)
        emitter.a(unit())
        emitter.onComplete()
    }
}
