/*
 * Turns AppsFlyer callbacks into app actions. registerListener gives AppsFlyerProxy an inner
 * listener that parses successful responses into AppsFlyerConversionAttrs and reports failures to
 * analytics. Deep links found in app-open or conversion data are pushed as Intents to events.
 * Invite conversions are the exception: their campaign fields go to the repository instead. The
 * first valid conversion data is also posted to the stats endpoint and retried after one second on
 * failure, with retryCount and inProgress preventing overlapping or endless sends.
 */
package attribution.appsflyer

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.analytics.AnalyticsEventReporter
import assertions.Assertions
import conversion.AppOpenAttributionResponse
import conversion.ConversionDataResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import mobi.garlavel.analytics.flyer.data.AppsFlyerConversionAttrs
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import repository.AppsFlyerConversionAttrsRepository
import java.util.concurrent.TimeUnit

class ConversionHandler(
    private val proxy: AppsFlyerProxy,
    private val analytics: AnalyticsEventReporter,
    private val appsFlyerConversionAttrsRepository: AppsFlyerConversionAttrsRepository,
) {

    /**
     * Replays the latest deep link Intent to each new subscriber, so an observer that subscribes
     * late still receives it.
     */
    private val subject: BehaviorSubject<Intent> = BehaviorSubject.create()
    val events: Observable<Intent> = subject

    /**
     * Non-null once the first conversion data arrives; any later data is not sent.
     */
    private var conversionAttrs: AppsFlyerConversionAttrs? = null
    /**
     * Counts every isBlocked call, including those blocked by inProgress, and is never reset.
     */
    private var retryCount = 0
    private var inProgress = false

    fun registerListener() {
        proxy.setConversionDataListener(AppsFlyerCallbacks())
    }

    fun onConversionData(
        appsFlyerConversionData: AppsFlyerConversionAttrs,
        takenMsToReceiveConversionData: Long
    ) {
        // Only the first conversion data is sent
        if (conversionAttrs == null) {
            conversionAttrs = appsFlyerConversionData
            sendConversionData(
                appsFlyerConversionData,
                takenMsToReceiveConversionData
            )
        }
    }

    /**
     * The retry check is evaluated first, so its counter increment happens even when inProgress
     * alone would block.
     */
    private fun isBlocked(): Boolean {
        return isRetryLimitReached() || inProgress
    }

    // Every call counts as an attempt
    private fun isRetryLimitReached() = retryCount++ >= RETRY_LIMIT

    /**
     * With RETRY_LIMIT 3, calls see retryCount 0, 1 and 2 and pass, so at most three requests go
     * out; the fourth call sees 3 and stops.
     */
    private fun sendConversionData(
        appsFlyerConversionData: AppsFlyerConversionAttrs,
        takenMsToReceiveConversionData: Long,
        delayInMillis: Long = 0
    ) {
        if (isBlocked()) {
            return
        }
        // Checked again here because onConversionData is public and can be reached without the
        // listener's afStatus check.
        if (appsFlyerConversionData.afStatus.isNullOrBlank()) {
            Assertions.fail(
                "AppsFlyerData.afStatus is isNullOrBlank"
            )
            return
        }
        inProgress = true

        val sendAttributionData = {
            GarlaVelRestRequest.Stats.sendAppsFlyerStats(
                appsFlyerConversionData
            )
        }
        // The delay is 0 on the first try and 1000 ms on retries. Results are observed on the main
        // thread, where inProgress is changed.
        Single
            .just(appsFlyerConversionData)
            .delay(delayInMillis, TimeUnit.MILLISECONDS)
            .flatMap {
                sendAttributionData().subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs only after the success or error callback below has returned.
                inProgress = false
            }
            .subscribe(
                {
                    // no-op
                },
                {
                    // Retry after a fixed delay
                    inProgress = false
                    // inProgress had to be cleared just above, because doFinally has not run yet
                    // at this point and isBlocked would otherwise stop the retry.
                    sendConversionData(
                        appsFlyerConversionData,
                        takenMsToReceiveConversionData,
                        1000L
                    )
                })
    }

    /**
     * Routes each response by its success flag. Both kinds of failure use the same analytics call,
     * and a null message is sent as an empty string.
     */
    private inner class AppsFlyerCallbacks : ConversionDataListener {
        override fun onAppOpenAttribution(appOpenAttributionResponse: AppOpenAttributionResponse) {
            if (appOpenAttributionResponse.success) {
                handleAppOpenValues(appOpenAttributionResponse.values)
            } else {
                handleAppOpenError(appOpenAttributionResponse.error)
            }
        }

        override fun onConversionDataResponse(conversionDataResponse: ConversionDataResponse) {
            if (conversionDataResponse.success) {
                handleConversionData(
                    conversionDataResponse.data,
                    conversionDataResponse.takenMs
                )
            } else {
                handleConversionError(conversionDataResponse.error)
            }
        }

        /**
         * App-open values can only produce a deep link Intent; they never reach the stats send or
         * the repository.
         */
        private fun handleAppOpenValues(values: Map<String, String>?) {
            if (values.isNullOrEmpty()) {
                return
            }
            val appsFlyerConversionData = AppsFlyerConversionAttrs.init(values)

            if (!TextUtils.isEmpty(appsFlyerConversionData.afDeeplink)) {
                val intent = Intent()
                intent.data = Uri.parse(appsFlyerConversionData.afDeeplink)
                subject.onNext(intent)
            }
        }

        private fun handleAppOpenError(errorMessage: String?) {
            analytics.trackAppsFlyerInviteError(errorMessage.orEmpty())
        }

        private fun handleConversionError(errorMessage: String?) {
            analytics.trackAppsFlyerInviteError(errorMessage.orEmpty())
        }

        private fun handleConversionData(
            conversionData: Map<String, Any>?,
            takenMsToReceiveConversionData: Long
        ) {
            // Null or empty data is dropped silently, while data without afStatus trips an
            // assertion and is also dropped.
            if (conversionData.isNullOrEmpty()) {
                return
            }
            val appsFlyerConversionData = AppsFlyerConversionAttrs.init(conversionData)
            if (appsFlyerConversionData.afStatus.isNullOrBlank()) {
                Assertions.fail(
                    "AppsFlyerData.afStatus is isNullOrBlank"
                )
                return
            }
            // Called before the media source check, so invite conversions are sent to stats too.
            onConversionData(appsFlyerConversionData, takenMsToReceiveConversionData)

            // Invite installs store campaign, ad, ad set and deep link in the repository without
            // emitting an Intent; other sources emit their deep link when it is present.
            if (appsFlyerConversionData.afMediaSource == "af_app_invites") {
                appsFlyerConversionAttrsRepository.setCampaign(appsFlyerConversionData.campaign)
                appsFlyerConversionAttrsRepository.setAdId(appsFlyerConversionData.adId)
                appsFlyerConversionAttrsRepository.setAdSetId(appsFlyerConversionData.adSetId)
                appsFlyerConversionAttrsRepository.setDeepLink(appsFlyerConversionData.afDeeplink)
            } else if (!TextUtils.isEmpty(appsFlyerConversionData.afDeeplink)) {
                val intent = Intent()
                intent.data = Uri.parse(appsFlyerConversionData.afDeeplink)
                subject.onNext(intent)
            }
        }
    }

    companion object {
        /**
         * Caps total send attempts, not just retries: three requests at most.
         */
        private const val RETRY_LIMIT = 3
    }
}
