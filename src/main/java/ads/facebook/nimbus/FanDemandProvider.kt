/*
 * Adds Audience Network bidding data to outgoing requests once a bidder token is available.
 * initialize stores appId and adds this object to k_2.b. It also starts a coroutine that
 * initializes the Audience Network SDK if needed and then fetches the token on another dispatcher.
 * Each call to d copies the token and appId into the request.
 */
package ads.facebook.nimbus

import android.content.Context
import b30.b1_2
import bk.s_2
import com.adsbynimbus.NimbusError
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.BidderTokenProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FanDemandProvider : f_2.b_2 {

    lateinit var appId: String

    private var bidderToken: String? = null
    private var testMode = false

    @JvmStatic
    fun initialize(context: Context,
                   facebookAppId: String) {
        appId = facebookAppId

        ak.b_2.b().launch {
            if (!AudienceNetworkAds.isInitialized(context.applicationContext)) {
                AudienceNetworkAds.initialize(context.applicationContext)
            }
            AdSettings.setMediationService("Ads By Nimbus");
            withContext(b1_2.b()) {
                // A failed lookup is logged and leaves bidderToken null, so d keeps skipping
                // requests.
                bidderToken = runCatching {
                    BidderTokenProvider.getBidderToken(context)
                }.onFailure {
                    ak.d_2.a(5, "Error retrieving Facebook Bidder Token ${it.message}")
                }.getOrNull()
            }
        }
        k_2.b.add(this)
    }

    override fun d(request: f_2) {
        // Until the asynchronous fetch started in initialize succeeds, requests pass through
        // unchanged.
        val bidderToken = bidderToken ?: return
        ak.d_2.a(3, "Including Facebook Audience Network")
        request.b.apply {
            e = (e ?: s_2()).apply {
                // Existing nested objects are reused and only their token is set, so fields filled
                // earlier survive.
                h = h?.apply { b = bidderToken } ?: s_2.c_2(b = bidderToken)
            }
        }

        // Only the first entry of a gets the app id, and indexing it throws if a is empty.
        request.b.a[0].f.apply {
            c = appId
            if (testMode && zj.a_2.b && d.isNullOrEmpty()) {
                d = AdSettings.TestAdType.IMG_16_9_LINK.adTypeString
            }
        }
    }

    override fun a(error: NimbusError) {
        super.a(error)
    }

    override fun b(response: g_2) {
        super.b(response)
    }
}
