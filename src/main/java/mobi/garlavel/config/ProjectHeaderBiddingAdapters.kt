/*
 * Provides factory methods that build version-3 header bidding adapters, one per bidder and ad
 * format. Each method returns its adapter as either BannerHeaderBiddingAdapter<Bid> or
 * NativeHeaderBiddingAdapter<Bid>, so callers work only with those two interfaces. Every method is
 * a default body that passes its arguments unchanged to a single adapter constructor, so an
 * implementation can override one factory and leave the others alone. The methods share no state
 * and need no call order. Each call constructs a new adapter.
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
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.AmazonBannerHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.AmazonNativeMRECHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.AmazonVastHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.AppodealBannerHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.AppodealNativeHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.AppodealNativeMRECHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.FacebookNativeHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.PrebidBannerHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.PrebidNativeMRECHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.PrebidVastHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.SmaatoBannerHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.SmaatoNativeMRECHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.VerizonBannerHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.engine_v3.adapters.VerizonMRECHeaderBiddingAdapterV3
import co.`milavia`.bricks.ads.headerbidding.storage.Bid
import com.mopub.nativeads.garlavel.NativeAdSourceType

/**
 * Default factories for header bidding adapters; implementations may override them.
 */
interface ProjectHeaderBiddingAdapters {

    /**
     * The Amazon banner adapter receives wrongSlotsAction unchanged, so the caller decides what
     * happens when the adapter reports a slots string.
     */
    fun amazonBannerHeaderBiddingAdapterV3(amazonHBData: AmazonHBData, wrongSlotsAction: (slots: String) -> Unit): BannerHeaderBiddingAdapter<Bid> =
            AmazonBannerHeaderBiddingAdapterV3(amazonHBData, wrongSlotsAction)

    /**
     * Takes the same Amazon data and callback as the banner factory, plus a NativeAdSourceType,
     * and returns the adapter through the native interface.
     */
    fun amazonNativeMRECBiddingAdapterV3(amazonHBData: AmazonHBData, wrongSlotsAction: (slots: String) -> Unit, nativeAdSourceType: NativeAdSourceType): NativeHeaderBiddingAdapter<Bid> =
            AmazonNativeMRECHeaderBiddingAdapterV3(amazonHBData, wrongSlotsAction, nativeAdSourceType)

    /**
     * This is the only Amazon factory that also takes AmazonVastHBSettings, and all four arguments
     * reach the constructor in the order received.
     */
    fun amazonVastBiddingAdapterV3(amazonHBData: AmazonHBData, amazonVastHBSettings: AmazonVastHBSettings, wrongSlotsAction: (slots: String) -> Unit, nativeAdSourceType: NativeAdSourceType): NativeHeaderBiddingAdapter<Bid> =
            AmazonVastHeaderBiddingAdapterV3(amazonHBData, amazonVastHBSettings, wrongSlotsAction, nativeAdSourceType)

    /**
     * Appodeal factories take only AppodealHBData, with no callback and no source type.
     */
    fun appodealBannerHeaderBiddingAdapterV3(appodealHBData: AppodealHBData): BannerHeaderBiddingAdapter<Bid> =
            AppodealBannerHeaderBiddingAdapterV3(appodealHBData)

    /**
     * Unlike the Facebook, Prebid, Smaato and Verizon native factories, Appodeal native is built
     * without a NativeAdSourceType.
     */
    fun appodealNativeHeaderBiddingAdapterV3(appodealHBData: AppodealHBData): NativeHeaderBiddingAdapter<Bid> =
            AppodealNativeHeaderBiddingAdapterV3(appodealHBData)

    /**
     * The Appodeal MREC variant is typed as a native adapter but, like the other Appodeal
     * factories, needs no source type.
     */
    fun appodealNativeMRECHeaderBiddingAdapterV3(appodealHBData: AppodealHBData): NativeHeaderBiddingAdapter<Bid> =
            AppodealNativeMRECHeaderBiddingAdapterV3(appodealHBData)

    /**
     * Facebook has only this native factory here; there is no Facebook banner counterpart in this
     * interface.
     */
    fun facebookNativeHeaderBiddingAdapterV3(facebookHBData: FacebookHBData, nativeAdSourceType: NativeAdSourceType): NativeHeaderBiddingAdapter<Bid> =
            FacebookNativeHeaderBiddingAdapterV3(facebookHBData, nativeAdSourceType)

    /**
     * The Prebid banner adapter needs nothing beyond PrebidHBData.
     */
    fun prebidBannerHeaderBiddingAdapterV3(prebidHBData: PrebidHBData): BannerHeaderBiddingAdapter<Bid> =
            PrebidBannerHeaderBiddingAdapterV3(prebidHBData)

    /**
     * Same PrebidHBData as the banner factory, plus the source type that the native interface path
     * carries.
     */
    fun prebidNativeMRECHeaderBiddingAdapterV3(prebidHBData: PrebidHBData, nativeAdSourceType: NativeAdSourceType): NativeHeaderBiddingAdapter<Bid> =
            PrebidNativeMRECHeaderBiddingAdapterV3(prebidHBData, nativeAdSourceType)

    /**
     * This is the only factory that takes an Android Context, which it hands to the VAST adapter's
     * constructor as the first argument.
     */
    fun prebidVastHeaderBiddingAdapterV3(context: Context, prebidHBData: PrebidHBData, nativeAdSourceType: NativeAdSourceType): NativeHeaderBiddingAdapter<Bid> =
            PrebidVastHeaderBiddingAdapterV3(context, prebidHBData, nativeAdSourceType)

    /**
     * The Smaato banner adapter is built from SmaatoHBData alone.
     */
    fun smaatoBannerHeaderBiddingAdapterV3(smaatoHBData: SmaatoHBData): BannerHeaderBiddingAdapter<Bid> =
            SmaatoBannerHeaderBiddingAdapterV3(smaatoHBData)

    /**
     * The Smaato MREC adapter adds the native source type and is returned through the native
     * interface.
     */
    fun smaatoNativeMRECHeaderBiddingAdapterV3(smaatoHBData: SmaatoHBData, nativeAdSourceType: NativeAdSourceType): NativeHeaderBiddingAdapter<Bid> =
            SmaatoNativeMRECHeaderBiddingAdapterV3(smaatoHBData, nativeAdSourceType)

    /**
     * The Verizon banner adapter is built from VerizonHBData alone.
     */
    fun verizonBannerHeaderBiddingAdapterV3(verizonHBData: VerizonHBData): BannerHeaderBiddingAdapter<Bid> =
            VerizonBannerHeaderBiddingAdapterV3(verizonHBData)

    /**
     * Despite having no "Native" in its name, this returns a NativeHeaderBiddingAdapter and
     * requires a source type.
     */
    fun verizonMRECHeaderBiddingAdapterV3(verizonHBData: VerizonHBData, nativeAdSourceType: NativeAdSourceType): NativeHeaderBiddingAdapter<Bid> =
            VerizonMRECHeaderBiddingAdapterV3(verizonHBData, nativeAdSourceType)
}
