/*
 * Produces the CommentsPresenter<Comment> binding through ApiModule.provideCommentsPresenter. The
 * component supplies one Provider per collaborator. get() turns most of them into DoubleCheck
 * Lazies before the module call, so the presenter can be constructed while its source, ad
 * managers, trackers, adapter and scheduler do not exist yet. Each Lazy builds its object on the
 * first get() and reuses it afterwards. Fresh wrappers are made for every presenter, so memoized
 * collaborators are never shared between two presenters through this factory. The module's result
 * is null-checked.
 */
package ads;

import adapter.AdapterController;
import adcore.AdImpressionTracker;
import co.milavia.bricks.ads.NativeAdManager;
import adcore.NativeAdSettings;
import adtracking.BannerAdTracker;
import carousel.CarouselState;
import com.miteza.webview.WebViewManager;
import commentsads.CommentsAdsConfig;
import commentsfeed.CommentsPreloader;
import commentsfeed.CommentsPresenter;
import commentssource.CommentsSource;
import diff.DiffProcessor;
import mobi.garlavel.rest.content.Comment;
import scheduling.AdScheduler;
import sourcetype.SourceType;

public final class CommentsPresenterProvider implements dagger.internal.Factory<CommentsPresenter<Comment>> {
    private final ApiModule module;
    /**
     * Wrapped lazily in get(), so no CommentsSource is created while the presenter is being built.
     */
    private final javax.inject.Provider<CommentsSource> sourceProvider;
    private final javax.inject.Provider<NativeAdManager> nativeAdManagerProvider;
    private final javax.inject.Provider<BannerAdTracker> bannerAdTrackerProvider;
    private final javax.inject.Provider<AdImpressionTracker> impressionTrackerProvider;
    /**
     * Typed to Comment, like the adapter controller below. Both must use the presenter's element
     * type, or the module call no longer compiles.
     */
    private final javax.inject.Provider<DiffProcessor<Comment>> diffProcessorProvider;
    private final javax.inject.Provider<AdapterController<Comment>> adapterControllerProvider;
    private final javax.inject.Provider<WebViewManager> webViewManagerProvider;
    private final javax.inject.Provider<CommentsPreloader> preloadLoaderProvider;
    private final javax.inject.Provider<CarouselState> carouselStateProvider;
    private final javax.inject.Provider<AdScheduler> schedulerProvider;
    /**
     * One of the Providers called directly in get(). A failure building the ads config stops
     * presenter creation.
     */
    private final javax.inject.Provider<CommentsAdsConfig> adsConfigProvider;
    private final javax.inject.Provider<SourceType> sourceTypeProvider;
    /**
     * Resolved eagerly after the Lazy for sourceType is made. It is the last Provider called
     * during get().
     */
    private final javax.inject.Provider<NativeAdSettings> nativeAdSettingsProvider;

    /**
     * Stores the Providers only. No Provider.get() runs here.
     */
    public CommentsPresenterProvider(ApiModule module, javax.inject.Provider<CommentsSource> sourceProvider, javax.inject.Provider<NativeAdManager> nativeAdManagerProvider, javax.inject.Provider<BannerAdTracker> bannerAdTrackerProvider, javax.inject.Provider<AdImpressionTracker> impressionTrackerProvider, javax.inject.Provider<DiffProcessor<Comment>> diffProcessorProvider, javax.inject.Provider<AdapterController<Comment>> adapterControllerProvider, javax.inject.Provider<WebViewManager> webViewManagerProvider, javax.inject.Provider<CommentsPreloader> preloadLoaderProvider, javax.inject.Provider<CarouselState> carouselStateProvider, javax.inject.Provider<AdScheduler> schedulerProvider, javax.inject.Provider<CommentsAdsConfig> adsConfigProvider, javax.inject.Provider<SourceType> sourceTypeProvider, javax.inject.Provider<NativeAdSettings> nativeAdSettingsProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.nativeAdManagerProvider = nativeAdManagerProvider;
        this.bannerAdTrackerProvider = bannerAdTrackerProvider;
        this.impressionTrackerProvider = impressionTrackerProvider;
        this.diffProcessorProvider = diffProcessorProvider;
        this.adapterControllerProvider = adapterControllerProvider;
        this.webViewManagerProvider = webViewManagerProvider;
        this.preloadLoaderProvider = preloadLoaderProvider;
        this.carouselStateProvider = carouselStateProvider;
        this.schedulerProvider = schedulerProvider;
        this.adsConfigProvider = adsConfigProvider;
        this.sourceTypeProvider = sourceTypeProvider;
        this.nativeAdSettingsProvider = nativeAdSettingsProvider;
    }

