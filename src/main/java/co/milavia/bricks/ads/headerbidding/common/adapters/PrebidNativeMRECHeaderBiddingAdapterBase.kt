/*
 * Checks a Prebid native MREC setup, asks the keywords provider for keywords for an MREC-sized
 * banner ad unit, and passes the resulting keyword map to a subclass, which turns it into the
 * adapter's result type. getKeywords fails the stream with PrebidException when either id is
 * empty. Otherwise it builds the ad unit, calls the provider, and flatMaps each emitted map into
 * getKeywordsInternal. sourceName and tierName both come from the native ad source type.
 */
package co.`milavia`.bricks.ads.headerbidding.common.adapters

import co.`milavia`.bricks.ads.headerbidding.adapters.NativeHeaderBiddingAdapter
import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidException
import co.`milavia`.bricks.ads.headerbidding.providers.PrebidKeywordsProvider
import co.`milavia`.bricks.ads.util.PrebidAdSize
import co.`milavia`.bricks.ads.util.PrebidUtils.withApiSignals

import com.mopub.garlavel.GarlaVelParamsProxy
import com.mopub.nativeads.garlavel.NativeAdSourceType

import io.reactivex.Observable

import org.prebid.mobile.BannerAdUnit

abstract class PrebidNativeMRECHeaderBiddingAdapterBase<T>(
    private val prebidHBData: PrebidHBData,
    private val prebidKeywordsProvider: PrebidKeywordsProvider,
    protected val nativeAdSourceType: NativeAdSourceType
) : NativeHeaderBiddingAdapter<T> {

    final override fun getKeywords(mopubId: String, userSex: String, userBirthdayTimestampMillis: Long): Observable<T> {
        return when {
            // The config id is checked first, so if both ids are empty the error names the config
            // id.
            prebidHBData.configId.isEmpty() -> Observable.error(PrebidException("Invalid config id"))
            prebidHBData.mopubLoadId.isEmpty() -> Observable.error(PrebidException("Invalid mopub ad unit id"))
            else -> {
                val size = PrebidAdSize.MREC
                // mopubId is not passed on; only the sex and birthday timestamp reach the
                // provider.
                prebidKeywordsProvider
                    .getKeywords(
                        BannerAdUnit(
                            prebidHBData.configId,
                            size.width,
                            size.height
                        ).withApiSignals(),
                        userSex,
                        userBirthdayTimestampMillis
                    )
                    .flatMap { getKeywordsInternal(it) }
            }
        }
    }

    override val sourceName: String? get() {
        return nativeAdSourceType.biddingSourceName
    }

    /**
     * With the custom server flag on, a tier name "X" becomes "X FC".
     */
    override val tierName: String get() {
        return nativeAdSourceType.getBiddingAdapterTierNameBySource(
            "PrebidMREC"
        ) + if (GarlaVelParamsProxy.isCustomPrebidServerEnabled) " FC" else ""
    }

    /**
     * Called once for each keyword map the provider emits, through flatMap in getKeywords.
     */
    protected abstract fun getKeywordsInternal(keywordsMap: Map<String, String>): Observable<T>
}
