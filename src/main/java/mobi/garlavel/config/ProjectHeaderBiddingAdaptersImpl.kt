/*
 * Supplies header-bidding adapters for Amazon, Appodeal, Facebook, Prebid, Smaato and Verizon
 * through one Kotlin object that implements ProjectHeaderBiddingAdapters. Each override passes its
 * arguments unchanged to the interface's default body through super and returns that result, so
 * the object adds no logic of its own. Banner factories return BannerHeaderBiddingAdapter<Bid>.
 * Native, MREC and VAST factories return NativeHeaderBiddingAdapter<Bid>, and all of them except
 * the two Appodeal ones also take a NativeAdSourceType.
 */
package mobi.garlavel.config

import android.content.Context
import co.`milavia`.bricks.ads.headerbidding.adapters.BannerHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonVastHBSettings
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AppodealHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.FacebookHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.SmaatoHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.VerizonHBData
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import com.mopub.nativeads.garlavel.NativeAdSourceType

/**
 * As a Kotlin object it has one instance, created on first access, and it holds no fields, so the
 * factories can be called in any order from any caller.
 */
object ProjectHeaderBiddingAdaptersImpl : ProjectHeaderBiddingAdapters {

    /**
     * The sdkErrorReporter callback is passed through untouched and this object never calls it
     * itself. The three Amazon factories are the only ones here that take such a callback.
     */
    override fun amazonBannerHeaderBiddingAdapterV3(
        amazonData: AmazonHBData,
        sdkErrorReporter: ((String) -> Unit)
    ): BannerHeaderBiddingAdapter<Bid> = super.amazonBannerHeaderBiddingAdapterV3(amazonData, sdkErrorReporter)

    override fun amazonNativeMRECBiddingAdapterV3(
        amazonData: AmazonHBData,
        sdkErrorReporter: ((String) -> Unit),
        type: NativeAdSourceType
    ): NativeHeaderBiddingAdapter<Bid> = super.amazonNativeMRECBiddingAdapterV3(amazonData, sdkErrorReporter, type)

    /**
     * Unlike the other Amazon factories, this one also needs AmazonVastHBSettings. Like the MREC
     * variant, it yields a native adapter rather than a banner one.
     */
    override fun amazonVastBiddingAdapterV3(
        amazonData: AmazonHBData,
        amazonVastHBSettings: AmazonVastHBSettings,
        sdkErrorReporter: ((String) -> Unit),
        type: NativeAdSourceType
    ): NativeHeaderBiddingAdapter<Bid> =
        super.amazonVastBiddingAdapterV3(amazonData, amazonVastHBSettings, sdkErrorReporter, type)

    /**
     * The Appodeal factories take no NativeAdSourceType, so the native and MREC variants differ
     * only in which default body they reach.
     */
    override fun appodealBannerHeaderBiddingAdapterV3(appodealHBData: AppodealHBData): BannerHeaderBiddingAdapter<Bid> =
        super.appodealBannerHeaderBiddingAdapterV3(appodealHBData)

    override fun appodealNativeHeaderBiddingAdapterV3(appodealData: AppodealHBData): NativeHeaderBiddingAdapter<Bid> =
        super.appodealNativeHeaderBiddingAdapterV3(appodealData)

    override fun appodealNativeMRECHeaderBiddingAdapterV3(appodealHBData: AppodealHBData): NativeHeaderBiddingAdapter<Bid> =
        super.appodealNativeMRECHeaderBiddingAdapterV3(appodealHBData)

    override fun facebookNativeHeaderBiddingAdapterV3(
        facebookData: FacebookHBData,
        type: NativeAdSourceType
    ): NativeHeaderBiddingAdapter<Bid> = super.facebookNativeHeaderBiddingAdapterV3(facebookData, type)

    override fun prebidBannerHeaderBiddingAdapterV3(prebidData: PrebidHBData): BannerHeaderBiddingAdapter<Bid> =
        super.prebidBannerHeaderBiddingAdapterV3(prebidData)

    override fun prebidNativeMRECHeaderBiddingAdapterV3(
        prebidData: PrebidHBData,
        type: NativeAdSourceType
    ): NativeHeaderBiddingAdapter<Bid> = super.prebidNativeMRECHeaderBiddingAdapterV3(prebidData, type)

    /**
     * This is the only factory here that needs an Android Context, so callers must have one at
     * hand when they create the adapter.
     */
    override fun prebidVastHeaderBiddingAdapterV3(
        context: Context,
        prebidData: PrebidHBData,
        type: NativeAdSourceType
    ): NativeHeaderBiddingAdapter<Bid> = super.prebidVastHeaderBiddingAdapterV3(context, prebidData, type)

    override fun smaatoBannerHeaderBiddingAdapterV3(smaatoData: SmaatoHBData): BannerHeaderBiddingAdapter<Bid> =
        super.smaatoBannerHeaderBiddingAdapterV3(smaatoData)

    override fun smaatoNativeMRECHeaderBiddingAdapterV3(
        smaatoData: SmaatoHBData,
        type: NativeAdSourceType
    ): NativeHeaderBiddingAdapter<Bid> = super.smaatoNativeMRECHeaderBiddingAdapterV3(smaatoData, type)

    override fun verizonBannerHeaderBiddingAdapterV3(verizonData: VerizonHBData): BannerHeaderBiddingAdapter<Bid> =
        super.verizonBannerHeaderBiddingAdapterV3(verizonData)

    /**
     * This returns a native adapter even though its name has no "Native" in it, which matches the
     * other MREC factories.
     */
    override fun verizonMRECHeaderBiddingAdapterV3(
        verizonData: VerizonHBData,
        type: NativeAdSourceType
    ): NativeHeaderBiddingAdapter<Bid> = super.verizonMRECHeaderBiddingAdapterV3(verizonData, type)
}
