/*
 * Dagger Factory that builds NewExoAVContentViewController from twenty-five Providers, one for
 * each constructor parameter and in the same order. get() asks every provider for a value at call
 * time and passes the results to newInstance, which calls the injected constructor, so each get()
 * returns a new controller. create wraps a set of providers into a factory, and newInstance builds
 * a controller directly from ready values without any providers. Apart from the providers, the
 * factory holds no state.
 */
package mobi.garlavel.gallery_new.items.controllers.exo;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.controllers.SoundController;
import mobi.garlavel.audio.AudioController;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.items.controllers.exo.presenter.subtitles.SubtitlesButtonPresenter;
import mobi.garlavel.gallery.sideTapController.SideTapController;
import mobi.garlavel.gallery.thumb.WithoutThumbnailsVideoCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSingleExoPlayerPresenter;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;

@DaggerGenerated
public final class NewExoAVContentViewController_Factory implements Factory<NewExoAVContentViewController> {
    /**
     * Supplies the item event listener, which the controller forwards to its base constructor.
     */
    private final Provider<NewGalleryViewItemEventListener> listenerProvider;

    /**
     * Supplies the gallery fragment, which is forwarded to the base constructor.
     */
    private final Provider<NewGalleryFragment> fragmentProvider;

    /**
     * Supplies the activity. It goes to the base, and the controller later uses its window to set
     * and clear the keep-screen-on flag.
     */
    private final Provider<FragmentActivity> activityProvider;

    /**
     * Supplies the author header criterion, which is forwarded to the base constructor.
     */
    private final Provider<NewAuthorHeaderTypeCriterion> authorHeaderCriterionProvider;

    /**
     * Supplies the analytics events manager, which is forwarded to the base constructor.
     */
    private final Provider<GalleryAnalyticsEventsManager> analyticsManagerProvider;

    /**
     * Supplies the thumbnail view controller, which is forwarded to the base constructor.
     */
    private final Provider<NewThumbViewController> thumbControllerProvider;

    /**
     * Supplies the content download connection observable, which is forwarded to the base
     * constructor.
     */
    private final Provider<ContentDownloadConnectionObservable> connectionObservableProvider;

    /**
     * Supplies the subscribe button controller, which is forwarded to the base constructor.
     */
    private final Provider<NewSubscribeButtonViewController> subscribeButtonControllerProvider;

    /**
     * Supplies the adapter item delegate, which is forwarded to the base constructor.
     */
    private final Provider<AdapterItemDelegate> adapterDelegateProvider;

    /**
     * Supplies the media cache manager, which is forwarded to the base constructor.
     */
    private final Provider<MediaCacheManager> mediaCacheManagerProvider;

    /**
     * Supplies the audio controller. The controller keeps this one itself to register its device
     * volume listener.
     */
    private final Provider<AudioController> audioControllerProvider;

    /**
     * Supplies the sound controller. The controller keeps this one itself as the store for the
     * sound-enabled flag.
     */
    private final Provider<SoundController> soundControllerProvider;

    /**
     * Supplies the pager scroll notifier, which is forwarded to the base constructor.
     */
    private final Provider<NewPagerScrollNotifier> scrollNotifierProvider;

    /**
     * Supplies the single exo player presenter, which is forwarded to the base constructor.
     */
    private final Provider<NewSingleExoPlayerPresenter> singlePlayerPresenterProvider;

    /**
     * Supplies the blur item controller factory, which is forwarded to the base constructor.
     */
    private final Provider<NewBlurItemControllerFactory> blurFactoryProvider;

    /**
     * Supplies the thumbnail decorator factory, which is forwarded to the base constructor.
     */
    private final Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider;

    /**
     * Supplies the header actions presenter, which is forwarded to the base constructor.
     */
    private final Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider;

    /**
     * Supplies the subtitles button presenter. The controller keeps this one itself and attaches
     * it with the subtitle URL bundle.
     */
    private final Provider<SubtitlesButtonPresenter> subtitlesPresenterProvider;

    /**
     * Supplies the force update criterion. The controller passes it to the base after the viewed
     * time manager.
     */
    private final Provider<ForceUpdateCriterion> forceUpdateCriterionProvider;

    /**
     * Supplies the bottom panel presenter, which is forwarded to the base constructor.
     */
    private final Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider;

    /**
     * Supplies the layout provider. It goes to the base, and getLayoutId reads the AV layout from
     * it.
     */
    private final Provider<ItemsLayoutProvider> layoutProviderProvider;

    /**
     * Supplies the item touch presenter, which is forwarded to the base constructor.
     */
    private final Provider<ItemTouchPresenter> touchPresenterProvider;

    /**
     * Supplies the content viewed time manager, which is forwarded to the base constructor.
     */
    private final Provider<ContentViewedTimeManager> viewedTimeManagerProvider;

    /**
     * Supplies the side-tap controller. The controller keeps this one itself to register the sound
     * button as a click interceptor.
     */
    private final Provider<SideTapController> sideTapControllerProvider;

