package app.content.di;

import adevents.AdEventSink;

import contentdata.ContentCache;
import contentdata.ContentRepository;

import contentapi.ContentApi;

import contentstore.ContentStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentRepositoryProvider implements Factory<ContentRepository> {
    /**
     * Forwards all four inputs to ContentModule.Factory and returns its result after Preconditions.checkNotNullFromProvides.
     */
    public static ContentRepository provideContentRepository(AdEventSink adEventSink, ContentStore contentStore, ContentApi contentApi, ContentCache contentCache) {
        return Preconditions.checkNotNullFromProvides(ContentModule.Factory.provideContentRepository(adEventSink, contentStore, contentApi, contentCache));
    }
}
