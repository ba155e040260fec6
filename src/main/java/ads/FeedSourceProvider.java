package ads;

import gallerypaging.GalleryPagedSource;
import mobi.garlavel.rest.content.GarlaVel;
import paging.CommentsPagedSource;
import paging.PagedSource;

public final class FeedSourceProvider implements yz.c_2<PagedSource<GarlaVel>> {

    /**
     * Delegates to FragmentModule.providePagedSource, which calls get() on only one of the two
     * providers.
     */
    public static PagedSource<GarlaVel> provideFeedSource(FragmentModule module, xz.a_2<GalleryPagedSource> gallerySource, xz.a_2<CommentsPagedSource> commentsSource) {
        return yz.e_2.d(module.providePagedSource(gallerySource, commentsSource));
    }
}
