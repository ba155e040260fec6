/*
 * Supplies PagedSource<GarlaVel> while deferring both candidate sources. get() wraps the gallery
 * and comments Providers in DoubleCheck.lazy, and FragmentModule.providePagedSource opens only the
 * one matching the fragment's class.
 */
package ads;

import gallerypaging.GalleryPagedSource;
import mobi.garlavel.rest.content.GarlaVel;
import paging.CommentsPagedSource;
import paging.PagedSource;

public final class FeedSourceProvider implements dagger.internal.Factory<PagedSource<GarlaVel>> {
    private final FragmentModule module;
    private final javax.inject.Provider<GalleryPagedSource> gallerySourceProvider;
    private final javax.inject.Provider<CommentsPagedSource> commentsSourceProvider;

    public FeedSourceProvider(FragmentModule module, javax.inject.Provider<GalleryPagedSource> gallerySourceProvider, javax.inject.Provider<CommentsPagedSource> commentsSourceProvider) {
        this.module = module;
        this.gallerySourceProvider = gallerySourceProvider;
        this.commentsSourceProvider = commentsSourceProvider;
    }

    @Override
    public PagedSource<GarlaVel> get() {
        // Both are lazy, so the unchosen source is never constructed. For a
        // NewCommentsGalleryFragment, only gallerySourceProvider.get() runs, once, and
        // commentsSourceProvider is never called.
        return provideFeedSource(module, dagger.internal.DoubleCheck.lazy(gallerySourceProvider), dagger.internal.DoubleCheck.lazy(commentsSourceProvider));
    }

    public static FeedSourceProvider create(FragmentModule module, javax.inject.Provider<GalleryPagedSource> gallerySourceProvider, javax.inject.Provider<CommentsPagedSource> commentsSourceProvider) {
        return new FeedSourceProvider(module, gallerySourceProvider, commentsSourceProvider);
    }


    public static PagedSource<GarlaVel> provideFeedSource(FragmentModule module, dagger.Lazy<GalleryPagedSource> gallerySource, dagger.Lazy<CommentsPagedSource> commentsSource) {
        // A null source from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePagedSource(gallerySource, commentsSource));
    }
}
