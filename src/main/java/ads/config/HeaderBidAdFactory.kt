/*
 * Creates header-bidding adapters for each bidding source, with default bodies that
 * DefaultHeaderBidAdFactory inherits. The first five methods return a HeaderBiddingAdapter<Bid>
 * built from the source's data; Amazon also receives a wrong-slots callback and an SDK-rendering
 * flag. The rest return an AdSourceLoader<Bid> and also carry a NativeAdSourceType. Every call
 * constructs a new adapter, so results share no state beyond the arguments passed in.
 */
package ads.config

import hbdata.AmazonHBData
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonVastHBSettings
import hbdata.FacebookHBData
import hbdata.GraviteHBData
import hbdata.NimbusHBData
import hbdata.PrebidHBData
import hbdata.SmaatoHBData

import nativeads.NativeAdSourceType

import adsource.AdSourceLoader
import adapters.HeaderBiddingAdapter

import app.ads.bidding.Bid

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

interface HeaderBidAdFactory {
    /**
     * The callback and rendering flag are forwarded unchanged to AmazonBannerBidding.
     */
    fun createAmazonLoader(
        amazonHBData: AmazonHBData,
        wrongSlotsAction: (String) -> Unit,
        isSdkRenderingEnabled: Boolean
    ): HeaderBiddingAdapter<Bid> =
        AmazonBannerBidding(amazonHBData, wrongSlotsAction, isSdkRenderingEnabled)

    fun createSmaatoLoader(
        smaatoHBData: SmaatoHBData
    ): HeaderBiddingAdapter<Bid> = SmaatoBannerHeaderBiddingAdapter(
        smaatoHBData
    )

    fun createPrebidLoader(
        prebidHBData: PrebidHBData
    ): HeaderBiddingAdapter<Bid> = PrebidBannerAdapter(prebidHBData)

    /**
     * A new BannerBidLoader is built on each call and paired with the Gravite data, so adapters
     * never share a loader.
     */
    fun createGraviteLoader(
        graviteHBData: GraviteHBData
    ): HeaderBiddingAdapter<Bid> = GraviteLoader(
        graviteHBData,
        BannerBidLoader()
    )

    fun createNimbusLoader(
        nimbusHBData: NimbusHBData
    ): HeaderBiddingAdapter<Bid> = NimbusBannerAdapter(nimbusHBData)

    /**
     * This is the only creator that takes AmazonVastHBSettings alongside the bidding data.
     */
    fun createAmazonVastAd(
        amazonHBData: AmazonHBData,
        amazonVastHBSettings: AmazonVastHBSettings,
        wrongSlotsAction: (String) -> Unit,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid> = AmazonVastHeaderBiddingAdapter(
        amazonHBData,
        amazonVastHBSettings,
        wrongSlotsAction,
        nativeAdSourceType
    )

    /**
     * Builds AmazonMrecHeaderBiddingAdapter, forwarding the callback, source type and rendering
     * flag in that order.
     */
    fun createAmazonNativeAd(
        amazonHBData: AmazonHBData,
        wrongSlotsAction: (String) -> Unit,
        nativeAdSourceType: NativeAdSourceType,
        isSdkRenderingEnabled: Boolean
    ): AdSourceLoader<Bid> = AmazonMrecHeaderBiddingAdapter(
        amazonHBData,
        wrongSlotsAction,
        nativeAdSourceType,
        isSdkRenderingEnabled
    )

    fun createFacebookNativeAd(
        facebookHBData: FacebookHBData,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid> = AmazonFacebookHeaderBiddingAdapter(
        facebookHBData,
        nativeAdSourceType
    )

    /**
     * Builds PrebidNativeAdapter. The three Prebid creators take identical arguments but construct
     * different classes, so the class built, not the method name, decides which adapter a caller
     * gets.
     */
    fun createPrebidBannerAd(
        prebidHBData: PrebidHBData,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid> = PrebidNativeAdapter(
        prebidHBData,
        nativeAdSourceType
    )

    /**
     * Builds PrebidMrecAdapter.
     */
    fun createPrebidSourceAd(
        prebidHBData: PrebidHBData,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid> = PrebidMrecAdapter(
        prebidHBData,
        nativeAdSourceType
    )

    /**
     * Builds PrebidVastHeaderBiddingAdapter.
     */
    fun createPrebidNativeAd(
        prebidHBData: PrebidHBData,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid> = PrebidVastHeaderBiddingAdapter(
        prebidHBData,
        nativeAdSourceType
    )

    fun createSmaatoNativeAd(
        smaatoHBData: SmaatoHBData,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid> = SmaatoNativeHeaderBiddingAdapter(
        smaatoHBData,
        nativeAdSourceType
    )

    /**
     * DynamicUnitRequest is passed as-is rather than constructed per call, while the data and
     * source type vary with each call.
     */
    fun createNimbusNativeAd(
        nimbusHBData: NimbusHBData,
        nativeAdSourceType: NativeAdSourceType
    ): AdSourceLoader<Bid> = NimbusNativeAdapter(
        nimbusHBData,
        nativeAdSourceType,
        DynamicUnitRequest
    )
}