    /**
     * Supplies the without-thumbnails video criterion, which is the last argument forwarded to the
     * base constructor.
     */
    private final Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsCriterionProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved until get() runs.
     */
    public NewExoAVContentViewController_Factory(Provider<NewGalleryViewItemEventListener> listenerProvider,
                                                 Provider<NewGalleryFragment> fragmentProvider,
                                                 Provider<FragmentActivity> activityProvider,
                                                 Provider<NewAuthorHeaderTypeCriterion> authorHeaderCriterionProvider,
                                                 Provider<GalleryAnalyticsEventsManager> analyticsManagerProvider,
                                                 Provider<NewThumbViewController> thumbControllerProvider,
                                                 Provider<ContentDownloadConnectionObservable> connectionObservableProvider,
                                                 Provider<NewSubscribeButtonViewController> subscribeButtonControllerProvider,
                                                 Provider<AdapterItemDelegate> adapterDelegateProvider,
                                                 Provider<MediaCacheManager> mediaCacheManagerProvider,
                                                 Provider<AudioController> audioControllerProvider,
                                                 Provider<SoundController> soundControllerProvider,
                                                 Provider<NewPagerScrollNotifier> scrollNotifierProvider,
                                                 Provider<NewSingleExoPlayerPresenter> singlePlayerPresenterProvider,
                                                 Provider<NewBlurItemControllerFactory> blurFactoryProvider,
                                                 Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
                                                 Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
                                                 Provider<SubtitlesButtonPresenter> subtitlesPresenterProvider,
                                                 Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
                                                 Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
                                                 Provider<ItemsLayoutProvider> layoutProviderProvider,
                                                 Provider<ItemTouchPresenter> touchPresenterProvider,
                                                 Provider<ContentViewedTimeManager> viewedTimeManagerProvider,
                                                 Provider<SideTapController> sideTapControllerProvider,
                                                 Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsCriterionProvider) {
        this.listenerProvider = listenerProvider;
        this.fragmentProvider = fragmentProvider;
        this.activityProvider = activityProvider;
        this.authorHeaderCriterionProvider = authorHeaderCriterionProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.thumbControllerProvider = thumbControllerProvider;
        this.connectionObservableProvider = connectionObservableProvider;
        this.subscribeButtonControllerProvider = subscribeButtonControllerProvider;
        this.adapterDelegateProvider = adapterDelegateProvider;
        this.mediaCacheManagerProvider = mediaCacheManagerProvider;
        this.audioControllerProvider = audioControllerProvider;
        this.soundControllerProvider = soundControllerProvider;
        this.scrollNotifierProvider = scrollNotifierProvider;
        this.singlePlayerPresenterProvider = singlePlayerPresenterProvider;
        this.blurFactoryProvider = blurFactoryProvider;
        this.thumbDecoratorFactoryProvider = thumbDecoratorFactoryProvider;
        this.headerActionsPresenterProvider = headerActionsPresenterProvider;
        this.subtitlesPresenterProvider = subtitlesPresenterProvider;
        this.forceUpdateCriterionProvider = forceUpdateCriterionProvider;
        this.bottomPanelPresenterProvider = bottomPanelPresenterProvider;
        this.layoutProviderProvider = layoutProviderProvider;
        this.touchPresenterProvider = touchPresenterProvider;
        this.viewedTimeManagerProvider = viewedTimeManagerProvider;
        this.sideTapControllerProvider = sideTapControllerProvider;
        this.withoutThumbnailsCriterionProvider = withoutThumbnailsCriterionProvider;
    }

