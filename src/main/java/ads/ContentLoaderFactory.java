package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gallerycontent.ContentCacheManager;
import gallerycontent.ContentPrefetcher;
import gallerystate.GalleryStateListener;
import gallerystate.GalleryStateTracker;
import torvenia.content.ContentLoader;
import xz.a_2;

/**
 * Builds the content loader from three prefetchers plus gallery state and cache collaborators.
 */
public final class ContentLoaderFactory implements Factory<ContentLoader> {
    /**
     * Three ContentPrefetcher inputs share one type: a resolved instance, then two a_2 wrappers.
     * Swapping the wrappers compiles, so their order must match provideContentLoader.
     */
    public static ContentLoader provideContentLoader(AppModule module, ContentPrefetcher contentPrefetcher, a_2<ContentPrefetcher> firstContentPrefetcherProvider, a_2<ContentPrefetcher> secondContentPrefetcherProvider, GalleryStateTracker galleryStateTracker, GalleryStateListener galleryStateListener, ContentCacheManager contentCacheManager) {
        return Preconditions.d(module.provideContentLoader(contentPrefetcher, firstContentPrefetcherProvider, secondContentPrefetcherProvider, galleryStateTracker, galleryStateListener, contentCacheManager));
    }
}
