package ads.config

import hbdata.AmazonHBData
import hbdata.AmazonVastHBSettings
import hbdata.FacebookHBData
import hbdata.GraviteHBData
import hbdata.NimbusHBData
import hbdata.PrebidHBData
import hbdata.SmaatoHBData

import nativeads.NativeAdSourceType

import adloading.AdSourceLoader
import adapters.HeaderBiddingAdapter

import app.ads.bidding.Bid2

import app.ads.amazon.AmazonBannerBidding
import app.ads.amazon.AmazonFacebookHeaderBiddingAdapter
import app.ads.amazon.AmazonMrecHeaderBiddingAdapter
import app.ads.amazon.AmazonVastHeaderBiddingAdapter
import app.ads.amazon.PrebidBannerAdapter
import app.ads.amazon.PrebidMrecAdapter
import app.ads.amazon.PrebidNativeAdapter
import app.ads.amazon.PrebidVastHeaderBiddingAdapter
import app.ads.amazon.SmaatoBannerHeaderBiddingAdapter
import app.ads.amazon.SmaatoNativeHeaderBiddingAdapter

import app.ads.nimbus.DynamicUnitRequest

import app.bidding.BannerBidLoader

import gravite.GraviteLoader

import nimbus.NimbusBannerAdapter
import nimbus.NimbusNativeAdapter

/**
 * Banner loaders return HeaderBiddingAdapter, and the other methods return AdSourceLoader. Each
 * call constructs a new adapter.
 */
interface HeaderBidAdFactory {
    /**
     * wrongSlotsAction receives a String from the adapter. The rendering flag is passed through
     * unchanged.
     */
    fun createAmazonLoader(
        amazonHBData: AmazonHBData,
        wrongSlotsAction: (String) -> Unit,
        isSdkRenderingEnabled: Boolean
    ): HeaderBiddingAdapter<Bid2> =
        AmazonBannerBidding(amazonHBData, wrongSlotsAction, isSdkRenderingEnabled)

    fun createSmaatoLoader(
        smaatoHBData: SmaatoHBData
    ): HeaderBiddingAdapter<Bid2> = SmaatoBannerHeaderBiddingAdapter(
        smaatoHBData
    )

    fun createPrebidLoader(
        prebidHBData: PrebidHBData
    ): HeaderBiddingAdapter<Bid2> = PrebidBannerAdapter(prebidHBData)

    /**
     * A new BannerBidLoader is created for each loader, so loaders never share one.
     */
    fun createGraviteLoader(
        graviteHBData: GraviteHBData
    ): HeaderBiddingAdapter<Bid2> = GraviteLoader(
        graviteHBData,
        BannerBidLoader()
    )

    fun createNimbusLoader(
        nimbusHBData: NimbusHBData
    ): HeaderBiddingAdapter<Bid2> = NimbusBannerAdapter(nimbusHBData)

    /**
     * The VAST settings are passed alongside the bidding data. The source type tells the adapter
     * which native placement it serves.
     */
    fun createAmazonVastAd(
        amazonHBData: AmazonHBData,
        amazonVastHBSettings: AmazonVastHBSettings,
        wrongSlotsAction: (String) -> Unit,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid2> = AmazonVastHeaderBiddingAdapter(
        amazonHBData,
        amazonVastHBSettings,
        wrongSlotsAction,
        nativeAdSourceType
    )

    fun createAmazonNativeAd(
        amazonHBData: AmazonHBData,
        wrongSlotsAction: (String) -> Unit,
        nativeAdSourceType: NativeAdSourceType,
        isSdkRenderingEnabled: Boolean
    ): AdSourceLoader<Bid2> = AmazonMrecHeaderBiddingAdapter(
        amazonHBData,
        wrongSlotsAction,
        nativeAdSourceType,
        isSdkRenderingEnabled
    )

    fun createFacebookNativeAd(
        facebookHBData: FacebookHBData,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid2> = AmazonFacebookHeaderBiddingAdapter(
        facebookHBData,
        nativeAdSourceType
    )

    /**
     * Check the constructed adapter, not the method name, when choosing between the three Prebid
     * source methods.
     */
    fun createPrebidBannerAd(
        prebidHBData: PrebidHBData,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid2> = PrebidNativeAdapter(
        prebidHBData,
        nativeAdSourceType
    )

    fun createPrebidSourceAd(
        prebidHBData: PrebidHBData,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid2> = PrebidMrecAdapter(
        prebidHBData,
        nativeAdSourceType
    )

    fun createPrebidNativeAd(
        prebidHBData: PrebidHBData,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid2> = PrebidVastHeaderBiddingAdapter(
        prebidHBData,
        nativeAdSourceType
    )

    fun createSmaatoNativeAd(
        smaatoHBData: SmaatoHBData,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid2> = SmaatoNativeHeaderBiddingAdapter(
        smaatoHBData,
        nativeAdSourceType
    )

    /**
     * DynamicUnitRequest is passed as the same object to every adapter.
     */
    fun createNimbusNativeAd(
        nimbusHBData: NimbusHBData,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid2> = NimbusNativeAdapter(
        nimbusHBData,
        nativeAdSourceType,
        DynamicUnitRequest
    )
}
