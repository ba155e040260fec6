package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galleryfeed.GalleryFeedController;
import mobi.garlavel.gallery_new.GalleryPresenter;
import xz.a_2;

/**
 * Builds the presenter, with the feed controller still wrapped.
 */
public final class GalleryPresenterFactory implements Factory<GalleryPresenter> {
    /**
     * The two booleans are adjacent and of one type, so swapping isVerticalFeed and
     * isSingleContent still compiles.
     */
    public static GalleryPresenter provideGalleryPresenter(ScreenModule module, boolean isVerticalFeed, boolean isSingleContent, a_2<GalleryFeedController> galleryFeedControllerProvider) {
        return Preconditions.d(module.createGalleryPresenter(isVerticalFeed, isSingleContent, galleryFeedControllerProvider));
    }
}
