/*
 * Builds CommentsCache through DataModule.provideCommentsCache from a storage and a config. get()
 * resolves the config at once but wraps the storage Provider with DoubleCheck.lazy. The storage is
 * therefore created only if the cache opens that handle, and at most once for that cache.
 */
package ads;

import commentscache.CommentsCache;
import commentscache.CommentsCacheConfig;
import commentscache.CommentsCacheStorage;

public final class CommentsCacheProvider implements dagger.internal.Factory<CommentsCache> {
    private final DataModule module;
    private final javax.inject.Provider<CommentsCacheStorage> storageProvider;
    private final javax.inject.Provider<CommentsCacheConfig> configProvider;

    public CommentsCacheProvider(DataModule module, javax.inject.Provider<CommentsCacheStorage> storageProvider, javax.inject.Provider<CommentsCacheConfig> configProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
    }

    @Override
    public CommentsCache get() {
        // A new Lazy is made on each call, so caches from two get() calls do not share a memoized
        // storage object through this factory.
        return provideCommentsCache(module, dagger.internal.DoubleCheck.lazy(storageProvider), configProvider.get());
    }

    public static CommentsCacheProvider create(DataModule module, javax.inject.Provider<CommentsCacheStorage> storageProvider, javax.inject.Provider<CommentsCacheConfig> configProvider) {
        return new CommentsCacheProvider(module, storageProvider, configProvider);
    }


    /**
     * Storage stays an dagger.Lazy passed on without get(), while config is resolved here.
     */
    public static CommentsCache provideCommentsCache(DataModule module, dagger.Lazy<CommentsCacheStorage> storage, CommentsCacheConfig config) {
        // A null from the module raises NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCommentsCache(storage, config));
    }
}
