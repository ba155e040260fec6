/*
 * Builds the configuration for one native ad source, picked by the config class the caller asks
 * for. The caller names the wanted subclass as a type argument. getSettingsFor checks that class
 * against a fixed list and passes the ad source type to the mapper that builds it. The three
 * mappers are passed in on each call, so the function keeps no state of its own. Only the Amazon
 * VAST mapping also gets the bidding experiment helper.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs

import com.mopub.nativeads.garlavel.NativeAdSourceType
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.FacebookConfigMapper
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.NativeConfigMapper
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.VastConfigMapper
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper

sealed class NativeHeaderBiddingFactoriesConfigs {

    /** The config of a type that getSettingsFor does not know. */
    object UNKNOWN : NativeHeaderBiddingFactoriesConfigs()

    companion object {

        /**
         * Because T is reified, T::class is known at each call site, and the when compares it by
         * exact class equality, so a subclass of a listed type matches no branch.
         */
        inline fun <reified T : NativeHeaderBiddingFactoriesConfigs> getSettingsFor(
            nativeAdSourceType: NativeAdSourceType,
            biddingExperimentHelper: BiddingExperimentHelper,
            nativeConfigMapper: NativeConfigMapper,
            vastConfigMapper: VastConfigMapper,
            facebookConfigMapper: FacebookConfigMapper
        ): T {
            // The result of the whole when is cast to T, and with T reified the cast is checked at
            // runtime. A T with no branch gets UNKNOWN, and that passes the cast only when T is
            // UNKNOWN or the sealed parent itself.
            return when (T::class) {
                AmazonNativeMRECConfig::class -> {
                    nativeConfigMapper.mapAmazonMRECConfig(nativeAdSourceType)
                }
                PrebidNativeMRECConfig::class -> {
                    nativeConfigMapper.mapPrebidMRECConfig(nativeAdSourceType)
                }
                SmaatoNativeMRECConfig::class -> {
                    nativeConfigMapper.mapSmaatoMRECConfig(nativeAdSourceType)
                }
                VerizonNativeMRECConfig::class -> {
                    nativeConfigMapper.mapVerizonMRECConfig(nativeAdSourceType)
                }
                AmazonNativeVastConfig::class -> {
                    vastConfigMapper.mapAmazonVastConfig(nativeAdSourceType, biddingExperimentHelper)
                }
                AppodealNativeMRECConfig::class -> {
                    nativeConfigMapper.mapAppodealMRECConfig(nativeAdSourceType)
                }
                AppodealNativeConfig::class -> {
                    nativeConfigMapper.mapAppodealNativeConfig(nativeAdSourceType)
                }
                PrebidNativeVastConfig::class -> {
                    vastConfigMapper.mapPrebidVastConfig(nativeAdSourceType)
                }
                FacebookBiddingConfig::class -> {
                    facebookConfigMapper.mapFacebookConfig(nativeAdSourceType)
                }
                else -> UNKNOWN
            } as T
        }
    }
}
