/*
 * Supplies NewPosterContentViewController instances to Dagger from twenty injected providers. The
 * object graph calls create() once with the providers, then calls get() whenever a controller is
 * needed. get() asks each provider for one value and hands all twenty to newInstance(), which runs
 * the controller's constructor. The factory keeps no state beyond the providers it holds, so each
 * get() builds a new controller. Whether its dependencies are new or shared depends on how each
 * provider is bound. newInstance() can also be called directly with resolved dependencies,
 * bypassing the providers entirely.
 */
package mobi.garlavel.gallery_new.items.controllers;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.poster.PosterImageProvider;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;

/**
 * Dagger's Factory extends javax.inject Provider, so this object can stand anywhere a
 * Provider<NewPosterContentViewController> is expected, including as an input to another factory's
 * get().
 */
@DaggerGenerated
public final class NewPosterContentViewController_Factory implements Factory<NewPosterContentViewController> {
    /**
     * Each field holds a provider, not a value, so dependencies are resolved only when get() runs,
     * not when the factory is built. The twenty fields match the controller's constructor
     * parameters one to one, in the same order.
     */
    private final Provider<NewGalleryViewItemEventListener> listenerProvider;

    /**
     * The fragment and the hosting activity come from separate providers and are resolved
     * independently in get(); nothing in this factory checks that they belong together.
     */
    private final Provider<NewGalleryFragment> fragmentProvider;

    /**
     * The plain FragmentActivity type is requested rather than a specific activity subclass, so
     * whatever the graph binds to FragmentActivity is what the controller receives.
     */
    private final Provider<FragmentActivity> activityProvider;

    private final Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider;

    private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

    private final Provider<NewThumbViewController> thumbViewControllerProvider;

    private final Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider;

    private final Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider;

    private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

    private final Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider;

    private final Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider;

    private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

    /**
     * The poster image provider and, further down, the items layout provider are the two
     * dependencies that NewVideoContentViewController's constructor does not take. The other
     * eighteen appear there too, while the MediaCacheManager that the video controller needs is
     * not requested here.
     */
    private final Provider<PosterImageProvider> posterImageProviderProvider;

    private final Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider;

    private final Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider;

    private final Provider<ItemsLayoutProvider> itemsLayoutProviderProvider;

    private final Provider<ItemTouchPresenter> itemTouchPresenterProvider;

    private final Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider;

    private final Provider<ForceUpdateCriterion> forceUpdateCriterionProvider;

    private final Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsVideoCriterionProvider;

    /**
     * Stores the providers without calling them, so building the factory never creates any
     * dependency. A null provider is not checked here and would only surface on the first get().
     */
    public NewPosterContentViewController_Factory(
            Provider<NewGalleryViewItemEventListener> listenerProvider,
            Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
            Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
            Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
            Provider<NewThumbViewController> thumbViewControllerProvider,
            Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider,
            Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider,
            Provider<AdapterItemDelegate> adapterItemDelegateProvider,
            Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
            Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
            Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
            Provider<PosterImageProvider> posterImageProviderProvider,
            Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
            Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
            Provider<ItemsLayoutProvider> itemsLayoutProviderProvider,
            Provider<ItemTouchPresenter> itemTouchPresenterProvider,
            Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
            Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
            Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsVideoCriterionProvider) {
        // Plain assignments into final fields, so the set of providers is fixed for the factory's
        // whole lifetime and may be shared across every get() call.
        this.listenerProvider = listenerProvider;
        this.fragmentProvider = fragmentProvider;
        this.activityProvider = activityProvider;
        this.authorHeaderTypeCriterionProvider = authorHeaderTypeCriterionProvider;
        this.analyticsEventsManagerProvider = analyticsEventsManagerProvider;
        this.thumbViewControllerProvider = thumbViewControllerProvider;
        this.contentDownloadConnectionObservableProvider = contentDownloadConnectionObservableProvider;
        this.subscribeButtonViewControllerProvider = subscribeButtonViewControllerProvider;
        this.adapterItemDelegateProvider = adapterItemDelegateProvider;
        this.blurItemControllerFactoryProvider = blurItemControllerFactoryProvider;
        this.thumbDecoratorFactoryProvider = thumbDecoratorFactoryProvider;
        this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
        this.posterImageProviderProvider = posterImageProviderProvider;
        this.headerActionsPresenterProvider = headerActionsPresenterProvider;
        this.bottomPanelPresenterProvider = bottomPanelPresenterProvider;
        this.itemsLayoutProviderProvider = itemsLayoutProviderProvider;
        this.itemTouchPresenterProvider = itemTouchPresenterProvider;
        this.contentViewedTimeManagerProvider = contentViewedTimeManagerProvider;
        this.forceUpdateCriterionProvider = forceUpdateCriterionProvider;
        this.withoutThumbnailsVideoCriterionProvider = withoutThumbnailsVideoCriterionProvider;
    }

