/*
 * Dagger factory for a ContentRepository built from four inputs: an ad event sink, a content
 * store, a content API and a content cache. Each get resolves all four providers anew and passes
 * them to provideContentRepository. Whether the same instances come back on each call depends on
 * how those providers are bound. The static method can also be called directly with ready values.
 */
package app.content.di;

import adevents.AdEventSink;

import contentdata.ContentCache;
import contentdata.ContentRepository;

import contentapi.ContentApi;

import contentstore.ContentStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentRepositoryProvider implements Factory<ContentRepository> {
    private final Provider<AdEventSink> adEventSinkProvider;
    private final Provider<ContentStore> contentStoreProvider;
    private final Provider<ContentApi> contentApiProvider;
    private final Provider<ContentCache> contentCacheProvider;

    public ContentRepositoryProvider(Provider<AdEventSink> adEventSinkProvider, Provider<ContentStore> contentStoreProvider,
            Provider<ContentApi> contentApiProvider, Provider<ContentCache> contentCacheProvider) {
        this.adEventSinkProvider = adEventSinkProvider;
        this.contentStoreProvider = contentStoreProvider;
        this.contentApiProvider = contentApiProvider;
        this.contentCacheProvider = contentCacheProvider;
    }

    @Override
    public ContentRepository get() {
        // Providers are resolved in argument order, so an exception from an earlier one stops the
        // later ones from being called.
        return provideContentRepository(adEventSinkProvider.get(), contentStoreProvider.get(), contentApiProvider.get(), contentCacheProvider.get());
    }

    /**
     * Forwards all four inputs to ContentModule.Factory and returns its result after Preconditions.checkNotNullFromProvides.
     */
    public static ContentRepository provideContentRepository(AdEventSink adEventSink, ContentStore contentStore, ContentApi contentApi, ContentCache contentCache) {
        return Preconditions.checkNotNullFromProvides(ContentModule.Factory.provideContentRepository(adEventSink, contentStore, contentApi, contentCache));
    }
}
