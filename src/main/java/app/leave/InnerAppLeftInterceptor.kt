/*
 * Watches the intents reported by the intents monitor and records analytics triggers for leaving
 * the app, attributing each intent to a native, banner or video ad, or to a plain in-app URL. The
 * ad state comes from the state machine's observable and is cached in a field, which handleIntent
 * reads to choose a branch. For native and banner branches, the matching AdCommands value is sent
 * back to the state machine. Filters run first, then the state branches in a fixed priority, with
 * an inner-URL event as the fallback.
 */
package app.leave

import app.analytics.AdInfoProvider
import app.analytics.AnalyticsEventReporter
import cc.IntentInterceptor
import co.milavia.bricks.extras.os.IntentsMonitor
import logging.Logger
import cd.subscribeLogged
import eo.AdIntentChecker
import k20.ArgumentPairs
import mobi.garlavel.analytics.inner.json.TriggerNum
import n50.AdIntents
import t50.StoreInstallerWatchdogCriterion
import u50.IntentSourceResolver
import android.content.Context
import android.content.Intent

class InnerAppLeftInterceptor(
        private val innerEventsTracker: AnalyticsEventReporter,
        private val context: Context,
        private val appLeftStateMachine: AdCommandSink,
        private val lastAdViewedProvider: AdInfoProvider,
        private val storeInstallerWatchdogCriterion: StoreInstallerWatchdogCriterion
) : IntentInterceptor {

    private val trustedHosts = emptyList<String>()
    private val logger = Logger("InnerAppLeftInterceptor")
    /**
     * Starts as a default state and is replaced on every emission of the state machine's
     * observable; every branch choice in handleIntent reads this cached value.
     */
    private var state: InterceptorState = InterceptorState()

    init {
        appLeftStateMachine.stateObservable().subscribeLogged({ state = it }, logger)
    }

    /**
     * Keeps the resolver's answer, except that a "webview" source whose component class
     * AdIntents.isBrowser recognises is reported as "browser". A missing component is checked as
     * an empty class name.
     */
    private fun resolveSource(intent: Intent, context: Context): String {
        var source = IntentSourceResolver.resolve(intent, context)
        if (source == "webview") {
            val componentName = intent.component?.className ?: ""
            if (AdIntents.isBrowser(componentName)) {
                source = "browser"
            }
        }
        return source
    }

    /**
     * Keeps the analytics trigger and the state-machine command in step: banner gives BANNER_AD
     * with bannerAd(), anything else gives NATIVE_AD with nativeAd().
     */
    private fun buildTriggerPair(isBanner: Boolean): Pair<TriggerNum, AdCommands> {
        return if (isBanner) {
            ArgumentPairs.pairOf(TriggerNum.BANNER_AD, AdCommands.bannerAd())
        } else {
            ArgumentPairs.pairOf(TriggerNum.NATIVE_AD, AdCommands.nativeAd())
        }
    }

    private fun classNameContains(intent: Intent, packageName: String): Boolean {
        return intent.component?.className?.contains(packageName) ?: false
    }

    private fun isMraidVideoPlayer(intent: Intent): Boolean {
        return "com.miteza.native_ad.MraidVideoPlayerActivity" == intent.component?.className
    }

    /**
     * A true result makes processAdClick return false at once, with no analytics event; for the
     * video player activity the video command is still sent first.
     */
    private fun handleSpecialIntent(intent: Intent): Boolean {
        if (isTrustedViewIntent(intent)) {
            return true
        }
        if (isMraidVideoPlayer(intent)) {
            appLeftStateMachine.send(AdCommands.videoAd())
            return true
        }
        return false
    }

    private fun isTrustedViewIntent(intent: Intent): Boolean {
        if (Intent.ACTION_VIEW != intent.action) return false
        val uri = intent.data ?: return false
        return trustedHosts.contains(uri.host)
    }

    // Returns true when the intent was attributed to an ad click without a prior tap.
    private fun processAdClick(intent: Intent,
                               fromApplication: Boolean,
                               isClicked: Boolean,
                               lastShownAdNet: String?,
                               isBanner: Boolean): Boolean {

        if (handleSpecialIntent(intent)) return false

        val adNetwork = AdIntents.adNetwork(intent)
        val source = resolveSource(intent, context)
        // Read per format, so the event names the banner or the native network that was last
        // viewed.
        val lastAdNetwork = if (isBanner) lastAdViewedProvider.bannerNetwork() else lastAdViewedProvider.nativeNetwork()

        // Without a prior tap, a player-sticker intent skips classification and counts as an ad.
        // Otherwise AD, POSSIBLE_AD and UNDECIDED all count, and any other class falls through to
        // the link_tap path below.
        if (!isClicked) {
            val isFromPlayerSticker = AdIntentChecker.isFromPlayerSticker(intent)
            val classification = if (isFromPlayerSticker) null else AdIntents.classify(intent, fromApplication, lastShownAdNet)

            if (isFromPlayerSticker ||
                    classification == AdIntents.Classification.AD ||
                    classification == AdIntents.Classification.POSSIBLE_AD ||
                    classification == AdIntents.Classification.UNDECIDED) {

                val commandPair = buildTriggerPair(isBanner)
                innerEventsTracker.trackAdTriggerEvent(source, adNetwork, commandPair.first, lastAdNetwork)
                appLeftStateMachine.send(commandPair.second)
                return true
            }
        }

        // Reached after a tap, or when the classification rules the intent out; both cases log
        // link_tap and still send the format's command.
        val commandPair = buildTriggerPair(isBanner)
        innerEventsTracker.trackTriggerEvent(
                "link_tap",
                source,
                adNetwork,
                commandPair.first,
                lastAdNetwork
        )
        appLeftStateMachine.send(commandPair.second)
        return false
    }

    private fun handleBannerTap(intent: Intent, fromApplication: Boolean): Boolean {
        return processAdClick(intent, fromApplication, state.isBannerClicked, state.lastBannerAdNet, true)
    }

    private fun handleAdIntent(intent: Intent, fromApplication: Boolean): Boolean {
        return processAdClick(intent, fromApplication, state.isNativeClicked, state.lastNativeAdNet, false)
    }

    /**
     * Uses the resolver's source as is, without the webview-to-browser rewrite, and sends no
     * command to the state machine.
     */
    private fun handleVideoAdIntent(intent: Intent): Boolean {
        val adNetwork = AdIntents.adNetwork(intent)
        val source = IntentSourceResolver.resolve(intent, context)
        val lastAdNetwork = lastAdViewedProvider.videoNetwork()

        innerEventsTracker.trackTriggerEvent("link_tap", source, adNetwork, TriggerNum.VIDEO_AD, lastAdNetwork)
        return false
    }

    private fun handleIntent(intent: Intent, fromApplication: Boolean): Boolean {

        // Component class names containing this prefix, chooser intents and system intents all
        // return false before any state is checked.
        if (classNameContains(intent, "mobi.garlavel")) {
            return false
        }

        if (Intent.ACTION_CHOOSER == intent.action) {
            return false
        }

        if (IntentsMonitor.isSystemIntent(intent)) {
            return false
        }

        // Intents that the watchdog criterion declines return true; this is the only filter here
        // with that result.
        if (!storeInstallerWatchdogCriterion.shouldWatch(intent)) {
            return true
        }

        when {
            // Branches are tried top to bottom. A state with both isNativeClicked and
            // isBannerPending set takes the native path, and isSuppressed applies only when no
            // native or banner flag is set.
            state.isNativeClicked -> return handleAdIntent(intent, fromApplication)
            state.isBannerPending -> return handleBannerTap(intent, fromApplication)
            state.isNativeAdPending -> return handleAdIntent(intent, fromApplication)
            state.isSuppressed -> return false
            state.isVideoClicked || state.isVideoPending -> return handleVideoAdIntent(intent)
            // The video player activity is skipped here only when no state branch matched. Any
            // other unmatched intent falls through to the inner-URL event.
            isMraidVideoPlayer(intent) -> return false
        }

        // Fallback for intents that no ad state claims: the data URI string, or null when there is
        // none, is logged in the network slot with INNER_URL and no last network.
        val uri = intent.data
        val url = uri?.toString()
        val source = IntentSourceResolver.resolve(intent, context)
        innerEventsTracker.trackTriggerEvent("link_tap", source, url, TriggerNum.INNER_URL, null)
        return false
    }

    override fun onIntent(intent: Intent, fromApplication: Boolean): Boolean {
        return handleIntent(intent, fromApplication)
    }

    override fun isInterceptEnabled(): Boolean {
        return false
    }

    companion object
}
