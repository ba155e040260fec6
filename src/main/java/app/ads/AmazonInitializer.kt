/*
 * Initializes the Amazon ad SDK once the first GDPR state arrives. That state first sets the
 * keyword formatter and the Amazon geolocation flag. Then registration runs with the app key read
 * from the extras under APP_KEY. Registration is skipped when the SDK reports itself already
 * initialized, and otherwise runs on the io scheduler. Each path emits a single unit value or an
 * error.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import co.`milavia`.bricks.ads.headerbidding.providers.AmazonException
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import device.DeviceUtils
import gdpr.GdprState
import initialization.AdInitializer
import logging.AppLogger
import io.reactivex.Observable
import rxutils.unitValue
import schedulers.AppSchedulers
import utils.KeywordFormatter

class AmazonInitializer(
    private val context: Context,
    private val gdprObservable: Observable<GdprState>,
) : AdInitializer {
    
    /**
     * take(1) means only the first GDPR state is acted on, so later consent changes are not
     * reapplied here. doOnNext runs before concatMap, so consent is set before registration
     * starts.
     */
    override fun initialize(extras: Bundle): Observable<Any> =
        gdprObservable
            .take(1)
            .doOnNext(::applyGdprConsent)
            .concatMap { initializeOnGdpr(extras, it) }

    private fun initializeWithExtras(extras: Bundle): Observable<Any> = when {
        // An already registered SDK is not registered again; the stream just emits one unit value.
        AdRegistration.isInitialized() ->
            Observable.just(unitValue())
        AppLogger.warnIf(
            "Amazon APP KEY is not provided",
            extras.getString(APP_KEY).isNullOrEmpty()
        ) ->
            initializeAsync(extras.getString(APP_KEY)!!)
        else ->
            Observable.error(AmazonException("Amazon APP KEY is not provided"))
    }

    /**
     * fromCallable defers registration until subscription, and subscribeOn moves that blocking
     * work off the subscriber's thread.
     */
    private fun initializeAsync(appKey: String): Observable<Any> =
        Observable
            .fromCallable { registerAmazon(appKey) }
            .subscribeOn(AppSchedulers.io())

    @Suppress("DEPRECATION")
    private fun registerAmazon(appKey: String): Any {
        AdRegistration.getInstance(appKey, context.applicationContext)
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.OTHER))
        // Only the MRAID version setup is guarded. A failure there is logged, and registration
        // still completes with a unit value.
        try {
            if (DeviceUtils.mraidSupportedVersions().isNotEmpty()) {
                // The comma-separated list is split into one array entry per version, for example
                // "1.0,2.0" becomes two entries.
                AdRegistration.setMRAIDSupportedVersions(
                    DeviceUtils.mraidSupportedVersions().split(",").toTypedArray()
                )
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        return unitValue()
    }

    private fun applyGdprConsent(gdpr: GdprState) {
        KeywordFormatter.applyGdprState(context, gdpr)
        // Geolocation is on when GDPR does not apply or geo consent was given. For example, GDPR
        // applying without geo consent gives false.
        AdRegistration.useGeoLocation(!gdpr.isGdprApplicable || gdpr.hasGeoConsent())
    }

    private fun initializeOnGdpr(extras: Bundle, gdpr: GdprState): Observable<Any> =
        initializeWithExtras(extras)

    companion object {

        // Bundle key under which callers pass the Amazon app key in the extras.
        const val APP_KEY = "co.`milavia`.bricks.ads.util.init.lazy.AmazonInitializer.APP_KEY"
    }
}
