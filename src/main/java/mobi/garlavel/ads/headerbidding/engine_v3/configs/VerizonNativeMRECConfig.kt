package mobi.garlavel.ads.headerbidding.engine_v3.configs

import com.mopub.nativeads.garlavel.NativeAdSourceType

/**
 * Built by mapVerizonMRECConfig when getSettingsFor is called with this type.
 */
data class VerizonNativeMRECConfig(
    val isEnabled: Boolean,
    val siteId: String,
    val placementId: String,
    val bidLifeTimeMillis: Long,
    val nativeAdSourceType: NativeAdSourceType,
) : NativeHeaderBiddingFactoriesConfigs()
