/*
 * Wraps the AppsFlyer library in an instance that starts lazily. init builds it through the
 * factory, starts it with the stored key, then replays any events that logEvent queued before that
 * point. Until init runs, start does nothing and logEvent only queues. Library callbacks flow
 * through two inner listeners that stop or reset the shared request timers, report to analytics
 * and forward timed responses to the single registered ConversionDataListener.
 */
package attribution.appsflyer

import android.app.Activity
import android.app.Application
import app.content.RequestTimer
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import conversion.AppOpenAttributionResponse
import conversion.AppsFlyerErrors
import conversion.ConversionDataResponse
import mobi.garlavel.secretKeeper.SecretKeeper
import tracking.AppsFlyerProxyAnalytics
import timber.log.Timber
import java.util.LinkedList

class AppsFlyerProxy(
    private val application: Application,
    private val appsFlyerProxyAnalyticsImpl: AppsFlyerProxyAnalytics,
    private val secretKeeper: SecretKeeper,
    private val conversionDataRequestTimer: RequestTimer,
    private val appOpenAttributionRequestTimer: RequestTimer,
    private val appsFlyerFactory: AppsFlyerFactory
) {
    private val requestListener = RequestListener()
    private val conversionListener = ConversionListener()
    /**
     * Set only after init and never cleared. Callbacks arriving while it is null still reach
     * analytics, but their responses are dropped.
     */
    private var listener: ConversionDataListener? = null

    private var appsFlyerLib: AppsFlyerLib? = null

    // Events logged before init, sent once the library is started
    private val pendingEvents = LinkedList<Pair<String, Map<String, Any>?>>()

    /**
     * A null library means init has not run, and all four public methods branch on this.
     */
    private val isInitialized: Boolean
        get() = appsFlyerLib != null

    private fun logInit() {
        Timber.tag("AppInit").d("Appsflyer initialized")
    }

    /**
     * Runs inside init while its lock is held. logEvent's lock is reentrant, so each queued event
     * passes straight through to the library.
     */
    private fun flushPendingEvents() {
        for ((first, second) in pendingEvents) {
            logEvent(first, second)
        }
        pendingEvents.clear()
    }

    @Synchronized
    fun init() {
        if (isInitialized) {
            return
        }
        // Must be assigned before flushPendingEvents; otherwise logEvent would re-queue each event
        // into the list being iterated.
        appsFlyerLib = appsFlyerFactory.createLib(conversionListener)
        appsFlyerLib?.start(application, secretKeeper.appsFlyerKey, requestListener)
        flushPendingEvents()
        logInit()
    }

    /**
     * A null listener or a call before init is ignored, so ConversionHandler.registerListener only
     * takes effect after init.
     */
    fun setConversionDataListener(conversionDataListener: ConversionDataListener?) {
        if (isInitialized && conversionDataListener != null) {
            this.listener = conversionDataListener
        }
    }

    fun start(activity: Activity) {
        if (!isInitialized) {
            return
        }
        appsFlyerLib!!.start(activity)
    }

    /**
     * Shares init's lock, so an event cannot be queued after the flush and then left unsent.
     */
    @Synchronized
    fun logEvent(eventName: String, eventValues: Map<String, Any>?) {
        if (!isInitialized) {
            pendingEvents.add(eventName to eventValues)
            return
        }
        appsFlyerLib!!.logEvent(application, eventName, eventValues)
    }

    private inner class ConversionListener : AppsFlyerConversionListener {

        /**
         * Each conversion callback stops its timer before reading elapsedMs, so the response
         * carries the measured duration.
         */
        override fun onConversionDataFail(errorMessage: String) {
            conversionDataRequestTimer.stop()
            appsFlyerProxyAnalyticsImpl.trackConversionFail()
            listener?.onConversionDataResponse(
                ConversionDataResponse(
                    false,
                    conversionDataRequestTimer.elapsedMs(),
                    error = errorMessage
                )
            )
        }

        override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
            conversionDataRequestTimer.stop()
            appsFlyerProxyAnalyticsImpl.trackConversionSuccess()
            listener?.onConversionDataResponse(
                ConversionDataResponse(
                    true,
                    conversionDataRequestTimer.elapsedMs(),
                    data = conversionData
                )
            )
        }

        override fun onAppOpenAttribution(values: Map<String, String>) {
            appOpenAttributionRequestTimer.stop()
            appsFlyerProxyAnalyticsImpl.trackAppOpenSuccess()
            listener?.onAppOpenAttribution(
                AppOpenAttributionResponse(
                    true,
                    appOpenAttributionRequestTimer.elapsedMs(),
                    values
                )
            )
        }

        override fun onAttributionFailure(error: String) {
            appOpenAttributionRequestTimer.stop()
            appsFlyerProxyAnalyticsImpl.trackAppOpenFail()
            listener?.onAppOpenAttribution(
                AppOpenAttributionResponse(
                    false,
                    appOpenAttributionRequestTimer.elapsedMs(),
                    error = error
                )
            )
        }
    }

    /**
     * Runs when the start request completes either way, resetting both timers that the conversion
     * callbacks later stop and read.
     */
    private inner class RequestListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            appsFlyerProxyAnalyticsImpl.trackRequestSuccess()
            resetTimers()
        }

        override fun onError(appsFlyerErrorCode: Int, errorMessage: String) {
            appsFlyerProxyAnalyticsImpl.trackRequestError(AppsFlyerErrors.fromCode(appsFlyerErrorCode))
            resetTimers()
        }

        private fun resetTimers() {
            conversionDataRequestTimer.reset()
            appOpenAttributionRequestTimer.reset()
        }
    }
}