    @Override
    public CommentsPresenter<Comment> get() {
        // DoubleCheck.lazy never invokes its Provider, so only adsConfigProvider and then
        // nativeAdSettingsProvider can throw during this call. Each call creates new wrappers
        // around the same Providers, so a second presenter gets its own handles and builds its own
        // collaborators unless their bindings are shared upstream.
        return provideCommentsPresenter(module, dagger.internal.DoubleCheck.lazy(sourceProvider), dagger.internal.DoubleCheck.lazy(nativeAdManagerProvider), dagger.internal.DoubleCheck.lazy(bannerAdTrackerProvider), dagger.internal.DoubleCheck.lazy(impressionTrackerProvider), dagger.internal.DoubleCheck.lazy(diffProcessorProvider), dagger.internal.DoubleCheck.lazy(adapterControllerProvider), dagger.internal.DoubleCheck.lazy(webViewManagerProvider), dagger.internal.DoubleCheck.lazy(preloadLoaderProvider), dagger.internal.DoubleCheck.lazy(carouselStateProvider), dagger.internal.DoubleCheck.lazy(schedulerProvider), adsConfigProvider.get(), dagger.internal.DoubleCheck.lazy(sourceTypeProvider), nativeAdSettingsProvider.get());
    }

    /**
     * Static wiring entry with the constructor's long argument order. Many neighbours have
     * different generic types, but the caller still has to keep positions aligned.
     */
    public static CommentsPresenterProvider create(ApiModule module, javax.inject.Provider<CommentsSource> sourceProvider, javax.inject.Provider<NativeAdManager> nativeAdManagerProvider, javax.inject.Provider<BannerAdTracker> bannerAdTrackerProvider, javax.inject.Provider<AdImpressionTracker> impressionTrackerProvider, javax.inject.Provider<DiffProcessor<Comment>> diffProcessorProvider, javax.inject.Provider<AdapterController<Comment>> adapterControllerProvider, javax.inject.Provider<WebViewManager> webViewManagerProvider, javax.inject.Provider<CommentsPreloader> preloadLoaderProvider, javax.inject.Provider<CarouselState> carouselStateProvider, javax.inject.Provider<AdScheduler> schedulerProvider, javax.inject.Provider<CommentsAdsConfig> adsConfigProvider, javax.inject.Provider<SourceType> sourceTypeProvider, javax.inject.Provider<NativeAdSettings> nativeAdSettingsProvider) {
        return new CommentsPresenterProvider(module, sourceProvider, nativeAdManagerProvider, bannerAdTrackerProvider, impressionTrackerProvider, diffProcessorProvider, adapterControllerProvider, webViewManagerProvider, preloadLoaderProvider, carouselStateProvider, schedulerProvider, adsConfigProvider, sourceTypeProvider, nativeAdSettingsProvider);
    }


    /**
     * Forwards thirteen inputs to ApiModule.provideCommentsPresenter in the same order. Only
     * adsConfig and nativeAdSettings are resolved. The other eleven, including source and
     * sourceType, are dagger.Lazy passed on without get(). The list is long, so keep both sides aligned
     * when inputs change.
     */
    public static CommentsPresenter<Comment> provideCommentsPresenter(
            ApiModule module,
            dagger.Lazy<CommentsSource> source,
            dagger.Lazy<NativeAdManager> nativeAdManagerProvider,
            dagger.Lazy<BannerAdTracker> bannerAdTrackerProvider,
            dagger.Lazy<AdImpressionTracker> impressionTrackerProvider,
            dagger.Lazy<DiffProcessor<Comment>> diffProcessorProvider,
            dagger.Lazy<AdapterController<Comment>> adapterControllerProvider,
            dagger.Lazy<WebViewManager> webViewManagerProvider,
            dagger.Lazy<CommentsPreloader> preloadLoaderProvider,
            dagger.Lazy<CarouselState> carouselStateProvider,
            dagger.Lazy<AdScheduler> schedulerProvider,
            CommentsAdsConfig adsConfig,
            dagger.Lazy<SourceType> sourceTypeProvider,
            NativeAdSettings nativeAdSettings
    ) {
        // A null presenter from the module raises NullPointerException here rather than at first
        // use.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideCommentsPresenter(
                        source,
                        nativeAdManagerProvider,
                        bannerAdTrackerProvider,
                        impressionTrackerProvider,
                        diffProcessorProvider,
                        adapterControllerProvider,
                        webViewManagerProvider,
                        preloadLoaderProvider,
                        carouselStateProvider,
                        schedulerProvider,
                        adsConfig,
                        sourceTypeProvider,
                        nativeAdSettings));
    }
}
