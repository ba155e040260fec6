/*
 * Builds the GalleryPresenter in ScreenModule from two flags, read on every get(), and a Lazy
 * GalleryFeedController, so the feed controller is requested only if the presenter asks for it,
 * and at most once through that wrapper.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galleryfeed.GalleryFeedController;
import mobi.garlavel.gallery_new.GalleryPresenter;
import dagger.Lazy;

public final class GalleryPresenterFactory implements Factory<GalleryPresenter> {
    private final ScreenModule module;
    /**
     * Both flag providers return boxed Boolean values that get() unboxes; a null from either
     * throws NullPointerException.
     */
    private final javax.inject.Provider<Boolean> isVerticalFeedProvider;
    private final javax.inject.Provider<Boolean> isSingleContentProvider;
    private final javax.inject.Provider<GalleryFeedController> galleryFeedControllerProvider;

    public GalleryPresenterFactory(ScreenModule module, javax.inject.Provider<Boolean> isVerticalFeedProvider, javax.inject.Provider<Boolean> isSingleContentProvider, javax.inject.Provider<GalleryFeedController> galleryFeedControllerProvider) {
        this.module = module;
        this.isVerticalFeedProvider = isVerticalFeedProvider;
        this.isSingleContentProvider = isSingleContentProvider;
        this.galleryFeedControllerProvider = galleryFeedControllerProvider;
    }

    @Override
    public GalleryPresenter get() {
        // The two booleans are adjacent and share a type, so swapping isVerticalFeed and
        // isSingleContent here would compile and pass each value in the other's place.
        return provideGalleryPresenter(module, isVerticalFeedProvider.get(), isSingleContentProvider.get(), dagger.internal.DoubleCheck.lazy(galleryFeedControllerProvider));
    }

    public static GalleryPresenterFactory create(ScreenModule module, javax.inject.Provider<Boolean> isVerticalFeedProvider, javax.inject.Provider<Boolean> isSingleContentProvider, javax.inject.Provider<GalleryFeedController> galleryFeedControllerProvider) {
        return new GalleryPresenterFactory(module, isVerticalFeedProvider, isSingleContentProvider, galleryFeedControllerProvider);
    }

    public static GalleryPresenter provideGalleryPresenter(ScreenModule module, boolean isVerticalFeed, boolean isSingleContent, Lazy<GalleryFeedController> galleryFeedControllerProvider) {
        // A null presenter raises NullPointerException here instead of reaching the consumer.
        return Preconditions.checkNotNullFromProvides(module.createGalleryPresenter(isVerticalFeed, isSingleContent, galleryFeedControllerProvider));
    }
}
