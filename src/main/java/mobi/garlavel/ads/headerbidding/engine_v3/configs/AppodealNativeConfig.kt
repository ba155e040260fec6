/*
 * Holds the seller id, bid lifetime and enable flag for one native source as an immutable
 * NativeHeaderBiddingFactoriesConfigs value.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs

import com.mopub.nativeads.garlavel.NativeAdSourceType

data class AppodealNativeConfig(
    val isEnabled: Boolean,
    val sellerId: String,
    val bidLifeTimeMillis: Long,
    val nativeAdSourceType: NativeAdSourceType
) : NativeHeaderBiddingFactoriesConfigs()
