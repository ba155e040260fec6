/*
 * Supplies activity-level dependencies, built around one GarlaVelActivity and a set of factory
 * lambdas passed to the constructor. Most methods either read something off the activity
 * (lifecycle, fragment manager, task manager) or invoke one of those lambdas on each call, with no
 * caching here. Several methods choose between a working implementation and an inert one by
 * checking a criterion, the global feature config, the app flavor or the activity's type. Where
 * that choice receives Provider arguments, get is called only on the branch that wins, so the
 * other objects are never built. createMenuBadgeStorage is open so a subclass can change what
 * provideMenuStorage returns.
 */
package ads

import ads.core.AdLoader
import mobi.garlavel.ads.AdFactory
import ads.loader.AdLoaderFactory
import ads.loader.impl.LegacyAdLoaderFactory
import ads.loader.impl.NewAdLoaderFactory
import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import ads.config.AppFlavor
import ads.config.FeatureRegistry
import coroutines.CoroutineDispatchers
import mobi.garlavel.splash.SplashProgressPresenter
import mobi.garlavel.splash.presenter.DefaultSplashProgressPresenter
import mobi.garlavel.splash.presenter.KekeSplashPresenter
import app.mainmenu.MainMenuPresenter
import app.mainmenu.MenuExperimentsHelper
import app.mainmenu.toolbar.EmptyToolbarListener
import toolbar.ToolbarEventListener
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions
import app.navigation.MainCoordinator
import prefs.Preferences
import resources.ResourcesProvider
import app.session.SessionStorage
import app.toolbar.ToolbarMenuPresenter
import co.`milavia`.bricks.tasks.TaskManager
import com.miteza.webview.WebViewFactory
import javax.inject.Provider
import feature.webview.FeatureSource
import features.info.FeaturesInfoDialogLauncher
import features.info.FeaturesRouterProvider
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import gdpr.GdprContainerFragmentBuilder
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeCriterion
import mobi.garlavel.main.toolbar.ab.badge.impl.MenuBadgeControllerImpl
import mobi.garlavel.main.toolbar.ab.badge.impl.FakeMenuBadgeController
import mobi.garlavel.main.toolbar.ab.badge.data.ChatsUnreadsMenuBadgeRepository
import mobi.garlavel.main.toolbar.ab.badge.data.GeoRequestsMenuBadgeRepository
import mobi.garlavel.main.toolbar.ab.badge.data.NewsMenuBadgeRepository
import menu.navigation.MenuFragmentBuilder
import menu.navigation.MenuStarter
import menu.storage.MenuBadgeStorage
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.interstitial.onstart.mvi.ui.InterstitialLoaderFragment
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.social.auth.AuthSessionManager
import fragments.FragmentProvider
import notifications.NotificationsScreen
import offerfeed.OfferFeedCriterion
import offerfeed.controller.EmptyOfferFeedController
import offerfeed.controller.OfferFeedController
import offerfeed.controller.OfferFeedControllerImpl
import paywall.nav.ModuleProvider
import premium.badge.BadgeChangerContainerFragmentBuilder
import premium.criterion.SubscriptionEntryPointsCriterion
import premium.hideads.AdBannerCallback
import premium.hideads.HideAdsBadgePresenter
import premium.hideads.NoOpAdBannerCallback
import premium.my.MyPremiumContainerFragmentBuilder
import premium.nickcolor.NickColorChangerContainerFragmentBuilder
import survey.SurveySharingHelper
import survey.SurveyStarter

/**
 * Each lambda property is invoked anew whenever its provide method runs, so whether callers share
 * an instance depends on what the lambda returns.
 */
