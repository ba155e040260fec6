/*
 * Carries Prebid native MREC bidding settings; asking getSettingsFor for this type routes to the
 * native mapper's mapPrebidMRECConfig.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs

import com.mopub.nativeads.garlavel.NativeAdSourceType

data class PrebidNativeMRECConfig(
    val isEnabled: Boolean,
    val mopubLoadId: String,
    val configId: String,
    val accountId: String,
    val maxKeyLength: Long,
    val bidLifeTimeMillis: Long,
    val nativeAdSourceType: NativeAdSourceType
) : NativeHeaderBiddingFactoriesConfigs()
