/*
 * Describes the Verizon network to MoPub with fixed name, SDK version and adapter version strings;
 * network initialization has no body, and a bidding token comes from the Verizon SDK only when the
 * proxy flag enables it.
 */
package co.`milavia`.bricks.ads.mopub.mobileads

import android.content.Context
import com.mopub.common.BaseAdapterConfiguration
import com.mopub.common.OnNetworkInitializationFinishedListener
import com.mopub.garlavel.GarlaVelParamsProxy
import com.verizon.ads.VASAds

class VerizonAdapterConfiguration : BaseAdapterConfiguration() {

    companion object {
        const val OVERRIDE_WATERFALL_KEY = "overrideWaterfallProvider"
        const val OVERRIDE_WATERFALL_VALUE = "waterfallprovider/sideloading"
        const val REQUEST_METADATA_AD_CONTENT_KEY = "adContent"
    }

    override fun getMoPubNetworkName(): String = "verizon"

    override fun getNetworkSdkVersion(): String = "5.17.0"

    override fun getAdapterVersion(): String = "1"

    override fun initializeNetwork(
        context: Context,
        configuration: Map<String, String>?,
        listener: OnNetworkInitializationFinishedListener
    ) {
    }

    override fun getBiddingToken(context: Context): String? {
        // Any exception from the SDK gives null, the same result as when the flag is off, so
        // callers never see a failure.
        return if (GarlaVelParamsProxy.isVerizonABEnabled) try {
            VASAds.getBiddingToken(context)
        } catch (e: Exception) {
            null
        }
        else null
    }
}
