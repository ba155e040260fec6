/*
 * Supplies activity-level bindings from the one GarlaVelActivity given to the constructor: the
 * activity itself, its lifecycle, fragment manager and task manager, plus controllers whose
 * concrete class is picked at provision time. Several methods choose between a real implementation
 * and a fake or alternative one, based on whether the activity is a MenuActivity, an A/B
 * criterion, an experiment flag or the current Project. Dependencies needed by only one branch are
 * taken as dagger.Lazy, so they are built only when that branch is chosen. The nested Bindings
 * module maps the activity's supertypes and two navigator interfaces onto instances that are
 * already bound.
 */
package mobi.garlavel.di.module;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import co.milavia.bricks.ads.BannerAdManagerBase;
import co.milavia.bricks.art.bitmap.recycle.BitmapPool;
import co.milavia.bricks.art.bitmap.recycle.BitmapPoolProvider;
import co.milavia.bricks.extras.activity.ActionBarHolder;
import co.milavia.bricks.extras.activity.BaseActivity;
import co.milavia.bricks.rx.RxActivityResultManager;
import co.milavia.bricks.subscribe.ActivitySubscriber;
import co.milavia.bricks.tasks.TaskManager;

import app.navigation.AppRouter;
import app.navigation.MainCoordinator;
import app.navigation2.ActivityGalleryNavigator;
import app.navigation2.AuthFlowRouter;
import app.navigation2.ChatFlowRouter;
import app.navigation2.CounterFlowRouter;
import app.navigation2.ExploreNavigator;
import app.navigation2.MenuNavigator;
import app.navigation2.ProfileFlowRouter;
import app.navigation2.ReportFlowRouter;
import app.navigation2.RouterCommentsNavigator;
import app.navigation2.RouterExploreNavigator;
import app.navigation2.RouterFeedNavigator;
import app.navigation2.RouterMenuNavigator;
import app.navigation2.RouterOnboardingNavigator;
import app.navigation2.StudioFlowRouter;
import features.info.DefaultFeaturesInfoDialogLauncher;
import features.info.FeaturesInfoDialogLauncher;
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.map.GeoCriterion;

import dagger.Binds;
import dagger.Lazy;
import dagger.Provides;

import javax.inject.Named;

import mobi.garlavel.ads.AdFactory;
import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.view.state.activity.ActivityViewStateHolder;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.config.Project;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.gallery.GalleryFactory;
import mobi.garlavel.gallery.GalleryViewProvider;
import mobi.garlavel.gallery.OldGalleryFactory;
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.gallery.intro.FakeLongIntroViewController;
import mobi.garlavel.gallery.intro.ILongIntroViewController;
import mobi.garlavel.gallery.intro.LongIntroCriterion;
import mobi.garlavel.gallery.intro.OnboardingGuide2ViewController;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion;
import mobi.garlavel.gallery.tutorials.intro.IntroManager;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewGalleryFactory;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.MenuIntentHandler;
import mobi.garlavel.main.MenuNavigationControllerProxy;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.NonMenuNavigationControllerProxy;
import mobi.garlavel.main.menu.MenuActionsDirector;
import mobi.garlavel.main.menu.regular.AnimatedMenuViewHolder;
import mobi.garlavel.main.menu.regular.MainMenuAdapter;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.main.menu.regular.MenuItemsProvider;
import mobi.garlavel.main.menu.regular.MenuToolbarResourcesHolder;
import mobi.garlavel.main.menu.regular.MenuViewHolder;
import mobi.garlavel.main.toolbar.FakeToolbarFlipperManager;
import mobi.garlavel.main.toolbar.ToolbarFlipperManager;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeCriterion;
import mobi.garlavel.main.toolbar.ab.badge.data.ChatsUnreadsMenuBadgeRepository;
import mobi.garlavel.main.toolbar.ab.badge.data.GeoRequestsMenuBadgeRepository;
import mobi.garlavel.main.toolbar.ab.badge.data.NewsMenuBadgeRepository;
import mobi.garlavel.main.toolbar.ab.badge.impl.FakeMenuBadgeController;
import mobi.garlavel.main.toolbar.ab.badge.impl.MenuBadgeControllerImpl;
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater;
import mobi.garlavel.search.explore.ExploreMainPageCriterion;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.sms.SmsContentShareTitleDecorator;
import mobi.garlavel.social.share.sms.impl.CustomSmsContentShareTitleDecorator;
import mobi.garlavel.social.share.sms.impl.DefaultSmsContentShareTitleDecorator;
import mobi.garlavel.splash.SplashProgressPresenter;
import mobi.garlavel.splash.presenter.DefaultSplashProgressPresenter;
import mobi.garlavel.splash.presenter.KekeSplashPresenter;
import mobi.garlavel.terms.model.UserUISessionStorage;

