/*
 * Builds the GalleryFeedController in ScreenModule from the vertical-feed flag, the feed data
 * provider, deferred access to the feed data loader, and the app features helper. Each get() reads
 * the flag, resolves the data provider, wraps the loader provider and resolves the features
 * helper, in that order, then makes one module call.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import galleryfeed.GalleryFeedController;
import galleryfeeddata.FeedDataLoader;
import galleryfeeddata.FeedDataProvider;
import dagger.Lazy;

/**
 * isVerticalFeed and the feed data provider are resolved, while FeedDataLoader stays an Lazy
 * wrapper. GalleryPresenterFactory takes this controller wrapped.
 */
public final class GalleryFeedControllerFactory implements Factory<GalleryFeedController> {
    private final ScreenModule module;
    /**
     * Yields a boxed Boolean that get() unboxes, so a null flag throws NullPointerException before
     * any other provider is asked.
     */
    private final javax.inject.Provider<Boolean> isVerticalFeedProvider;
    private final javax.inject.Provider<FeedDataProvider> feedDataProvider;
    private final javax.inject.Provider<FeedDataLoader> feedDataLoaderProvider;
    /**
     * Resolved eagerly on every get(), alongside the flag and the data provider.
     */
    private final javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

    public GalleryFeedControllerFactory(ScreenModule module, javax.inject.Provider<Boolean> isVerticalFeedProvider, javax.inject.Provider<FeedDataProvider> feedDataProvider, javax.inject.Provider<FeedDataLoader> feedDataLoaderProvider, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        this.module = module;
        this.isVerticalFeedProvider = isVerticalFeedProvider;
        this.feedDataProvider = feedDataProvider;
        this.feedDataLoaderProvider = feedDataLoaderProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    }

    @Override
    public GalleryFeedController get() {
        // The features helper is resolved after the loader wrapper is built, so a failure in
        // appFeaturesHelperProvider leaves the loader provider untouched, because wrapping never
        // calls it.
        return provideGalleryFeedController(module, isVerticalFeedProvider.get(), feedDataProvider.get(), dagger.internal.DoubleCheck.lazy(feedDataLoaderProvider), appFeaturesHelperProvider.get());
    }

    public static GalleryFeedControllerFactory create(ScreenModule module, javax.inject.Provider<Boolean> isVerticalFeedProvider, javax.inject.Provider<FeedDataProvider> feedDataProvider, javax.inject.Provider<FeedDataLoader> feedDataLoaderProvider, javax.inject.Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
        return new GalleryFeedControllerFactory(module, isVerticalFeedProvider, feedDataProvider, feedDataLoaderProvider, appFeaturesHelperProvider);
    }

    /**
     * A null from createGalleryFeedController becomes NullPointerException.
     */
    public static GalleryFeedController provideGalleryFeedController(ScreenModule module, boolean isVerticalFeed, FeedDataProvider feedDataProvider, Lazy<FeedDataLoader> feedDataLoaderProvider, GarlaVelAppFeaturesHelper appFeaturesHelper) {
        return Preconditions.checkNotNullFromProvides(module.createGalleryFeedController(isVerticalFeed, feedDataProvider, feedDataLoaderProvider, appFeaturesHelper));
    }
}
