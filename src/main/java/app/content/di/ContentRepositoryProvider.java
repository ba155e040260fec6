package app.content.di;

import adevents.AdEventSink;

import contentdata.ContentCache;
import contentdata.ContentRepository;

import contentapi.ContentApi;

import contentstore.ContentStore;

import yz.c_2;
import yz.e_2;

public final class ContentRepositoryProvider implements c_2<ContentRepository> {
    /**
     * Forwards all four inputs to ContentModule.Factory and returns its result after e_2.d.
     */
    public static ContentRepository provideContentRepository(AdEventSink adEventSink, ContentStore contentStore, ContentApi contentApi, ContentCache contentCache) {
        return e_2.d(ContentModule.Factory.provideContentRepository(adEventSink, contentStore, contentApi, contentCache));
    }
}
