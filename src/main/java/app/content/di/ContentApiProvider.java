/*
 * Dagger factory for ContentApi. get takes a Gson from the injected provider and delegates to
 * provideContentApi, which calls ContentModule.Factory and throws through
 * Preconditions.checkNotNullFromProvides if the module returns null.
 */
package app.content.di;

import com.google.gson.Gson;

import contentapi.ContentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentApiProvider implements Factory<ContentApi> {
    private final Provider<Gson> gsonProvider;

    public ContentApiProvider(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ContentApi get() {
        return provideContentApi(gsonProvider.get());
    }
    public static ContentApi provideContentApi(Gson gson) {
        return Preconditions.checkNotNullFromProvides(ContentModule.Factory.provideContentApi(gson));
    }
}