@dagger.Module
public class ActivityModule {
    @SuppressWarnings("WeakerAccess")
    public static final String NAME_ACTIVITY_LIFECYCLE = "activity";

    /**
     * The one activity this module serves; every activity-derived binding here reads from it, so
     * one module instance belongs to one activity.
     */
    private final GarlaVelActivity activity;

    public ActivityModule(GarlaVelActivity activity) {
        this.activity = activity;
    }

    protected IntroManager createIntroManager(
        UserUISessionStorage userUISessionStorage,
        Prefs prefs,
        VerticalFeedCriterion verticalFeedCriterion) {

        return new IntroManager(userUISessionStorage, prefs, verticalFeedCriterion);
    }

    /**
     * Only a MenuActivity takes its toolbar flipper from the MenuController. The controller is
     * injected as Lazy, so it is created only on that branch; any other activity gets a
     * FakeToolbarFlipperManager.
     */
    @ActivityScope
    @Provides
    public ToolbarFlipperManager getToolbarViewFlipperHelper(Lazy<MenuController> menuControllerLazy) {
        if (activity instanceof MenuActivity) {
            return menuControllerLazy.get().getMenuToolbarFlipper();
        } else {
            return new FakeToolbarFlipperManager();
        }
    }

    /**
     * Returns the same Lifecycle as provideLifecycle, exposed under the named qualifier for
     * injection points that ask for it by name.
     */
    @Provides
    @Named(NAME_ACTIVITY_LIFECYCLE)
    public Lifecycle provideActivityLifecycle() {
        return activity.getLifecycle();
    }

    /**
     * The Activity argument comes from Bindings.bindActivity, so it is the same GarlaVelActivity
     * as the field; the ad factory builds the banner manager for that activity.
     */
    @Provides
    @ActivityScope
    public BannerAdManagerBase provideBannerAdManager(AdFactory adFactory, Activity activity) {
        return adFactory.instanceBannerManager(activity);
    }

    /**
     * Returns the pool already held by the BitmapPoolProvider instead of creating a new one. The
     * method is final, so a subclass cannot replace this binding.
     */
    @Provides
    @ActivityScope
    public final BitmapPool provideBitmapPool(BitmapPoolProvider bitmapPoolProvider) {
        return bitmapPoolProvider.getBitmapPool();
    }

    /**
     * Unscoped: each request calls getSupportFragmentManager on the activity again instead of
     * reusing an earlier result.
     */
    @Provides
    public FragmentManager provideFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    /**
     * The criterion is read when this binding is provided. isVerticalFeedV2Enabled true yields a
     * NewGalleryFactory and false yields an OldGalleryFactory.
     */
    @ActivityScope
    @Provides
    public GalleryFactory provideGalleryFactory(VerticalFeedCriterion verticalFeedCriterion) {
        if (verticalFeedCriterion.isVerticalFeedV2Enabled()) {
            return new NewGalleryFactory();
        } else {
            return new OldGalleryFactory();
        }
    }

    /**
     * Root binding; every activity-type entry in Bindings takes this instance as its source.
     */
    @Provides
    public GarlaVelActivity provideGarlaVelActivity() {
        return activity;
    }

    /**
     * Despite its name, this method provides the IntroManager. It builds it through
     * createIntroManager, so an override of that method takes effect here.
     */
    @ActivityScope
    @Provides
    public IntroManager provideIntroCriterion(
        UserUISessionStorage userUISessionStorage,
        Prefs prefs,
        VerticalFeedCriterion verticalFeedCriterion) {

        return createIntroManager(userUISessionStorage, prefs, verticalFeedCriterion);
    }

    /**
     * Unqualified Lifecycle binding; returns the activity's lifecycle on each request.
     */
    @Provides
    public Lifecycle provideLifecycle() {
        return activity.getLifecycle();
    }

    @Provides
    @ActivityScope
    public final ILongIntroViewController provideLongIntroViewController(
        FragmentManager fragmentManager,
        IntroManager introManager,
        GalleryViewProvider galleryViewProvider,
        InnerAnalytic innerAnalytic,
        TapInsteadSwipeCriterion tapInsteadSwipeCriterion,
        LongIntroCriterion longIntroCriterion) {

        ILongIntroViewController viewController;

        // Uses OnboardingGuide2ViewController only when the criterion asks for the guide intro;
        // otherwise FakeLongIntroViewController is returned, so this binding never yields null.
        if (longIntroCriterion.needToShowOnboardingGuide2Intro()) {
            // The tap-instead-of-swipe flag is read only on this branch and passed to the
            // constructor as a plain boolean. Later changes to the criterion therefore do not
            // reach a controller that already exists.
            final boolean tapInsteadSwipe = tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled();
            viewController = new OnboardingGuide2ViewController(fragmentManager,
                                                                introManager,
                                                                galleryViewProvider,
                                                                innerAnalytic,
                                                                tapInsteadSwipe);
        } else {
            viewController = new FakeLongIntroViewController();
        }

        return viewController;
    }

