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

public final class CommentsPresenterProvider implements yz.c_2<CommentsPresenter<Comment>> {

    /**
     * Forwards thirteen inputs to ApiModule.provideCommentsPresenter in the same order. Only
     * adsConfig and nativeAdSettings are resolved. The other eleven, including source and
     * sourceType, are xz.a_2 passed on without get(). The list is long, so keep both sides aligned
     * when inputs change.
     */
    public static CommentsPresenter<Comment> provideCommentsPresenter(
            ApiModule module,
            xz.a_2<CommentsSource> source,
            xz.a_2<NativeAdManager> nativeAdManagerProvider,
            xz.a_2<BannerAdTracker> bannerAdTrackerProvider,
            xz.a_2<AdImpressionTracker> impressionTrackerProvider,
            xz.a_2<DiffProcessor<Comment>> diffProcessorProvider,
            xz.a_2<AdapterController<Comment>> adapterControllerProvider,
            xz.a_2<WebViewManager> webViewManagerProvider,
            xz.a_2<CommentsPreloader> preloadLoaderProvider,
            xz.a_2<CarouselState> carouselStateProvider,
            xz.a_2<AdScheduler> schedulerProvider,
            CommentsAdsConfig adsConfig,
            xz.a_2<SourceType> sourceTypeProvider,
            NativeAdSettings nativeAdSettings
    ) {
        return yz.e_2.d(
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
