package ads

import com.common.models.AdData
import nativeads.NativeAdSourceType

/**
 * The network adapter that loaded a native ad, as the rest of the app sees it.
 */
interface EventNative {
    val tierName: String?
    val isVideo: Boolean
    val nativeAdSourceType: NativeAdSourceType?
    val adData: AdData?

    /**
     * True when the ad was bought through a bid rather than the plain waterfall.
     */
    val isBidding: Boolean

    /**
     * Width to height of the ad's media; 0 when unknown.
     */
    fun aspectRatio(): Double
}
