/*
 * What the interstitial loader needs from its host: the activity, ad initialization and on-start
 * loading, separated-activity configs for app-open, AdMob and MAX ads, banner and fullscreen-ad
 * visibility managers, privacy, session storage, navigation and menu providers, coroutine
 * dispatchers and a store factory.
 */
package interstitial.onstart.di

import initialization.AdInitializer
import admob.AdmobInterstitialSeparatedActivityConfig
import onstart.AdOnStartLoader
import android.app.Activity
import appopen.AppOpenSeparatedActivityConfig
import banner.BannerAdController
import coroutines.CoroutineDispatchers
import fullscreen.FullscreenAdVisibilityManager
import maxads.MaxInterstitialSeparatedActivityConfig
import onstart.NeedShowAdOnStartManager
import mobi.garlavel.privacy.PrivacyController
import onstartcriteria.InterstitialProgressBarCriterion
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import app.session.SessionStorage
import com.arkivanov.mvikotlin.core.store.StoreFactory
import profile.ProfileNavigator

/**
 * "Interstitial loader" feature dependencies.
 *
 */
interface InterstitialLoaderDependencies {
    val activity: Activity
    val adInitializer: AdInitializer
    val adOnStartLoader: AdOnStartLoader
    val appOpenSeparatedActivityConfig: AppOpenSeparatedActivityConfig
    val admobInterstitialSeparatedActivityConfig: AdmobInterstitialSeparatedActivityConfig
    val maxInterstitialSeparatedActivityConfig: MaxInterstitialSeparatedActivityConfig
    val rootMenuItemProvider: RootMenuItemProvider
    val bannerAdController: BannerAdController
    /**
     * The MVIKotlin StoreFactory used to create the feature's stores.
     */
    val storeFactory: StoreFactory
    val studioDeepLinkIntentProxy: ProfileNavigator
    val coroutinesDispatchersProvider: CoroutineDispatchers
    val privacyController: PrivacyController
    /**
     * Together with the progress-bar criterion, this is the on-start condition input the loader is
     * given.
     */
    val needShowAdOnStartManager: NeedShowAdOnStartManager
    val fullscreenAdShowingManager: FullscreenAdVisibilityManager
    val userUISessionStorage: SessionStorage
    val interstitialProgressBarCriterion: InterstitialProgressBarCriterion
}
