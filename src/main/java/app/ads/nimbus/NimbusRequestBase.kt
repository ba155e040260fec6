package app.ads.nimbus

import adsdk.AdSdkManager
import android.content.Context
import bk.s_2
import bundles.createBundle
import ck.a_2
import com.adsbynimbus.NimbusError
import e10.Observable
import e10.ObservableEmitter
import ads.facebook.nimbus.f_2
import ads.facebook.nimbus.g_2
import ads.facebook.nimbus.k_2

/**
 * Subclasses only choose the ad format; initialization and request flow are shared.
 */
abstract class NimbusRequestBase {

    /**
     * Request Nimbus keywords
     *
     * @param context - context used for the request
     * @param publisherId - Nimbus publisher id string
     * @param metaAppId - Nimbus Meta app id string
     * @param apiKey - Nimbus API key string
     * @param userSex - user sex, sent with the request when it is "male" or "female"
     * @return Observable emitting the Nimbus response
     */
    fun requestKeywords(
        context: Context,
        publisherId: String,
        metaAppId: String?,
        apiKey: String,
        userSex: String
    ): Observable<a_2> {

        val getKeywords = Observable.H<a_2> {
            val nimbus = com.adsbynimbus.a_2(publisherId, apiKey)
            // Any other value skips setting user parameters.
            if ("male" == userSex || "female" == userSex) {
                val userParams = s_2(
                    0,
                    null,
                    0,
                    userSex
                )
                k_2.a.c(userParams)
            }
            nimbus.c(context, createAdFormat(), NimbusCallback(it))
        }

        // Keys must match those NimbusInitializer reads from its extras; keywords are requested
        // after initialization.
        return AdSdkManager.getInstance().initialize(AdSdkManager.SdkType.NIMBUS, createBundle {
            withString("NimbusInitializer.API_KEY", apiKey)
            withString("NimbusInitializer.PUBLISHER_ID", publisherId)
            // Without a Meta app id, NimbusInitializer skips Meta setup.
            if (metaAppId != null) {
                withString("NimbusInitializer.META_APP_ID", metaAppId)
            }
        })
            .F { getKeywords }
    }

    abstract fun createAdFormat(): f_2

    private class NimbusCallback(private val emitter: ObservableEmitter<a_2>) :
        g_2.a_2, NimbusError.b_2 {

        override fun b(nimbusResponse: g_2) {
            emitter.a(nimbusResponse.a)
            // Completes right after passing on the response, so each request emits once.
            emitter.onComplete()
        }

        override fun a(error: NimbusError) {
            // Nimbus errors are wrapped in RuntimeException carrying the error text.
            emitter.b(RuntimeException("error= $error"))
        }
    }
}
