/*
 * Decides which screen an incoming launch intent opens and whether it is reached through the
 * interstitial ad activity. handleIntent first resets warm-start and cooldown state, then
 * relaunches through the launcher activity if the app isn't ready. ACTION_VIEW goes to the
 * deep-link processor, whose callbacks complete the route; any other action gets a studio, gallery
 * or menu target. shouldShowAd, built from the three ad configs and the cooldown manager, then
 * either wraps the target in InterstitialSeparatedActivity when caching is enabled or flags it to
 * try a cached ad. Every handleIntent path finishes the current activity after starting the next
 * one.
 */
package app.launch

import admob.AdmobInterstitialConfig
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import application.ApplicationController
import appopen.AppOpenAdConfig
import ads.config.FeatureRegistry
import cooldown.AdOnStartCooldownManager
import mobi.garlavel.util.deeplink.DeepLinkingProcessor
import logging.AppLogger
import fragment.builders.ExperimentGate
import appinfo.AppInfoProvider
import launcher.LauncherActivityResolver
import logging.Logger
import max.MaxInterstitialConfig
import menu.RootMenuItemProvider
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.interstitial.onstart.InterstitialSeparatedActivity
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.studio.main.StudioActivityV2
import navigation.OpenSourceController
import navigation.ShareIntents
import profile.ProfileNavigator
import utils.ActivityStarter
import platform.ApiLevel

/**
 * Builds the next [Intent] to launch for an incoming intent - deep links,
 * studio shares, gallery and menu targets - and decides whether it goes
 * through the interstitial ad screen.
 */
