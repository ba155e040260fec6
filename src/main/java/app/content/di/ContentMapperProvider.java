/*
 * Dagger factory for ContentMapper. get resolves the map of string keys to repository providers
 * and passes it to provideContentMapper, which builds the mapper through ContentModule.Factory and
 * fails on a null result.
 */
package app.content.di;

import contentmapping.ContentMapper;

import contentdata.ContentRepository;

import javax.inject.Provider;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentMapperProvider implements Factory<ContentMapper> {
    private final Provider<Map<String, Provider<ContentRepository>>> mapProvider;

    public ContentMapperProvider(Provider<Map<String, Provider<ContentRepository>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public ContentMapper get() {
        // Only the map's own provider is called here; no repository Provider in the map is invoked
        // by this code.
        return provideContentMapper(mapProvider.get());
    }

    /**
     * The map of string keys to Provider-wrapped repositories is passed on as given.
     */
    public static ContentMapper provideContentMapper(Map<String, Provider<ContentRepository>> map) {
        return Preconditions.checkNotNullFromProvides(ContentModule.Factory.provideContentMapper(map));
    }
}
