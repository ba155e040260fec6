package app.content.di;

import com.google.gson.Gson;

import contentapi.ContentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentApiProvider implements Factory<ContentApi> {
    /**
     * Forwards the Gson instance to ContentModule.Factory and returns its ContentApi.
     */
    public static ContentApi provideContentApi(Gson gson) {
        return Preconditions.checkNotNullFromProvides(ContentModule.Factory.provideContentApi(gson));
    }
}