    /**
     * Each call resolves all twenty-five providers again. Whether a provider returns a shared or a
     * fresh object depends on how its binding is scoped. Every parameter has a distinct type, so
     * an argument out of order would fail to compile rather than silently swap two values.
     */
    @Override
    public NewExoAVContentViewController get() {
        return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), authorHeaderCriterionProvider.get(), analyticsManagerProvider.get(), thumbControllerProvider.get(), connectionObservableProvider.get(), subscribeButtonControllerProvider.get(), adapterDelegateProvider.get(), mediaCacheManagerProvider.get(), audioControllerProvider.get(), soundControllerProvider.get(), scrollNotifierProvider.get(), singlePlayerPresenterProvider.get(), blurFactoryProvider.get(), thumbDecoratorFactoryProvider.get(), headerActionsPresenterProvider.get(), subtitlesPresenterProvider.get(), forceUpdateCriterionProvider.get(), bottomPanelPresenterProvider.get(), layoutProviderProvider.get(), touchPresenterProvider.get(), viewedTimeManagerProvider.get(), sideTapControllerProvider.get(), withoutThumbnailsCriterionProvider.get());
    }

    /**
     * Static entry point that wraps the given providers in a new factory. The parameter order is
     * the same as the constructor's and get()'s.
     */
    public static  NewExoAVContentViewController_Factory create(Provider<NewGalleryViewItemEventListener> listenerProvider,
                                                                Provider<NewGalleryFragment> fragmentProvider,
                                                                Provider<FragmentActivity> activityProvider,
                                                                Provider<NewAuthorHeaderTypeCriterion> authorHeaderCriterionProvider,
                                                                Provider<GalleryAnalyticsEventsManager> analyticsManagerProvider,
                                                                Provider<NewThumbViewController> thumbControllerProvider,
                                                                Provider<ContentDownloadConnectionObservable> connectionObservableProvider,
                                                                Provider<NewSubscribeButtonViewController> subscribeButtonControllerProvider,
                                                                Provider<AdapterItemDelegate> adapterDelegateProvider,
                                                                Provider<MediaCacheManager> mediaCacheManagerProvider,
                                                                Provider<AudioController> audioControllerProvider,
                                                                Provider<SoundController> soundControllerProvider,
                                                                Provider<NewPagerScrollNotifier> scrollNotifierProvider,
                                                                Provider<NewSingleExoPlayerPresenter> singlePlayerPresenterProvider,
                                                                Provider<NewBlurItemControllerFactory> blurFactoryProvider,
                                                                Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
                                                                Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
                                                                Provider<SubtitlesButtonPresenter> subtitlesPresenterProvider,
                                                                Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
                                                                Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
                                                                Provider<ItemsLayoutProvider> layoutProviderProvider,
                                                                Provider<ItemTouchPresenter> touchPresenterProvider,
                                                                Provider<ContentViewedTimeManager> viewedTimeManagerProvider,
                                                                Provider<SideTapController> sideTapControllerProvider,
                                                                Provider<WithoutThumbnailsVideoCriterion> withoutThumbnailsCriterionProvider) {
        return new NewExoAVContentViewController_Factory(listenerProvider, fragmentProvider, activityProvider, authorHeaderCriterionProvider, analyticsManagerProvider, thumbControllerProvider, connectionObservableProvider, subscribeButtonControllerProvider, adapterDelegateProvider, mediaCacheManagerProvider, audioControllerProvider, soundControllerProvider, scrollNotifierProvider, singlePlayerPresenterProvider, blurFactoryProvider, thumbDecoratorFactoryProvider, headerActionsPresenterProvider, subtitlesPresenterProvider, forceUpdateCriterionProvider, bottomPanelPresenterProvider, layoutProviderProvider, touchPresenterProvider, viewedTimeManagerProvider, sideTapControllerProvider, withoutThumbnailsCriterionProvider);
    }

    /**
     * Builds a controller straight from already resolved values, with no provider lookup. The
     * arguments are passed unchanged in the constructor's parameter order.
     */
    public static NewExoAVContentViewController newInstance(NewGalleryViewItemEventListener listener,
                                                            NewGalleryFragment fragment,
                                                            FragmentActivity activity,
                                                            NewAuthorHeaderTypeCriterion authorHeaderCriterion,
                                                            GalleryAnalyticsEventsManager analyticsEventsManager,
                                                            NewThumbViewController thumbViewController,
                                                            ContentDownloadConnectionObservable contentDownloadConnectionObservable,
                                                            NewSubscribeButtonViewController subscribeButtonViewController,
                                                            AdapterItemDelegate adapterItemDelegate,
                                                            MediaCacheManager mediaCacheManager,
                                                            AudioController audioController,
                                                            SoundController soundController,
                                                            NewPagerScrollNotifier pagerScrollNotifier,
                                                            NewSingleExoPlayerPresenter singleExoPlayerPresenter,
                                                            NewBlurItemControllerFactory blurItemControllerFactory,
                                                            NewThumbDecoratorFactory thumbDecoratorFactory,
                                                            NewHeaderActionsPresenter headerActionsPresenter,
                                                            SubtitlesButtonPresenter subtitlesButtonPresenter,
                                                            ForceUpdateCriterion forceUpdateCriterion,
                                                            GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
                                                            ItemsLayoutProvider itemsLayoutProvider,
                                                            ItemTouchPresenter itemTouchPresenter,
                                                            ContentViewedTimeManager contentViewedTimeManager,
                                                            SideTapController sideTapController,
                                                            WithoutThumbnailsVideoCriterion withoutThumbnailsVideoCriterion) {
        return new NewExoAVContentViewController(listener, fragment, activity, authorHeaderCriterion, analyticsEventsManager, thumbViewController, contentDownloadConnectionObservable, subscribeButtonViewController, adapterItemDelegate, mediaCacheManager, audioController, soundController, pagerScrollNotifier, singleExoPlayerPresenter, blurItemControllerFactory, thumbDecoratorFactory, headerActionsPresenter, subtitlesButtonPresenter, forceUpdateCriterion, bottomPanelPresenter, itemsLayoutProvider, itemTouchPresenter, contentViewedTimeManager, sideTapController, withoutThumbnailsVideoCriterion);
    }
}
