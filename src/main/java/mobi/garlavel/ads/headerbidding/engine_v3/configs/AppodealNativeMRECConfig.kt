/*
 * Repeats AppodealNativeConfig's fields as a separate NativeHeaderBiddingFactoriesConfigs subtype,
 * so instances of the two never compare equal.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs

import com.mopub.nativeads.garlavel.NativeAdSourceType

data class AppodealNativeMRECConfig(
    val isEnabled: Boolean,
    val sellerId: String,
    val bidLifeTimeMillis: Long,
    val nativeAdSourceType: NativeAdSourceType
) : NativeHeaderBiddingFactoriesConfigs()