    @Provides
    @ActivityScope
    public final MenuBadgeController provideMenuBadgeController(
        MenuBadgeCriterion menuBadgeCriterion,
        Lazy<AuthSessionManager> authSessionManagerLazy,
        Lazy<GeoRequestsMenuBadgeRepository> geoRequestsMenuBadgeRepositoryLazy,
        Lazy<ChatsUnreadsMenuBadgeRepository> chatsUnreadsMenuBadgeRepositoryLazy,
        Lazy<NewsMenuBadgeRepository> newsMenuBadgeRepositoryLazy) {

        // All four dependencies are Lazy and resolved only inside this branch. When the badge is
        // disabled, this method creates neither the session manager nor any badge repository.
        if (menuBadgeCriterion.isMenuBadgeEnabled()) {
            return new MenuBadgeControllerImpl(authSessionManagerLazy.get(),
                                               geoRequestsMenuBadgeRepositoryLazy.get(),
                                               chatsUnreadsMenuBadgeRepositoryLazy.get(),
                                               newsMenuBadgeRepositoryLazy.get());
        }
        // A disabled badge falls back to FakeMenuBadgeController.
        return new FakeMenuBadgeController();
    }

    /**
     * Always builds an AnimatedMenuViewHolder. The activity parameter shadows the field; it is the
     * Activity binding, which Bindings maps to the same GarlaVelActivity.
     */
    @Provides
    @ActivityScope
    public final MenuViewHolder provideMenuViewHolder(
        Activity activity,
        MainMenuAdapter adapter,
        UnreadCountMessagesUpdater unreadCountMessagesUpdater,
        MenuActionsDirector menuActionsDirector,
        MenuToolbarResourcesHolder menuToolbarResourcesHolder,
        FeaturedCollectiveTabsInMenuCriterion featuredCollectiveTabsInMenuCriterion,
        NewSectionNamesCriterion newSectionNamesCriterion, MenuItemsProvider menuItemsProvider,
        RecommendedFeedCriterion recommendedFeedCriterion,
        ExploreMainPageCriterion exploreMainPageCriterion) {

        return new AnimatedMenuViewHolder(activity,
                                          adapter,
                                          unreadCountMessagesUpdater,
                                          menuActionsDirector,
                                          menuToolbarResourcesHolder,
                                          featuredCollectiveTabsInMenuCriterion,
                                          newSectionNamesCriterion,
                                          menuItemsProvider,
                                          recommendedFeedCriterion,
                                          exploreMainPageCriterion);
    }

    /**
     * MenuIntentHandler is Lazy and resolved only for a MenuActivity. Any other activity gets a
     * NonMenuNavigationControllerProxy built directly from the field.
     */
    @ActivityScope
    @Provides
    public NavigationControllerProxy provideNavigatorControllerProxy(Lazy<MenuIntentHandler> menuIntentHandlerLazy) {
        if (activity instanceof MenuActivity) {
            return new MenuNavigationControllerProxy(menuIntentHandlerLazy.get());
        } else {
            return new NonMenuNavigationControllerProxy(activity);
        }
    }

    @Provides
    @ActivityScope
    public RxActivityResultManager provideRxActivityResultManager() {
        // Creates a new manager here rather than taking one from the activity.
        return new RxActivityResultManager();
    }

    @Provides
    @ActivityScope
    public SmsContentShareTitleDecorator provideSmsContentShareTitleDecorator(
        Context context, GarlaVelAppExperimentsHelper experimentsHelper) {
        // The SMS-text experiment decides which decorator is built; both decorators receive the
        // same Context.
        return experimentsHelper.getSmsText().isCustomContentSmsSharingTitleEnabled() ?
               new CustomSmsContentShareTitleDecorator(context) : new DefaultSmsContentShareTitleDecorator(context);
    }

    @Provides
    @ActivityScope
    public SplashProgressPresenter provideSplashProgressPresenter(
        Lazy<DefaultSplashProgressPresenter> defaultSplashProgressPresenterLazy,
        Lazy<KekeSplashPresenter> kekeSplashPresenterLazy) {

        // Project.getCurrent() picks the splash presenter: KEKE_DE gets KekeSplashPresenter and
        // every other project gets the default one. Both are Lazy, so only the chosen presenter is
        // built.
        switch (Project.getCurrent()) {
            case KEKE_DE:
                return kekeSplashPresenterLazy.get();
            default:
                return defaultSplashProgressPresenterLazy.get();
        }
    }

