/*
 * Requests an Amazon DTB bid for a slot and emits the response's creative id and MoPub keywords as
 * a single-item Observable. getKeywords first waits for LazyInitializationsController to ensure
 * the Amazon SDK is set up with the app key, then concatMaps into a deferred request that loads a
 * DTBAdRequest and maps the callback's response through mapIntoAmazonKeywords. Subclasses can
 * override getDTBAdSize to change the requested size.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context

import co.`milavia`.bricks.ads.headerbidding.model.AmazonKeywordsModel
import co.`milavia`.bricks.ads.mopub.AdUtils
import co.`milavia`.bricks.ads.util.AmazonUtils
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.ads.util.init.lazy.AmazonInitializer
import co.`milavia`.bricks.utils.bundle.createBundle

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize

import io.reactivex.Observable

/**
 * Sets the request custom target "us_privacy" if an IAB CCPA consent string is available.
 */
@Suppress("JoinDeclarationAndAssignment")
open class AmazonKeywordsProvider(
    private val appKey: String,
    private val testAdModeEnabled: Boolean,
    private val context: Context,
    private val adWidth: Int = 0,
    private val adHeight: Int = 0
) {


    fun getKeywords(slotId: String): Observable<AmazonKeywordsModel> {
        // An empty app key fails at once, without initializing the SDK or sending a request.
        return if (appKey.isEmpty()) {
            Observable.error(AmazonException("Invalid appKey"))
        } else {
            // The create block runs only on subscription, so a request is built and sent each time
            // concatMap subscribes after SDK initialization emits.
            val getKeywords: Observable<AmazonKeywordsModel> = Observable.create { emitter ->
                AmazonUtils.enableTestAd(testAdModeEnabled)
                val request = DTBAdRequest()
                @Suppress("DEPRECATION")
                request.setSizes(getDTBAdSize(slotId))
                // The us_privacy target is added only when a consent string is available.
                AdUtils.getIabCcpaConsentString(context)?.apply {
                    request.putCustomTarget("us_privacy", this)
                }
                request.loadAd(object : DTBAdCallback {

                    override fun onFailure(amazonError: AdError) {
                        // tryOnError drops the error instead of routing it to RxJava's global
                        // handler when the subscriber has already been disposed.
                        emitter.tryOnError(AmazonException(amazonError.code))
                    }

                    override fun onSuccess(amazonResponse: DTBAdResponse) {
                        val model: AmazonKeywordsModel = amazonResponse.mapIntoAmazonKeywords()
                        // A response with empty keywords is reported as a NO_FILL error, so
                        // subscribers never receive a model with empty keywords.
                        if (model.keywords.isEmpty()) {
                            emitter.tryOnError(AmazonException(AdError.ErrorCode.NO_FILL))
                        } else {
                            // Skips emitting once the subscriber has been disposed.
                            if (emitter.isDisposed) {
                                return
                            }
                            emitter.onNext(model)
                            emitter.onComplete()
                        }
                    }
                })
            }

            // concatMap makes the request wait until SDK initialization emits, and an
            // initialization error ends the stream before any request is sent.
            LazyInitializationsController.INSTANCE.ensureSDK(
                LazyInitializationsController.InitializationSDK.AMAZON,
                createBundle { set(AmazonInitializer.APP_KEY, appKey) }
            ).concatMap { getKeywords }
        }
    }

    /**
     * With the default constructor arguments, the size is 0 by 0 for the given slot.
     */
    protected open fun getDTBAdSize(slotId: String): DTBAdSize {
        return DTBAdSize(adWidth, adHeight, slotId)
    }

    private fun DTBAdResponse.mapIntoAmazonKeywords(): AmazonKeywordsModel {
        // A null crid becomes an empty creativeId, and extras are left null.
        return AmazonKeywordsModel(crid ?: "", moPubKeywords)
    }
}
