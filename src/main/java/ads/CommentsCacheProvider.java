package ads;

import commentscache.CommentsCache;
import commentscache.CommentsCacheConfig;
import commentscache.CommentsCacheStorage;

public final class CommentsCacheProvider implements yz.c_2<CommentsCache> {

    /**
     * Storage stays an xz.a_2 passed on without get(), while config is resolved here.
     */
    public static CommentsCache provideCommentsCache(DataModule module, xz.a_2<CommentsCacheStorage> storage, CommentsCacheConfig config) {
        return yz.e_2.d(module.provideCommentsCache(storage, config));
    }
}
