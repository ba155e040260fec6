/*
 * Turns banner ad events from a BannerAdManagerBase into log calls that subclasses implement.
 * listenFor attaches one shared listener and stopListenFor removes it, so the two calls belong
 * together for each manager. Each callback first resolves a stable label for the view through
 * getViewId and then calls logEvent with an action and a message. The load, show, request and
 * network-failure callbacks also report the tier name through logTierAction.
 */
package co.`milavia`.bricks.ads

import android.view.View
import androidx.annotation.CallSuper
import com.mopub.garlavel.MoPubErrorInfo
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import com.mopub.mobileads.events.AdCreativeIdBundle
import com.mopub.mobileads.events.BannerAdType
import java.util.WeakHashMap

abstract class BannerAdCrashLogger {

    companion object

    /**
     * The counter only grows, so a label number is never handed out twice within one instance.
     */
    private var mopubViewCounter: Int = 0

    /**
     * Weak keys mean this map keeps no view alive, and a view keeps the same label for as long as
     * it stays reachable.
     */
    private val viewIds: MutableMap<View, String> = WeakHashMap()

    /**
     * A single listener object is shared by every manager this logger attaches to, so events from
     * all of them use the same label map and counter.
     */
    private val bannerEventsListener = object: FunCorpBannerAdListener {
        override fun onBannerCleared(
            moPubView: MoPubView) {
            logIdle(moPubView)
        }

        override fun onBannerFailed(
            moPubView: MoPubView,
            errorInfo: MoPubErrorInfo?
        ) {
            logFail(moPubView, "error message: $errorInfo")
        }

        override fun onBannerLoaded(
            moPubView: MoPubView,
            adType: BannerAdType,
            tierName: String,
            adCreativeIdBundle: AdCreativeIdBundle?
        ) {
            // The bundle may be null, and the message then contains the text null.
            val report = adCreativeIdBundle?.toStringReport()

            logSuccess(moPubView, "tierName: $tierName, adCreativeIdBundle: $report")
            logTierAction(LogAction.Success, tierName, report)
        }

        override fun onBannerNetworkFailed(
            moPubView: MoPubView,
            adType: BannerAdType,
            tierName: String,
            error: MoPubErrorCode?
        ) {
            logFail(moPubView, "adType: ${adType.name}, tierName: $tierName, error message: $error")
            logTierAction(LogAction.Fail, tierName, null)
        }

        override fun onBannerNetworkRequested(
            moPubView: MoPubView,
            adType: BannerAdType,
            tierName: String
        ) {
            logStart(moPubView, message = "adType: ${adType.name}, tierName: $tierName")
            logTierAction(LogAction.Start, tierName, null)
        }

        override fun onBannerNetworkTimed(
            moPubView: MoPubView,
            adType: BannerAdType,
            tierName: String
        ) {
            // A timeout is logged as a failure but, unlike a network failure, sends no tier
            // action.
            logFail(moPubView, "adType: ${adType.name}, tierName: $tierName")
        }

        override fun onBannerShown(
            moPubView: MoPubView,
            adType: BannerAdType,
            tierName: String,
            adCreativeIdBundle: AdCreativeIdBundle?
        ) {
            val report = adCreativeIdBundle?.toStringReport()

            logShown(moPubView, "tierName: $tierName, adCreativeIdBundle: $report")
            logTierAction(LogAction.Shown, tierName, report)
        }
    }

    enum class LogAction {
        Start,
        Success,
        Fail,
        Shown,
        Idle
    }

    /**
     * Labels are assigned the first time a view is seen: the first view gets mopub_view_1, the
     * next distinct view gets mopub_view_2, and a repeated view gets back its stored label.
     */
    private fun getViewId(view: View): String {
        var viewId: String? = viewIds[view]

        if (viewId == null) {
            viewId = "mopub_view_" + ++mopubViewCounter
            viewIds[view] = viewId
        }

        return viewId
    }

    private fun logFail(view: View, message: String?) {
        // A null message skips logging entirely rather than producing a Fail entry with no text.
        if (message == null) return
        logEvent(getViewId(view), LogAction.Fail, message)
    }

    private fun logIdle(view: View) {
        logEvent(getViewId(view), LogAction.Idle, null)
    }

    private fun logShown(view: View, message: String) {
        logEvent(getViewId(view), LogAction.Shown, message)
    }

    private fun logStart(view: View, message: String) {
        logEvent(getViewId(view), LogAction.Start, message)
    }

    private fun logSuccess(view: View, message: String) {
        logEvent(getViewId(view), LogAction.Success, message)
    }

    /**
     * Subclass hook for per-view events; the message is null here only for Idle.
     */
    protected abstract fun logEvent(viewId: String, logAction: LogAction, message: String?)

    /**
     * Subclass hook for per-tier events; networkName receives the tier name and message receives
     * the creative report, which is null for Start and Fail.
     */
    protected abstract fun logTierAction(logAction: LogAction, networkName: String?, message: String?)

    /**
     * Overrides must call super, or the shared listener is never registered with the manager.
     */
    @CallSuper
    open fun listenFor(bannerAdManagerBase: BannerAdManagerBase) {
        bannerAdManagerBase.addBannerAdListener(bannerEventsListener)
    }

    @CallSuper
    open fun stopListenFor(bannerAdManagerBase: BannerAdManagerBase) {
        bannerAdManagerBase.removeBannerAdListener(bannerEventsListener)
    }

}
