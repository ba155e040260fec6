package app.content.di;

import com.google.gson.Gson;

import contentapi.ContentApi;

import yz.c_2;
import yz.e_2;

public final class ContentApiProvider implements c_2<ContentApi> {
    /**
     * Forwards the Gson instance to ContentModule.Factory and returns its ContentApi.
     */
    public static ContentApi provideContentApi(Gson gson) {
        return e_2.d(ContentModule.Factory.provideContentApi(gson));
    }
}
