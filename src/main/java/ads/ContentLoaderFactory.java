/*
 * Builds the ContentLoader in AppModule from one prefetcher obtained right away, two more
 * prefetchers deferred behind Lazy wrappers, the gallery state tracker and listener, and the
 * content cache manager. Every get() resolves the four eager inputs and creates the two wrappers,
 * so only the deferred prefetchers can go unrequested if the loader never asks for them. The
 * factory keeps no state beyond its providers.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gallerycontent.ContentCacheManager;
import gallerycontent.ContentPrefetcher;
import gallerystate.GalleryStateListener;
import gallerystate.GalleryStateTracker;
import torvenia.content.ContentLoader;
import dagger.Lazy;

public final class ContentLoaderFactory implements Factory<ContentLoader> {
    private final AppModule module;
    /**
     * Three providers of the same ContentPrefetcher type that only parameter position tells apart;
     * create() callers must pass them as the eager one, then the first deferred, then the second
     * deferred.
     */
    private final javax.inject.Provider<ContentPrefetcher> contentPrefetcherProvider;
    private final javax.inject.Provider<ContentPrefetcher> firstContentPrefetcherProvider;
    private final javax.inject.Provider<ContentPrefetcher> secondContentPrefetcherProvider;
    private final javax.inject.Provider<GalleryStateTracker> galleryStateTrackerProvider;
    private final javax.inject.Provider<GalleryStateListener> galleryStateListenerProvider;
    private final javax.inject.Provider<ContentCacheManager> contentCacheManagerProvider;

    public ContentLoaderFactory(AppModule module, javax.inject.Provider<ContentPrefetcher> contentPrefetcherProvider, javax.inject.Provider<ContentPrefetcher> firstContentPrefetcherProvider, javax.inject.Provider<ContentPrefetcher> secondContentPrefetcherProvider, javax.inject.Provider<GalleryStateTracker> galleryStateTrackerProvider, javax.inject.Provider<GalleryStateListener> galleryStateListenerProvider, javax.inject.Provider<ContentCacheManager> contentCacheManagerProvider) {
        this.module = module;
        this.contentPrefetcherProvider = contentPrefetcherProvider;
        this.firstContentPrefetcherProvider = firstContentPrefetcherProvider;
        this.secondContentPrefetcherProvider = secondContentPrefetcherProvider;
        this.galleryStateTrackerProvider = galleryStateTrackerProvider;
        this.galleryStateListenerProvider = galleryStateListenerProvider;
        this.contentCacheManagerProvider = contentCacheManagerProvider;
    }

    @Override
    public ContentLoader get() {
        // Evaluated left to right: contentPrefetcherProvider.get() runs first, the two wrappers
        // are created without calling their providers, then the tracker, listener and cache
        // manager are resolved in that order. If the tracker provider throws, the listener and
        // cache manager providers are never called.
        return provideContentLoader(module, contentPrefetcherProvider.get(), dagger.internal.DoubleCheck.lazy(firstContentPrefetcherProvider), dagger.internal.DoubleCheck.lazy(secondContentPrefetcherProvider), galleryStateTrackerProvider.get(), galleryStateListenerProvider.get(), contentCacheManagerProvider.get());
    }

    /**
     * Static form of the constructor; swapping the three prefetcher providers here still compiles
     * and changes which one is resolved eagerly.
     */
    public static ContentLoaderFactory create(AppModule module, javax.inject.Provider<ContentPrefetcher> contentPrefetcherProvider, javax.inject.Provider<ContentPrefetcher> firstContentPrefetcherProvider, javax.inject.Provider<ContentPrefetcher> secondContentPrefetcherProvider, javax.inject.Provider<GalleryStateTracker> galleryStateTrackerProvider, javax.inject.Provider<GalleryStateListener> galleryStateListenerProvider, javax.inject.Provider<ContentCacheManager> contentCacheManagerProvider) {
        return new ContentLoaderFactory(module, contentPrefetcherProvider, firstContentPrefetcherProvider, secondContentPrefetcherProvider, galleryStateTrackerProvider, galleryStateListenerProvider, contentCacheManagerProvider);
    }

    /**
     * Three ContentPrefetcher inputs share one type: a resolved instance, then two Lazy wrappers.
     * Swapping the wrappers compiles, so their order must match provideContentLoader.
     */
    public static ContentLoader provideContentLoader(AppModule module, ContentPrefetcher contentPrefetcher, Lazy<ContentPrefetcher> firstContentPrefetcherProvider, Lazy<ContentPrefetcher> secondContentPrefetcherProvider, GalleryStateTracker galleryStateTracker, GalleryStateListener galleryStateListener, ContentCacheManager contentCacheManager) {
        // A null loader from the module is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideContentLoader(contentPrefetcher, firstContentPrefetcherProvider, secondContentPrefetcherProvider, galleryStateTracker, galleryStateListener, contentCacheManager));
    }
}