    /**
     * Overrides Provider.get(), the method Dagger calls for each request of the controller; it
     * never caches the built controller, so caching would have to come from a scope outside this
     * class.
     */
    @Override
    public NewPosterContentViewController get() {
        // Calls each provider exactly once per controller, left to right in constructor-parameter
        // order. If any provider throws, construction stops there and later providers are never
        // asked. Providers already called have still produced their values.
        return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), authorHeaderTypeCriterionProvider.get(), analyticsEventsManagerProvider.get(), thumbViewControllerProvider.get(), contentDownloadConnectionObservableProvider.get(), subscribeButtonViewControllerProvider.get(), adapterItemDelegateProvider.get(), blurItemControllerFactoryProvider.get(), thumbDecoratorFactoryProvider.get(), pagerScrollNotifierProvider.get(), posterImageProviderProvider.get(), headerActionsPresenterProvider.get(), bottomPanelPresenterProvider.get(), itemsLayoutProviderProvider.get(), itemTouchPresenterProvider.get(), contentViewedTimeManagerProvider.get(), forceUpdateCriterionProvider.get(), withoutThumbnailsVideoCriterionProvider.get());
    }

    /**
     * Static counterpart of the constructor with the same twenty parameters in the same order; it
     * adds no checks or defaults, so create(...) and the constructor give equal factories.
     */
    public static NewPosterContentViewController_Factory create(
            Provider<NewGalleryViewItemEventListener> listenerProvider,
            Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
            Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
            Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
            Provider<NewThumbViewController> thumbViewControllerProvider,
            Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider,
            Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider,
            Provider<AdapterItemDelegate> adapterItemDelegateProvider,
            Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
            Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
            Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
            Provider<PosterImageProvider> posterImageProviderProvider,
            Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
            Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
            Provider<ItemsLayoutProvider> itemsLayoutProviderProvider,
            Provider<ItemTouchPresenter> itemTouchPresenterProvider,
            Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
            Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
            Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsVideoCriterionProvider) {
        // Forwards the providers unchanged; reordering the arguments here must match the
        // constructor's parameter order exactly.
        return new NewPosterContentViewController_Factory(listenerProvider, fragmentProvider, activityProvider, authorHeaderTypeCriterionProvider, analyticsEventsManagerProvider, thumbViewControllerProvider, contentDownloadConnectionObservableProvider, subscribeButtonViewControllerProvider, adapterItemDelegateProvider, blurItemControllerFactoryProvider, thumbDecoratorFactoryProvider, pagerScrollNotifierProvider, posterImageProviderProvider, headerActionsPresenterProvider, bottomPanelPresenterProvider, itemsLayoutProviderProvider, itemTouchPresenterProvider, contentViewedTimeManagerProvider, forceUpdateCriterionProvider, withoutThumbnailsVideoCriterionProvider);
    }

    /**
     * Builds a controller from already-resolved dependencies, so a caller holding instances rather
     * than providers can construct one with the same argument order without wrapping each value in
     * a Provider.
     */
    public static NewPosterContentViewController newInstance(
            NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
            FragmentActivity activity, NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
            GalleryAnalyticsEventsManager analyticsEventsManager,
            NewThumbViewController thumbViewController,
            ContentDownloadConnectionObservable contentDownloadConnectionObservable,
            NewSubscribeButtonViewController subscribeButtonViewController,
            AdapterItemDelegate adapterItemDelegate,
            NewBlurItemControllerFactory blurItemControllerFactory, NewThumbDecoratorFactory thumbDecoratorFactory,
            NewPagerScrollNotifier pagerScrollNotifier, PosterImageProvider posterImageProvider,
            NewHeaderActionsPresenter headerActionsPresenter,
            GarlaVelItemBottomPanelPresenter bottomPanelPresenter, ItemsLayoutProvider itemsLayoutProvider,
            ItemTouchPresenter itemTouchPresenter, ContentViewedTimeManager contentViewedTimeManager,
            ForceUpdateCriterion forceUpdateCriterion,
            WithoutThumbnailsVideoCriterion withoutThumbnailsVideoCriterion) {
        // Passes the twenty arguments straight through to the constructor. Each parameter here has
        // a different declared type, so Java's type checking rejects most accidental swaps.
        return new NewPosterContentViewController(listener, fragment, activity, authorHeaderTypeCriterion, analyticsEventsManager, thumbViewController, contentDownloadConnectionObservable, subscribeButtonViewController, adapterItemDelegate, blurItemControllerFactory, thumbDecoratorFactory, pagerScrollNotifier, posterImageProvider, headerActionsPresenter, bottomPanelPresenter, itemsLayoutProvider, itemTouchPresenter, contentViewedTimeManager, forceUpdateCriterion, withoutThumbnailsVideoCriterion);
    }
}
