/*
 * Watches outgoing intents and reports each app leave to the inner events tracker, classified by
 * the ad situation at that moment. Ad state comes from the AppLeftStateMachine state stream and is
 * cached in a field. onIntercept goes through handleIntentByState to the banner, native or video
 * handlers, which track the leave and send reset actions back to the state machine. The Boolean
 * result is true only for suspicious redirects from unclicked ads, and the interstitial manager
 * receives the same value.
 */
package mobi.garlavel.analytics.appleft

import android.content.Context
import android.content.Intent
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.os.IntentsInterceptor
import co.`milavia`.bricks.extras.os.IntentsMonitor
import co.`milavia`.bricks.rx.LogErrorConsumer
import co.`milavia`.bricks.rx.exSubscribe
import com.mopub.common.util.TrackedContext
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.ads.utils.WatchdogAdUtils
import mobi.garlavel.ads.utils.WatchdogAdUtils.IntentStatus
import mobi.garlavel.analytics.appleft.util.AppLeaveIntentUtil
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.analytics.inner.json.TriggerNum
import mobi.garlavel.interstitial.InterstitialOnStartManager

@Singleton
class InnerAppLeftInterceptor @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker,
    private val context: Context,
    private val appLeftStateMachine: AppLeftStateMachine,
    private val interstitialOnStartManager: InterstitialOnStartManager
) : IntentsInterceptor {

    private val whitelistedHosts =
        emptyList<String>()

    private val errorConsumer = LogErrorConsumer("InnerAppLeftInterceptor")

    /**
     * Last snapshot from the state machine. It is a default State until the first emission
     * arrives, and onStateChanged replaces it whole.
     */
    private var state = State()

    init {
        // Subscribing in init keeps the cache in step with the state machine for the whole life of
        // this singleton. Stream errors go to the logging consumer.
        appLeftStateMachine.state.exSubscribe(Consumer(::onStateChanged), errorConsumer)
    }

    private fun onStateChanged(newState: State) {
        state = newState
    }

    /**
     * A "webview" target whose component WatchdogAdUtils identifies as an ad web view is reported
     * as "browser". A null component is checked as an empty class name.
     */
    private fun resolveLeaveTo(intent: Intent, context: Context): String {
        val leaveTo = AppLeaveIntentUtil.getLeaveTo(intent, context)
        if (leaveTo == "webview") {
            val className = intent.component?.className ?: ""
            if (WatchdogAdUtils.isAdWebView(className)) {
                return "browser"
            }
        }
        return leaveTo
    }

    /**
     * Returns the trigger and reset action as a pair, so a banner leave resets only banner clicks
     * and a native leave resets only native clicks.
     */
    private fun getResetActionForAd(isBannerAd: Boolean): Pair<TriggerNum, Action> {
        return if (isBannerAd) TriggerNum.BANNER_AD to Action.createResetBannerAdClicksAction()
        else TriggerNum.NATIVE_AD to Action.createResetNativeAdClicksAction()
    }

    private fun hasClassNamePrefix(intent: Intent, prefix: String) =
        intent.component?.className?.startsWith(prefix) ?: false

    private fun isMraidVideoPlayerIntent(intent: Intent): Boolean =
        "com.mopub.mobileads.MraidVideoPlayerActivity" == intent.component?.className

    /**
     * An intent is skipped by the ad handlers if IntentsMonitor guards it, if it is a VIEW to a
     * listed host, or if it targets the MRAID video player. The MRAID case also resets all ad
     * clicks before returning.
     */
    private fun isIntentIgnored(intent: Intent): Boolean {
        if (IntentsMonitor.isIntentGuarded(intent)) {
            return true
        }
        if (isWhitelistedViewIntent(intent)) {
            return true
        }
        if (isMraidVideoPlayerIntent(intent)) {
            appLeftStateMachine.dispatchAction(Action.createResetAllAdClicksAction())
            return true
        }
        return false
    }

    private fun isWhitelistedViewIntent(intent: Intent): Boolean {
        if (Intent.ACTION_VIEW != intent.action) {
            return false
        }
        val data = intent.data ?: return false
        return whitelistedHosts.contains(data.host)
    }

    /**
     * If the ad was not clicked and the intent looks like an ad, the leave is tracked as
     * "redirect" and the method returns true. Any other leave that is not ignored is tracked as
     * "link_tap" and returns false. Both paths send the matching reset action.
     */
    private fun handleAppLeave(
        intent: Intent,
        fromApplication: Boolean,
        adClicked: Boolean,
        lastShownAdNet: String?,
        isBannerAd: Boolean
    ): Boolean {
        if (isIntentIgnored(intent)) {
            return false
        }
        val trigger = WatchdogAdUtils.getUrlFromIntent(intent)
        val leaveTo = resolveLeaveTo(intent, context)
        if (!adClicked) {
            var isIntentMarked = TrackedContext.isIntentMarked(intent)
            if (!isIntentMarked) {
                // double check
                val intentStatus = WatchdogAdUtils.checkIfIntentShady(
                    intent, fromApplication, lastShownAdNet
                )
                // AD, POSSIBLE_AD and UNDECIDED all count as marked. Example: a banner that was
                // shown but not clicked, with status POSSIBLE_AD, is tracked as a redirect with
                // BANNER_AD and the method returns true.
                isIntentMarked = intentStatus == IntentStatus.AD ||
                        intentStatus == IntentStatus.POSSIBLE_AD ||
                        intentStatus == IntentStatus.UNDECIDED
            }
            if (isIntentMarked) {
                if (isBannerAd) {
                    SoftAssert.fail("Suspicious banner ad leaving")
                } else {
                    SoftAssert.fail("Suspicious native ad leaving")
                }

                val (triggerNum, resetAction) = getResetActionForAd(isBannerAd)
                innerEventsTracker.trackAppLeft("redirect", leaveTo, trigger, triggerNum)
                appLeftStateMachine.dispatchAction(resetAction)
                return true
            }
        }

        // Reached when the ad was clicked or the intent is unmarked, which is treated as a normal
        // tap-through.
        val (triggerNum, resetAction) = getResetActionForAd(isBannerAd)
        innerEventsTracker.trackAppLeft("link_tap", leaveTo, trigger, triggerNum)
        appLeftStateMachine.dispatchAction(resetAction)
        return false
    }

    private fun handleBannerAdLeave(intent: Intent, fromApplication: Boolean): Boolean {
        return handleAppLeave(
            intent, fromApplication, state.isBannerAdClicked, state.bannerLastShownAdNet, true
        )
    }

    /**
     * The order of checks matters. A native click outranks a shown banner, and a shown banner
     * outranks a shown native ad. A rewarded video that is still showing suppresses tracking
     * completely. Intents to the app's own package and chooser intents are never tracked.
     */
    private fun handleIntentByState(intent: Intent, fromApplication: Boolean): Boolean {
        if (hasClassNamePrefix(intent, "mobi.garlavel")) {
            return false
        }
        if (Intent.ACTION_CHOOSER == intent.action) {
            return false
        }
        if (state.isNativeAdClicked) {
            return handleNativeAdLeave(intent, fromApplication)
        }
        if (state.isBannerAdShowed) {
            return handleBannerAdLeave(intent, fromApplication)
        }
        if (state.isNativeAdShowed) {
            return handleNativeAdLeave(intent, fromApplication)
        }

        if (state.isRewardedVideoAdShowing) {
            return false
        }
        if (state.isRewardedVideoAdShowed || state.isFullscreenVideoAdShowed) {
            return handleVideoAdLeave(intent)
        }
        // Now it's a regular and new appleft
        if (isMraidVideoPlayerIntent(intent)) {
            return false
        }
        // A plain in-app leave uses the raw data URI as its trigger, which may be null, and is
        // tracked as INNER_URL.
        val trigger = intent.data?.toString()
        val leaveTo = AppLeaveIntentUtil.getLeaveTo(intent, context)
        innerEventsTracker.trackAppLeft("link_tap", leaveTo, trigger, TriggerNum.INNER_URL)
        return false
    }

    private fun handleNativeAdLeave(intent: Intent, fromApplication: Boolean): Boolean {
        return handleAppLeave(
            intent, fromApplication, state.isNativeAdClicked, state.nativeLastShownAdNet, false
        )
    }

    /**
     * Only the guard check applies here; the whitelist and MRAID checks are not run, and no reset
     * action is sent.
     */
    private fun handleVideoAdLeave(intent: Intent): Boolean {
        if (IntentsMonitor.isIntentGuarded(intent)) {
            return false
        }
        val trigger = WatchdogAdUtils.getUrlFromIntent(intent)
        val leaveTo = AppLeaveIntentUtil.getLeaveTo(intent, context)
        innerEventsTracker.trackAppLeft("link_tap", leaveTo, trigger, TriggerNum.VIDEO_AD)
        return false
    }

    /**
     * The interstitial manager receives the verdict before it goes back to the monitor.
     */
    override fun onIntercept(intent: Intent, fromApplication: Boolean): Boolean {
        val handleIntentByState = handleIntentByState(intent, fromApplication)
        interstitialOnStartManager.setAppLeftIfNeeded(handleIntentByState, intent)
        return handleIntentByState
    }

    override fun canBeSuspended(): Boolean {
        return false
    }

    companion object
}