open class ActivityModule(
    private val activity: GarlaVelActivity,
    private val gdprContainerFragmentBuilderProvider: () -> GdprContainerFragmentBuilder,
    private val surveyStarterProvider: () -> SurveyStarter,
    private val surveySharingHelperProvider: () -> SurveySharingHelper,
    private val menuStarterProvider: () -> MenuStarter,
    private val menuFragmentBuilderProvider: () -> MenuFragmentBuilder,
    private val notificationsScreenProvider: () -> NotificationsScreen,
    private val paywallContainerFragmentBuilderProvider: () -> ModuleProvider,
    private val featuresInfoDialogFragmentBuilderProvider: () -> FeaturesRouterProvider,
    private val featuresInfoDialogStarterProvider: () -> FeaturesInfoDialogLauncher,
    private val synoNixContainerFragmentBuilderProvider: () -> MyPremiumContainerFragmentBuilder,
    private val garviVoChangerContainerFragmentBuilderProvider: () -> NickColorChangerContainerFragmentBuilder,
    private val badgeChangerContainerFragmentBuilderProvider: () -> BadgeChangerContainerFragmentBuilder,
    private val torveNiaFragmentBuilderProvider: () -> FeatureSource
) {

    fun provideLifecycle(): Lifecycle {
        return activity.lifecycle
    }

    fun provideSurveySharingHelper(): SurveySharingHelper {
        return surveySharingHelperProvider()
    }

    /**
     * Creates a fresh WebViewFactory on every call.
     */
    fun provideWebViewFactory(): WebViewFactory = WebViewFactory()

    fun provideActivity(): GarlaVelActivity {
        return activity
    }

    /**
     * Returns the same Lifecycle object as provideLifecycle, typed as Lifecycle rather than
     * LifecycleOwner.
     */
    fun provideLifecycleOwner(): Lifecycle {
        return activity.lifecycle
    }

    /**
     * Open hook: a subclass can override it to swap the storage, and provideMenuStorage picks up
     * the override because it routes through here.
     */
    open fun createMenuBadgeStorage(
        userUISessionStorage: SessionStorage,
        prefs: Preferences,
        verticalFeedCriterion: VerticalFeedCriterion,
        menuCriterion: MenuExperimentsHelper
    ): MenuBadgeStorage {
        return MenuBadgeStorage(userUISessionStorage, prefs, verticalFeedCriterion, menuCriterion)
    }

    /**
     * Delegates instead of constructing directly so that an overridden createMenuBadgeStorage
     * takes effect.
     */
    fun provideMenuStorage(
        userUISessionStorage: SessionStorage,
        prefs: Preferences,
        verticalFeedCriterion: VerticalFeedCriterion,
        menuCriterion: MenuExperimentsHelper
    ): MenuBadgeStorage {
        return createMenuBadgeStorage(userUISessionStorage, prefs, verticalFeedCriterion, menuCriterion)
    }

    fun provideMenuBadgeController(
        criterion: MenuBadgeCriterion,
        authSessionManager: Provider<AuthSessionManager>,
        geoRequestsMenuBadgeRepository: Provider<GeoRequestsMenuBadgeRepository>,
        chatsUnreadsMenuBadgeRepository: Provider<ChatsUnreadsMenuBadgeRepository>,
        newsMenuBadgeRepository: Provider<NewsMenuBadgeRepository>
    ): MenuBadgeController {
        // The criterion is checked on every call; when it is true, all four providers are resolved
        // in argument order.
        return if (criterion.isMenuBadgesEnabled()) {
            MenuBadgeControllerImpl(
                authSessionManager.get(),
                geoRequestsMenuBadgeRepository.get(),
                chatsUnreadsMenuBadgeRepository.get(),
                newsMenuBadgeRepository.get()
            )
        } else {
            // On the disabled path none of the Provider arguments are touched, so the auth manager
            // and repositories are not created.
            FakeMenuBadgeController()
        }
    }

    fun provideOfferFeedController(
        offerFeedCriterion: OfferFeedCriterion,
        prefs: Provider<Preferences>,
        rootNavigationController: Provider<MainCoordinator>,
        coroutinesDispatchersProvider: Provider<CoroutineDispatchers>
    ): OfferFeedController {
        return if (offerFeedCriterion.isOfferFeedEnabled()) {
            // The criterion itself is passed into the implementation alongside the coordinator,
            // preferences and dispatchers.
            OfferFeedControllerImpl(
                rootNavigationController.get(),
                offerFeedCriterion,
                prefs.get(),
                coroutinesDispatchersProvider.get()
            )
        } else {
            // Disabled path resolves none of the three providers.
            EmptyOfferFeedController()
        }
    }

    fun provideAdLoaderFactory(context: Context): AdLoaderFactory {
        return when {
            // Reads the global FeatureRegistry config at call time; the same context goes to
            // whichever factory is chosen.
            FeatureRegistry.getConfig().isNewAdLoaderEnabled() -> {
                NewAdLoaderFactory(context)
            }
            else -> {
                LegacyAdLoaderFactory(context)
            }
        }
    }

    fun provideSplashProgressPresenter(
        defaultSplashProgressPresenterLazy: Provider<DefaultSplashProgressPresenter>,
        kekeSplashPresenterLazy: Provider<KekeSplashPresenter>
    ): SplashProgressPresenter {
        // Selects a Provider first and calls get once on the result, so only the chosen presenter
        // is created: KEKE_DE gets the Keke presenter, every other flavor gets the default one.
        return when (AppFlavor.getCurrentFlavor()) {
            AppFlavor.KEKE_DE -> {
                kekeSplashPresenterLazy
            }
            else -> {
                defaultSplashProgressPresenterLazy
            }
        }.get()
    }

    /**
     * The activity parameter shadows the module's own activity field, so the loader is built for
     * the injected Activity, not necessarily the constructor one.
     */
    fun provideAdLoader(adFactory: AdFactory, activity: Activity): AdLoader {
        return adFactory.createAdLoader(activity)
    }

    fun provideBadgeChangerContainerFragmentBuilder() = badgeChangerContainerFragmentBuilderProvider()

    fun provideMenuStarter() = menuStarterProvider()

    fun provideMenuFragmentBuilder() = menuFragmentBuilderProvider()

    /**
     * Nullable result is passed straight through from the activity; callers must handle null.
     */
    fun provideActivityTasks(): TaskManager? = activity.getTaskManager()

    /**
     * Builds the interstitial fragment provider from the supplied ActivityComponent rather than
     * from anything the module holds.
     */
    fun provideInterstitialLoader(component: ActivityComponent): FragmentProvider<*> {
        return InterstitialLoaderFragment.createFragmentProvider(component)
    }

    fun provideFeaturesInfoDialogFragmentBuilder() = featuresInfoDialogFragmentBuilderProvider()

    fun provideFeaturesInfoDialogStarter() = featuresInfoDialogStarterProvider()

    fun provideSynoNixContainerFragmentBuilder() = synoNixContainerFragmentBuilderProvider()

    fun provideGarviVoChangerContainerFragmentBuilder() = garviVoChangerContainerFragmentBuilderProvider()

    /**
     * Unlike the other lambda-backed methods, this returns what createScreen produces, not the
     * NotificationsScreen the lambda returns.
     */
    fun provideNotificationsScreen() = notificationsScreenProvider().createScreen()

    fun provideSubscriptionEntryPoints(
        subscriptionEntryPointsCriterion: SubscriptionEntryPointsCriterion,
        activity: AppCompatActivity,
        featuresInfoDialogStarter: FeaturesInfoDialogLauncher,
        rootNavigationController: MainCoordinator,
        resourcesProvider: ResourcesProvider
    ): AdBannerCallback {
        // Enabled entry points get a presenter tied to the injected AppCompatActivity, which
        // shadows the module's activity field; otherwise a no-op callback is returned.
        return if (subscriptionEntryPointsCriterion.isEntryPointEnabled()) {
            HideAdsBadgePresenter(activity, featuresInfoDialogStarter, rootNavigationController, resourcesProvider)
        } else {
            NoOpAdBannerCallback()
        }
    }

    /**
     * Uses the activity's support fragment manager, so fragments from this graph live in the
     * activity's fragment host.
     */
    fun provideFragmentManager(): FragmentManager = activity.supportFragmentManager

    fun provideGdprContainerFragmentBuilder() = gdprContainerFragmentBuilderProvider()

    fun providePaywallContainerFragmentBuilder() = paywallContainerFragmentBuilderProvider()

    fun provideSurveyStarter() = surveyStarterProvider()

    fun provideToolbarMenuInteractions(
        prefs: Preferences,
        toolbarMenuInteractions: ToolbarMenuInteractions
    ): ToolbarMenuPresenter {
        // Arguments are passed in the presenter's order, interactions first and prefs second, the
        // reverse of this method's parameters.
        return ToolbarMenuPresenter(toolbarMenuInteractions, prefs)
    }

    fun provideMenuController(menuControllerLazy: Provider<MainMenuPresenter>): ToolbarEventListener {
        // Type check on the module's own activity: only a MenuActivity resolves the
        // MainMenuPresenter and exposes its toolbar listener, so other activities never build the
        // presenter.
        return if (activity is MenuActivity) {
            menuControllerLazy.get().toolbarListener
        } else {
            EmptyToolbarListener()
        }
    }

    fun provideTorveNiaFragmentBuilder() = torveNiaFragmentBuilderProvider()

    companion object
}
