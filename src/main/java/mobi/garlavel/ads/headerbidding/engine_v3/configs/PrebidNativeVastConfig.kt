package mobi.garlavel.ads.headerbidding.engine_v3.configs

import com.mopub.nativeads.garlavel.NativeAdSourceType

/**
 * Vast tag config for Prebid Header Bidding
 */
data class PrebidNativeVastConfig(
    val isEnabled: Boolean,
    val configId: String,
    val accountId: String,
    val maxKeyLength: Long,
    val playerWidth: Long,
    val playerHeight: Long,
    val bidLifeTimeMillis: Long,
    val vastUrl: String,
    val vastUrlParams: String,
    val isVastWinNotificationEnabled: Boolean,
    val nativeAdSourceType: NativeAdSourceType
) : NativeHeaderBiddingFactoriesConfigs()
