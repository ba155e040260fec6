/*
 * Drives the on-start ad screen from AdCommand values: it switches between the wheel, the
 * horizontal bar and the loading text, shows whichever ad object a command carries, and ends the
 * loader flow. While the flow runs, a registered back callback swallows back presses. Both end
 * commands first call resetState, which restores banner and fullscreen state, drops that callback
 * and resets the loaders. Only then do they look up the loader fragment by tag. In the separated
 * activity, the fragment's arguments decide whether to go on to a target screen or just go back.
 */
package app.interstitial

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.applovin.mediation.ads.MaxInterstitialAd
import com.gnext.x.R
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import lazyvalues.LazyValues
import fullscreen.FullscreenAdVisibilityManager
import mobi.garlavel.interstitial.onstart.InterstitialSeparatedActivity
import mobi.garlavel.studio.v2.main.StudioActivityV2
import mobi.garlavel.view.progress.ProgressWheel
import onstart.NeedShowAdOnStartManager
import navigation.startActivity
import presentation.BaseCommandPresenter
import profile.ProfileNavigator
import banner.BannerAdController
import onstart.AdOnStartLoader
import mobi.garlavel.app.Navigator

internal class InterstitialOnStartPresenter(
    private val root: View,
    private val activity: AppCompatActivity,
    private val fullscreenAdVisibilityManager: FullscreenAdVisibilityManager,
    private val bannerAdController: BannerAdController,
    private val rootMenuItemProvider: RootMenuItemProvider,
    private val needShowAdOnStartManager: NeedShowAdOnStartManager,
    private val interstitialOnStartAdLoader: AdOnStartLoader,
    private val studioDeepLinkIntentProxy: ProfileNavigator
) : BaseCommandPresenter<Any, Any>(), AdCommandHandler {

    /**
     * This must be declared before the init block, because init reads backPressCallback through
     * this lazy holder and an uninitialised holder would fail there.
     */
    private val backPressCallbackLazy = LazyValues.create { createLazyBackPressCallback() }

    init {
        // The callback's default action is a no-op, so back presses do nothing until resetState
        // removes the callback.
        activity.onBackPressedDispatcher.addCallback(backPressCallback)
    }

    override fun handleCommand(command: AdCommandHandler.AdCommand) {
        when (command) {
            is AdCommandHandler.AdCommand.ShowProgressWheel -> showProgressWheel()
            is AdCommandHandler.AdCommand.ShowLoading -> showLoading()
            is AdCommandHandler.AdCommand.LoaderRemoved -> removeLoaderFragment()
            is AdCommandHandler.AdCommand.LoaderFragmentPresent -> resumeLoaderFragment()
            is AdCommandHandler.AdCommand.HideAllProgress -> hideAllProgressViews()
            is AdCommandHandler.AdCommand.HideProgressIndicators -> hideProgressBars()
            is AdCommandHandler.AdCommand.ProgressChanged -> setProgress(command.progress)
            is AdCommandHandler.AdCommand.ShowInterstitial -> showInterstitial(command.interstitialAd)
            is AdCommandHandler.AdCommand.ShowMaxInterstitial -> showMaxInterstitial(command.maxInterstitialAd)
            is AdCommandHandler.AdCommand.ShowAppOpenAd -> showAppOpenAd(command.appOpenAd)
        }
    }

    /**
     * Runs before any navigation in both loader-ending paths. Removing the callback here lets the
     * onBackPressed call in handleLoaderFragment reach the normal back handling instead of the
     * no-op.
     */
    private fun resetState() {
        bannerAdController.enableBannerAds(0)
        fullscreenAdVisibilityManager.isFullscreenAdOpened = false
        backPressCallback.remove()
        interstitialOnStartAdLoader.reset()
        needShowAdOnStartManager.reset()
    }

    private fun hideAllProgressViews() {
        // requireViewById throws if a view is missing from root, so every progress method assumes
        // all three views are in the layout.
        root.requireViewById<TextView>(R.id.mainProgressText).isVisible = false
        root.requireViewById<ProgressWheel>(R.id.progressBar).isVisible = false
        root.requireViewById<ProgressBar>(R.id.progressBarHorizontal).isVisible = false
    }

    private fun showProgressWheel() {
        root.requireViewById<TextView>(R.id.mainProgressText).isVisible = false
        root.requireViewById<ProgressBar>(R.id.progressBarHorizontal).isVisible = false
        root.requireViewById<ProgressWheel>(R.id.progressBar).isVisible = true
    }

    /**
     * Resets the horizontal bar to 0 so a new load starts empty. The label is the localized
     * loading string followed by "...".
     */
    private fun showLoading() {
        root.requireViewById<ProgressWheel>(R.id.progressBar).isVisible = false
        root.requireViewById<ProgressBar>(R.id.progressBarHorizontal).run {
            isVisible = true
            progress = 0
        }
        root.requireViewById<TextView>(R.id.mainProgressText).run {
            isVisible = true
            text = root.resources.getString(R.string.progress_bar_loading) + "..."
        }
    }

    private fun hideProgressBars() {
        root.requireViewById<ProgressWheel>(R.id.progressBar).isVisible = false
        root.requireViewById<ProgressBar>(R.id.progressBarHorizontal).isVisible = false
    }

    /**
     * Changes only the value, not visibility, so the bar stays hidden unless ShowLoading made it
     * visible earlier.
     */
    private fun setProgress(currentProgress: Int) {
        root.requireViewById<ProgressBar>(R.id.progressBarHorizontal).progress = currentProgress
    }

    private fun showInterstitial(interstitialAd: InterstitialAd) {
        interstitialAd.show(activity)
    }

    private fun showMaxInterstitial(maxInterstitialAd: MaxInterstitialAd) {
        maxInterstitialAd.showAd()
    }

    private fun showAppOpenAd(appOpenAd: AppOpenAd) {
        appOpenAd.show(activity)
    }

    /**
     * If no fragment carries the tag, only resetState runs. commit() is asynchronous, so the
     * fragment may still be attached while handleLoaderFragment reads its arguments.
     */
    private fun removeLoaderFragment() {
        resetState()
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.findFragmentByTag("InterstitialLoaderFragment")?.let {
            fragmentManager.beginTransaction()
                .remove(it)
                .commit()

            handleLoaderFragment(it)
        }
    }

    /**
     * Same as removeLoaderFragment, but the fragment is left in place.
     */
    private fun resumeLoaderFragment() {
        resetState()
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.findFragmentByTag("InterstitialLoaderFragment")?.let {

            handleLoaderFragment(it)
        }
    }

    // When started from the splash screen, the separated activity moves on to the target screen;
    // otherwise it simply goes back.
    private fun handleLoaderFragment(fragment: Fragment) {
        // In any other activity, ending the loader does nothing beyond resetState.
        if (activity is InterstitialSeparatedActivity) {
            val intent = when {
                // Missing arguments or a missing key give null, which is not true, so that case
                // falls through to the back-press branch.
                fragment.arguments?.getBoolean("mobi.garlavel.interstitial.separatedActivity.STARTED_FROM_SPLASH") == true -> {
                    // A shared ACTION_SEND launch is forwarded to the studio screen. Otherwise the
                    // payload intent is used, and when there is none, the root menu.
                    val intent = if (activity.intent.action == Intent.ACTION_SEND) {
                        buildSendIntent(activity)
                    } else {
                        fragment.arguments?.get("mobi.garlavel.interstitial.separatedActivity.intentPayload") as? Intent
                            ?: buildRootMenuIntent(activity)
                    }
                    // setFlags replaces every existing flag on the chosen intent with CLEAR_TOP
                    // alone.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

                else -> {
                    // The early return skips startActivity and finish, so on this path the
                    // activity is only backed out of.
                    activity.onBackPressed()
                    return
                }
            }

            // The root-menu builder is passed as the lambda argument of the navigation helper. The
            // separated activity is then finished so it does not stay on the back stack.
            activity.startActivity(intent) { buildRootMenuIntent(activity) }
            activity.finish()
        }
    }

    /**
     * There is no backing field here: each read returns the same instance held by
     * backPressCallbackLazy.
     */
    private val backPressCallback: OnBackPressedCallback
        get() = backPressCallbackLazy.value

    private fun createLazyBackPressCallback(): OnBackPressedCallback {
        return createBackPressCallback()
    }

    private fun doNothing() {
        // no-op
    }

    /**
     * With the defaults, the callback is enabled and its action is the no-op doNothing.
     */
    private fun createBackPressCallback(enabled: Boolean = true, action: () -> Unit = { doNothing() }): OnBackPressedCallback {
        return BackPressCallback(enabled, action)
    }

    private class BackPressCallback(
        enabled: Boolean,
        private val action: () -> Unit
    ) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            action()
        }
    }

    private fun buildSendIntent(activity: AppCompatActivity) =
        studioDeepLinkIntentProxy.createIntent {
            buildActionSendIntent(activity)
        }

    /**
     * setFlags overwrites any flags the navigator set, leaving only CLEAR_TOP.
     */
    private fun buildRootMenuIntent(activity: AppCompatActivity) = Navigator.navigateToMenuGallery(activity, rootMenuItemProvider.provideRootMainMenuItem())
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /**
     * Copies the incoming intent, keeping its action, data and extras, and only retargets its
     * component to StudioActivityV2.
     */
    private fun buildActionSendIntent(activity: AppCompatActivity): Intent {
        return Intent(activity.intent).apply {
            component = ComponentName(activity, StudioActivityV2::class.java)
        }
    }
}
