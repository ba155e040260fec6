package app.ads.nimbus

import adsdk.AdSdkManager
import android.content.Context
import bundles.createBundle
import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.NimbusError
import com.adsbynimbus.openrtb.request.User
import com.adsbynimbus.openrtb.response.BidResponse
import com.adsbynimbus.request.NimbusRequest
import com.adsbynimbus.request.NimbusResponse
import com.adsbynimbus.request.RequestManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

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
    ): Observable<BidResponse> {

        val getKeywords = Observable.create<BidResponse> {
            val nimbus = NimbusAdManager(publisherId, apiKey)
            // Any other value skips setting user parameters.
            if ("male" == userSex || "female" == userSex) {
                val userParams = User(
                    0,
                    null,
                    0,
                    userSex
                )
                RequestManager.setUser(userParams)
            }
            nimbus.makeRequest(context, createAdFormat(), NimbusCallback(it))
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
            .concatMap { getKeywords }
    }

    abstract fun createAdFormat(): NimbusRequest

    private class NimbusCallback(private val emitter: ObservableEmitter<BidResponse>) :
        NimbusResponse.Listener, NimbusError.Listener {

        override fun onAdResponse(nimbusResponse: NimbusResponse) {
            emitter.onNext(nimbusResponse.bid)
            // Completes right after passing on the response, so each request emits once.
            emitter.onComplete()
        }

        override fun onError(error: NimbusError) {
            // Nimbus errors are wrapped in RuntimeException carrying the error text.
            emitter.onError(RuntimeException("error= $error"))
        }
    }
}
