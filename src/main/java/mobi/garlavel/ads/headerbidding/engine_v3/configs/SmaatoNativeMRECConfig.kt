/*
 * Carries Smaato native MREC bidding settings; asking getSettingsFor for this type routes to
 * mapSmaatoMRECConfig on the native mapper.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs

import com.mopub.nativeads.garlavel.NativeAdSourceType

data class SmaatoNativeMRECConfig(
    val isEnabled: Boolean,
    val publisherId: String,
    val adspaceId: String,
    val bidLifeTimeMillis: Long,
    val nativeAdSourceType: NativeAdSourceType,
) : NativeHeaderBiddingFactoriesConfigs()
