/*
 * An adapter variant that creates plain Ad2 instances and reports the bid's width-to-height ratio,
 * falling back to 0.0.
 */
package adapter.nimbus

import android.content.Context
import com.adsbynimbus.request.NimbusResponse
import com.miteza.native_ad.CustomEventNative

class NimbusNativeFlex : NimbusNativeAdapter() {

    /**
     * aspectRatio stays null unless the bid had a nonzero width and height, so a 0x0 bid gives
     * 0.0.
     */
    override fun aspectRatio(): Double {
        return aspectRatio ?: 0.0
    }

    override fun createNativeAd(
        context: Context,
        response: NimbusResponse,
        customEventNative: CustomEventNative,
    ): NimbusNativeAd {
        return Ad2(
            context = context,
            response = response,
            customEventNative = customEventNative,
        )
    }

    /**
     * Inherits all rendering and event handling from NimbusNativeAd unchanged.
     */
    class Ad2(
        context: Context,
        response: NimbusResponse,
        customEventNative: CustomEventNative,
    ) : NimbusNativeAd(
        context = context,
        response = response,
        customEventNative = customEventNative,
    )
}