class LaunchIntentRouter(
    private val activity: Activity,
    private val deepLinkingProcessor: DeepLinkingProcessor,
    private val openSourceController: OpenSourceController,
    private val applicationController: ApplicationController,
    private val rootMenuItemProvider: RootMenuItemProvider,
    private val admobInterstitialConfig: AdmobInterstitialConfig,
    private val maxInterstitialConfig: MaxInterstitialConfig,
    private val appOpenAdConfig: AppOpenAdConfig,
    private val adOnStartCooldownManager: AdOnStartCooldownManager,
    private val hardcodeFeedController: AppInfoProvider,
    private val duplicatesActivityFixCriterion: ExperimentGate,
    private val studioDeepLinkIntentProxy: ProfileNavigator
) {

    /**
     * On a warm start only, the hardcoded feature state is set to false before any routing.
     */
    fun handleIntent(intent: Intent) {
        if (!applicationController.isColdStart) {
            Logger.info("updateHardcodeFeatureFeedState = warm start by intent handler")
            hardcodeFeedController.updateHardcodeFeatureState(false)
        }

        Logger.debug("adOnStartCooldownManager = $adOnStartCooldownManager")
        // This is cleared on every call, before the readiness check, so even the relaunch path
        // below leaves the manager out of cooldown.
        adOnStartCooldownManager.isInCooldown = false

        val action = intent.action

        // The app isn't ready yet: relaunch the intent through the launcher activity
        if (!applicationController.isAppReady) {
            // The copy keeps the incoming action, data and extras and is retargeted at whatever
            // activity the package manager resolves as the launcher; this activity then finishes.
            val startIntent = Intent(intent)
            val resolvedLauncherActivityName = LauncherActivityResolver.resolveLauncherActivity(
                activity.application.packageManager,
                activity.packageName
            )
            startIntent.component = ComponentName(activity, resolvedLauncherActivityName)
            activity.startActivity(startIntent)

            // This only logs a warning; the relaunch goes ahead regardless.
            if (FeatureRegistry.getConfig().splashConfig().isSplashSkipped(activity)) {
                AppLogger.warn("Case has not worked with SplashActivity")
            }

            activity.finish()
            return
        }

        // handle ACTION_VIEW
        if (Intent.ACTION_VIEW == action) {
            // Handle deep link
            deepLinkingProcessor.processLink(
                activity,
                intent,
                true,
                object : DeepLinkingProcessor.DeepLinkParseCallback {
                    override fun onSuccess(intent: Intent) {
                        // When a parent intent is attached, it is placed beneath the target in a
                        // fresh back stack, so Back from the target lands on the parent.
                        if (intent.hasExtra("intent.parent.activity")) {
                            val taskStackBuilder = TaskStackBuilder.create(activity)
                            // On API 33 and above, the typed getParcelableExtra overload is used;
                            // older levels fall back to the untyped one.
                            val parentIntent = if (ApiLevel.isTiramisuOrAbove()) {
                                intent.getParcelableExtra(
                                    "intent.parent.activity",
                                    Intent::class.java
                                )
                            } else {
                                intent.getParcelableExtra<Intent>("intent.parent.activity")
                            }
                            taskStackBuilder.addNextIntent(parentIntent!!)
                                .addNextIntent(intent)
                                .startActivities()
                        } else {
                            // Without a parent, routeIntent either wraps the target in the
                            // interstitial screen or marks it to try the cache, depending on
                            // shouldShowAd.
                            activity.startActivity(
                                routeIntent(intent, !shouldShowAd())
                            )
                        }

                        // The resolved intent, not the incoming one, is saved, and only in
                        // DEEPLINK mode; this happens after the launch.
                        if (openSourceController.mode === OpenSourceController.Mode.DEEPLINK) {
                            openSourceController.saveDeepLinkIntent(intent)
                        }

                        activity.finish()
                    }

                    // If parsing fails, the app falls back to the menu, carrying the incoming
                    // intent's extras.
                    override fun onFailure() {
                        activity.startActivity(
                            routeIntent(buildMenuIntent(intent), !shouldShowAd())
                        )
                        activity.finish()
                    }
                }
            )
            // ACTION_VIEW stops here; starting and finishing happen inside the callbacks above,
            // not in the code below.
            return
        }

        // ACTION_SEND goes to the studio through the navigator's createIntent, an ARG_INTENT_INFO
        // extra opens the gallery, and anything else opens the menu.
        val startIntent: Intent = if (Intent.ACTION_SEND == action) {
            studioDeepLinkIntentProxy.createIntent { buildStudioIntent(intent) }
        } else if (intent.hasExtra("ARG_INTENT_INFO")) {
            val intentInfo = if (ApiLevel.isTiramisuOrAbove()) {
                intent.getParcelableExtra(
                    "ARG_INTENT_INFO",
                    MonoGalleryIntentInfo::class.java
                )
            } else {
                intent.getParcelableExtra<MonoGalleryIntentInfo>("ARG_INTENT_INFO")
            }
            ShareIntents.buildGalleryIntent(
                activity,
                intentInfo,
                duplicatesActivityFixCriterion.isExperimentEnabled
            )!!
        } else {
            buildMenuIntent(intent)
        }

        // This runs only on the non-VIEW path, after the target is built and before the ad
        // decision.
        adOnStartCooldownManager.onIntentHandled()

        val nextIntent: Intent = if (shouldShowAd()) {
            val isAdCacheEnabled = isAdCacheEnabled()
            val shouldUseAppOpenCache = shouldUseAppOpenCache()

            // A share with caching enabled sends a copy of the original incoming intent straight
            // to the interstitial screen instead of startIntent. Other cached cases nest
            // startIntent as a payload, and with caching off the target opens directly.
            if (Intent.ACTION_SEND == action && (isAdCacheEnabled || shouldUseAppOpenCache)) {
                buildSplashInterstitialIntent(intent)
            } else if (isAdCacheEnabled || shouldUseAppOpenCache) {
                buildInterstitialIntent(startIntent)
            } else {
                startIntent
            }
        } else {
            // When no ad screen is needed, the target is launched directly but flagged to try
            // showing from cache.
            markTryShowFromCache(startIntent)
        }

        // The lambda builds the fallback root menu intent, which routeIntent wraps in the
        // interstitial screen whenever caching is enabled.
        ActivityStarter.startOrFallback(activity, nextIntent) {
            routeIntent(buildMenuNavigationIntent(activity), isCacheShowing = false)
        }

        activity.finish()
    }

    /**
     * Uses the activity passed in, not the field, and does not finish it.
     */
    fun openMenu(activity: Activity) {
        activity.startActivity(routeIntent(buildMenuNavigationIntent(activity), isCacheShowing = false))
    }

    /**
     * Returns true when none of the three providers is ready. Otherwise it returns true only if
     * isAdCacheReady is false and the cooldown manager reports an empty cache.
     */
    private fun shouldShowAd(): Boolean = isNoAdReady() || (!isAdCacheReady() && isFullscreenCacheEmpty())

    private fun shouldUseAppOpenCache(): Boolean = appOpenAdConfig.isCacheEnabled

    private fun isAdCacheEnabled(): Boolean = admobInterstitialConfig.isCacheEnabled || maxInterstitialConfig.isCacheEnabled

    private fun isNoAdReady(): Boolean = !maxInterstitialConfig.isReady && !appOpenAdConfig.isReady && !admobInterstitialConfig.isReady

    /**
     * Only the first provider that has a cache is consulted, in the order max, admob, app open.
     * For example, if max has a cache it cannot show, the result is false even if admob could
     * show.
     */
    private fun isAdCacheReady(): Boolean = when {
        maxInterstitialConfig.hasCache() -> maxInterstitialConfig.canShowFromCache()
        admobInterstitialConfig.hasCache() -> admobInterstitialConfig.canShowFromCache()
        appOpenAdConfig.hasCache() -> appOpenAdConfig.canShowFromCache()
        else -> false
    }

    /**
     * The value is logged and returned unchanged.
     */
    private fun isFullscreenCacheEmpty(): Boolean = adOnStartCooldownManager.isCacheEmpty().also {
        Logger.debug("Fullscreen ad cache is empty = $it")
    }

    private fun getAppOpenedType(): String = if (applicationController.isColdStart) {
        "cold"
    } else {
        "warm"
    }

    /**
     * With neither app-open nor interstitial caching enabled, the intent is returned untouched.
     * Otherwise, true only flags it to try the cache, and false wraps it in the interstitial
     * screen.
     */
    private fun routeIntent(intent: Intent, isCacheShowing: Boolean): Intent {
        return if (shouldUseAppOpenCache() || isAdCacheEnabled()) {
            if (isCacheShowing) {
                markTryShowFromCache(intent)
            } else {
                buildInterstitialIntent(intent)
            }
        } else {
            intent
        }
    }

    private fun markTryShowFromCache(intent: Intent): Intent {
        return intent.putExtra("mobi.garlavel.main.MenuActivity.TRY_SHOW_FROM_CACHE", true)
    }

    /**
     * All incoming extras are copied. When intent.reset is true, the root start fragment is added,
     * and restart_fragment always mirrors reset.
     */
    private fun buildMenuIntent(intent: Intent): Intent {
        val menuIntent = Intent(activity, MenuActivity::class.java)
        menuIntent.putExtras(intent)
        val reset = intent.getBooleanExtra("intent.reset", false)
        if (reset) {
            menuIntent.putExtra("intent.start_fragment", rootMenuItemProvider.startFragment)
        }
        menuIntent.putExtra("intent.restart_fragment", reset)
        // CLEAR_TOP reuses a MenuActivity already in the task and closes the activities above it,
        // instead of stacking another copy.
        menuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return menuIntent
    }

    private fun buildMenuNavigationIntent(activity: Activity): Intent {
        return ShareIntents.navigateToMenu(activity, rootMenuItemProvider.startFragment)
    }

    private fun buildStudioIntent(intent: Intent): Intent {
        return Intent(intent).setClass(activity, StudioActivityV2::class.java)
    }

    /**
     * Retargets a copy of the incoming intent itself, keeping its action, data and extras, at the
     * interstitial screen.
     */
    private fun buildSplashInterstitialIntent(intent: Intent): Intent {
        return Intent(intent).apply {
            component = ComponentName(activity, InterstitialSeparatedActivity::class.java)
            putExtra("mobi.garlavel.interstitial.separatedActivity.STARTED_FROM_SPLASH", true)
            putExtra("mobi.garlavel.interstitial.separatedActivity.APP_OPENED_TYPE", getAppOpenedType())
        }
    }

    /**
     * Unlike the splash variant, this builds a new intent and carries the target as a nested
     * Parcelable under the intentPayload key.
     */
    private fun buildInterstitialIntent(intent: Intent): Intent {
        return Intent(activity, InterstitialSeparatedActivity::class.java).apply {
            putExtra("mobi.garlavel.interstitial.separatedActivity.intentPayload", intent)
            putExtra("mobi.garlavel.interstitial.separatedActivity.STARTED_FROM_SPLASH", true)
            putExtra("mobi.garlavel.interstitial.separatedActivity.APP_OPENED_TYPE", getAppOpenedType())
        }
    }
}
