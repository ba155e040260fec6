/*
 * Receives AppsFlyer install and app-open attribution, republishes deep links and an
 * attribution-done signal as Rx streams, and uploads the first conversion data to the backend.
 * deliverPackage registers the listener, and a successful conversion callback hands the data to
 * onDataReceived, which starts sendStatsDelayed. Uploads run on the io scheduler and finish on the
 * main thread, where a failure schedules another try and success persists PREF_STAT_SENT so later
 * runs skip the upload. requestInProgress and statSendAttempts live only in this instance, while
 * the sent flag lives in prefs.
 */
package mobi.garlavel.analytics.flyer

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.appsflyer.AppsFlyerConversionListener
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.analytics.flyer.data.AppsFlyerConversionAttrs
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse

class AppsFlyerConversionCarrier
@Inject
constructor(
        private val proxy: AppsFlyerProxy,
        private val logsFacade: LogsFacade,
        private val prefs: Prefs) {

    private val isStatSent: Boolean
        get() = prefs.getBoolean(PREF_STAT_SENT, false)

    private lateinit var appsFlyerData: AppsFlyerConversionAttrs
    private var requestInProgress = false
    private var statSendAttempts = 0

    // Evaluated left to right: once isStatSent is true no attempt is counted, otherwise each read
    // of hasExceededStatRetries uses up one attempt even while a request is in progress.
    private val shouldSkipStatSend: Boolean
        get() = isStatSent || hasExceededStatRetries || requestInProgress

    // BehaviorSubject replays the latest deep link intent to subscribers that arrive after the
    // callback.
    private val deepLinkSubject: BehaviorSubject<Intent> = BehaviorSubject.create()
    val onDeeplinkHandledObservable: Observable<Intent> = deepLinkSubject

    private val installAttributionSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val onInstallationAttributionObservable: Observable<Any> = installAttributionSubject

    fun deliverPackage() {
        proxy.registerConversionListener(ConversionListener())
    }

    fun onDataReceived(data: AppsFlyerConversionAttrs) {
        // Only the first data is kept and sent; later calls, including repeated callbacks, are
        // ignored.
        if (!::appsFlyerData.isInitialized) {
            appsFlyerData = data
            sendStatsDelayed(0)
        }
    }

    // Post-increment: reads with 0, 1 and 2 pass and leave 3, so the fourth read returns true and
    // stops sending for this instance.
    private val hasExceededStatRetries: Boolean
        get() = statSendAttempts++ >= MAX_STAT_RETRIES

    private fun setStatSent(sent: Boolean) {
        prefs.putBoolean(PREF_STAT_SENT, sent)
    }

    private fun sendStatsDelayed(delayMs: Long) {
        if (shouldSkipStatSend) return

        // Local copy keeps the same data for the error path; appsFlyerData is always initialized
        // before any call reaches here.
        val statsData = appsFlyerData
        if (statsData.afStatus.isNullOrBlank()) {
            SoftAssert.fail("AppsFlyerData.afStatus is isNullOrBlank")
            return
        }

        requestInProgress = true

        // doOnEvent clears requestInProgress before onStatsError runs, otherwise the retry would
        // see a request in progress and skip.
        Single.just(statsData)
                .delay(delayMs, TimeUnit.MILLISECONDS)
                .flatMap(::sendStats)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent { _, _ -> requestInProgress = false }
                .subscribe({ onStatsSent(it) },
                        { onStatsError(statsData, it) })
    }

    private inner class ConversionListener : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionDataMap: Map<String, Any>?) {
            // Already-sent stats or an empty map still emit the attribution signal, without
            // parsing the data.
            if (isStatSent || conversionDataMap.isNullOrEmpty()) {
                installAttributionSubject.onNext(ACTION_PERFORMED)
                return
            }

            val appsFlyerData = AppsFlyerConversionAttrs.init(conversionDataMap)
            // Blank afStatus returns without emitting the attribution signal.
            if (appsFlyerData.afStatus.isNullOrBlank()) {
                SoftAssert.fail("AppsFlyerData.afStatus is isNullOrBlank")
                return
            }

            onDataReceived(appsFlyerData)
            // Invite installs store referrer fields in prefs and return before any deep link is
            // published.
            if (appsFlyerData.afMediaSource == "af_app_invites") {
                prefs.putString("mobi.garlavel.app.Prefs.REFERRER_NAME", appsFlyerData.afReferrerName)
                prefs.putString("mobi.garlavel.app.Prefs.REFERRER_UID", appsFlyerData.afReferrerUid)
                prefs.putString("mobi.garlavel.app.Prefs.IMAGE_URL", appsFlyerData.afReferrerImageUrl)
                prefs.putString("mobi.garlavel.app.Prefs.REFERRER_DEEPLINK", appsFlyerData.afDeeplink)
                installAttributionSubject.onNext(ACTION_PERFORMED)
                return
            }

            if (!TextUtils.isEmpty(appsFlyerData.afDeeplink)) {
                val intent = Intent()
                intent.data = Uri.parse(appsFlyerData.afDeeplink)
                deepLinkSubject.onNext(intent)
            }
            installAttributionSubject.onNext(ACTION_PERFORMED)
        }

        override fun onConversionDataFail(errorMessage: String?) {
            logsFacade.trackAppsflyerGetInviteError(errorMessage)
        }

        /**
         * App-open attribution only republishes a deep link; it never touches stats or the
         * attribution signal.
         */
        override fun onAppOpenAttribution(attributionDataMap: Map<String, String>?) {
            if (attributionDataMap.isNullOrEmpty()) return

            val appsFlyerConversionAttrs = AppsFlyerConversionAttrs.init(attributionDataMap)
            if (!TextUtils.isEmpty(appsFlyerConversionAttrs.afDeeplink)) {
                val intent = Intent()
                intent.data = Uri.parse(appsFlyerConversionAttrs.afDeeplink)
                deepLinkSubject.onNext(intent)
            }
        }

        override fun onAttributionFailure(errorMessage: String?) {
            logsFacade.trackAppsflyerGetInviteError(errorMessage)
        }
    }

    private fun onStatsSent(response: RestResponse<Void>) {
        setStatSent(true)
    }

    private fun onStatsError(data: AppsFlyerConversionAttrs, throwable: Throwable) {
        // Retries after TIMEOUT, one second; hasExceededStatRetries ends the chain once the
        // attempt limit is reached.
        sendStatsDelayed(TIMEOUT)
    }

    companion object {
        private const val PREF_STAT_SENT = "pref.appflyer.stat.sent"
        private const val MAX_STAT_RETRIES = 3
        private const val TIMEOUT = 1000L

        private fun sendStats(data: AppsFlyerConversionAttrs): SingleSource<RestResponse<Void>> =
                GarlaVelRestRequest.Stats.sendAppsFlyerStats(data)
    }

}
