package app.content.di;

import contentmapping.ContentMapper;

import contentdata.ContentRepository;

import j20.a_2;

import java.util.Map;

import yz.c_2;
import yz.e_2;

public final class ContentMapperProvider implements c_2<ContentMapper> {
    /**
     * The map of string keys to a_2-wrapped repositories is passed on as given.
     */
    public static ContentMapper provideContentMapper(Map<String, a_2<ContentRepository>> map) {
        return e_2.d(ContentModule.Factory.provideContentMapper(map));
    }
}
