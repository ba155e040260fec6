/*
 * Produces FeedController: each get() resolves a FeedDataSource and passes it to
 * PresentationModule.provideFeed, returning the null-checked result.
 */
package ads;

import feed.FeedController;
import feedsource.FeedDataSource;

public final class FeedProvider implements dagger.internal.Factory<FeedController> {
    private final PresentationModule module;
    private final javax.inject.Provider<FeedDataSource> sourceProvider;

    public FeedProvider(PresentationModule module, javax.inject.Provider<FeedDataSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public FeedController get() {
        // The data source is resolved eagerly on every call, so it exists before the module runs.
        return provideFeed(module, sourceProvider.get());
    }

    public static FeedProvider create(PresentationModule module, javax.inject.Provider<FeedDataSource> sourceProvider) {
        return new FeedProvider(module, sourceProvider);
    }


    public static FeedController provideFeed(PresentationModule module, FeedDataSource source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFeed(source));
    }
}