    @Provides
    public TaskManager provideTaskManager() {
        // Delegates to the activity's own TaskManager; unscoped, so each request asks the activity
        // again.
        return this.activity.getTaskManager();
    }

    /**
     * The activity's coordinator of the new navigation: every flow is served by its router
     * implementation over the activity's AppRouter (NavigationModule).
     */
    @Provides
    @ActivityScope
    public MainCoordinator provideMainCoordinator(AppCompatActivity activity,
                                                  AppRouter router,
                                                  com.github.terrakok.cicerone.NavigatorHolder navigatorHolder,
                                                  AuthSessionManager authSessionManager,
                                                  GeoCriterion geoCriterion,
                                                  NotificationCounterManagerDelegate counters,
                                                  AnonCollectiveCriterion anonCollectiveCriterion) {
        // Every router and navigator is created here around the one AppRouter and passed to
        // MainCoordinator in this fixed order. ProfileFlowRouter and RouterMenuNavigator also
        // receive the AuthSessionManager. ActivityGalleryNavigator and RouterMenuNavigator also
        // receive the activity. Only RouterMenuNavigator receives the geo criterion, the
        // notification counters and the anon collective criterion.
        return new MainCoordinator(activity, router, navigatorHolder,
                                   new RouterExploreNavigator(router),
                                   new ProfileFlowRouter(router, authSessionManager),
                                   new RouterFeedNavigator(router),
                                   new RouterCommentsNavigator(router),
                                   new ActivityGalleryNavigator(activity, router),
                                   new CounterFlowRouter(router),
                                   new ReportFlowRouter(router),
                                   new ChatFlowRouter(router),
                                   new StudioFlowRouter(router),
                                   new RouterOnboardingNavigator(router),
                                   new AuthFlowRouter(router),
                                   new RouterMenuNavigator(authSessionManager, geoCriterion, activity, counters,
                                                           anonCollectiveCriterion, router));
    }

    @Provides
    public FeaturesInfoDialogLauncher provideFeaturesInfoDialogLauncher() {
        // Unscoped, so each injection receives a new DefaultFeaturesInfoDialogLauncher.
        return new DefaultFeaturesInfoDialogLauncher();
    }

    /**
     * Maps each supertype and interface of GarlaVelActivity to the single activity instance.
     * Injecting Activity, FragmentActivity, LifecycleOwner or the others therefore always yields
     * the same object.
     */
    @dagger.Module
    public abstract class Bindings {
        @Binds
        public abstract ActionBarHolder bindActionBarHolder(GarlaVelActivity activity);

        @Binds
        public abstract Activity bindActivity(GarlaVelActivity activity);

        @Binds
        public abstract ActivitySubscriber bindActivitySubscriber(GarlaVelActivity activity);

        @Binds
        public abstract AppCompatActivity bindAppCompatActivity(GarlaVelActivity activity);

        /**
         * The parameter name differs from the entries above, but the source is still the one
         * GarlaVelActivity binding.
         */
        @Binds
        public abstract BaseActivity bindBaseActivity(GarlaVelActivity baseActivity);

        @Binds
        public abstract FragmentActivity bindFragmentActivity(GarlaVelActivity baseActivity);

        /**
         * LifecycleOwner resolves to the activity, whose getLifecycle is the same source that
         * provideLifecycle reads.
         */
        @Binds
        public abstract LifecycleOwner bindLifecycleOwner(GarlaVelActivity baseActivity);

        /**
         * Binds androidx.core ComponentActivity, whatever the method name says.
         */
        @Binds
        public abstract ComponentActivity bindSupportActivity(GarlaVelActivity activity);

        /**
         * Unlike the entries above, this binds an interface to a separate implementation class,
         * ActivityViewStatesHolderImpl, rather than to the activity.
         */
        @Binds
        public abstract ActivityViewStateHolder bindViewStateHolder(ActivityViewStatesHolderImpl impl);

        /**
         * ExploreNavigator and the MenuNavigator below both resolve to the MainCoordinator from
         * provideMainCoordinator. Injecting either interface therefore yields that coordinator,
         * not a separate navigator.
         */
        @Binds
        public abstract ExploreNavigator bindExploreNavigator(MainCoordinator coordinator);

        @Binds
        public abstract MenuNavigator bindMenuNavigator(MainCoordinator coordinator);

        /**
         * Two different types share the simple name BanPopupController. The imported
         * mobi.garlavel.bans.user class is the source, and requests for ban.BanPopupController
         * receive it; writing the return type fully qualified keeps the two types apart.
         */
        @Binds
        public abstract ban.BanPopupController bindBanPopupController(BanPopupController controller);
    }
}
