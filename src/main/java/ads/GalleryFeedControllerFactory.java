package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import galleryfeed.GalleryFeedController;
import galleryfeeddata.FeedDataLoader;
import galleryfeeddata.FeedDataProvider;
import xz.a_2;

/**
 * isVerticalFeed and the feed data provider are resolved, while FeedDataLoader stays an a_2
 * wrapper. GalleryPresenterFactory takes this controller wrapped.
 */
public final class GalleryFeedControllerFactory implements Factory<GalleryFeedController> {
    public static GalleryFeedController provideGalleryFeedController(ScreenModule module, boolean isVerticalFeed, FeedDataProvider feedDataProvider, a_2<FeedDataLoader> feedDataLoaderProvider, GarlaVelAppFeaturesHelper appFeaturesHelper) {
        return Preconditions.d(module.createGalleryFeedController(isVerticalFeed, feedDataProvider, feedDataLoaderProvider, appFeaturesHelper));
    }
}
