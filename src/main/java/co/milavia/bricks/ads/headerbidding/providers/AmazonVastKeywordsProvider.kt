/*
 * Fetches video header-bidding keywords for a slot from the Amazon ad SDK and delivers them as a
 * single-item Observable. getKeywords first rejects an empty app key. It then waits for the lazy
 * SDK initialization and only afterwards builds and sends a video ad request. The callback turns
 * the response's custom parameters into one key:value string via parseKeywords, or turns a failure
 * into an AmazonException.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context
import co.`milavia`.bricks.ads.headerbidding.adapters.data.AmazonVastHBSettings
import co.`milavia`.bricks.ads.headerbidding.model.AmazonKeywordsModel
import co.`milavia`.bricks.ads.mopub.AdUtils
import co.`milavia`.bricks.ads.util.AmazonUtils
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.utils.bundle.createBundle
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import io.reactivex.Observable

class AmazonVastKeywordsProvider(
    private val appKey: String,
    private val context: Context,
    private val testAdModeEnabled: Boolean,
    private val amazonVastHBSettings: AmazonVastHBSettings
) {
    /**
     * Video size comes from the settings, so every slot is requested at the same width and height.
     */
    private fun getAdSize(slotId: String): DTBAdSize = DTBAdSize.DTBVideo(amazonVastHBSettings.adWidth, amazonVastHBSettings.adHeight, slotId)

    private fun parseKeywords(amazonResponse: DTBAdResponse): String {
        val stringBuilder = StringBuilder()
        // Each custom parameter becomes key:value followed by a comma before the last comma is
        // removed, e.g. {a=1, b=2} gives a:1,b:2, and no parameters give an empty string.
        amazonResponse.defaultVideoAdsRequestCustomParams.forEach {
            stringBuilder.append(it.key)
                .append(":")
                .append(it.value)
                .append(",")
        }

        // drop the trailing comma
        return stringBuilder.toString().let { if (it.isEmpty()) it else it.substring(0, it.lastIndex) }
    }

    fun getKeywords(slotId: String): Observable<AmazonKeywordsModel> {
        if (appKey.isEmpty()) {
            return Observable.error(AmazonException("app key is null or empty"))
        }
        // Nothing in this block runs until subscription, so the test-ad flag and the request
        // happen only after the SDK initialization below has emitted.
        val getKeywods = Observable.create<AmazonKeywordsModel> { emitter ->
            AmazonUtils.enableTestAd(testAdModeEnabled)
            DTBAdRequest().apply {
                setSizes(getAdSize(slotId))
                AdUtils.getIabCcpaConsentString(context)?.let { ccpaConsent -> putCustomTarget(AmazonUtils.AMAZON_CCPA_CONSENT_KEY, ccpaConsent) }
            }.loadAd(object : DTBAdCallback {
                override fun onFailure(amazonError: AdError) {
                    emitter.tryOnError(AmazonException(amazonError.code))
                }

                override fun onSuccess(amazonResponse: DTBAdResponse) {
                    val kw = parseKeywords(amazonResponse)

                    val amazonKeywords = AmazonKeywordsModel(amazonResponse.crid.orEmpty(), kw)

                    // A successful load with no parameters counts as no fill, so subscribers see
                    // an error rather than empty keywords.
                    if (kw.isEmpty()) {
                        emitter.tryOnError(AmazonException(AdError.ErrorCode.NO_FILL))
                    } else if (!emitter.isDisposed) {
                        emitter.onNext(amazonKeywords)
                        emitter.onComplete()
                    }
                }
            })
        }
        return LazyInitializationsController.INSTANCE.ensureSDK(
            LazyInitializationsController.InitializationSDK.AMAZON,
            createBundle {
                set("co.`milavia`.bricks.ads.util.init.lazy.AmazonInitializer.APP_KEY", appKey)
            }
        ).concatMap { getKeywods }
    }
}
