package app.content.di;

import contentdata.ContentRepository;

import yz.c_2;
import yz.e_2;

public final class DefaultContentRepositoryProvider implements c_2<ContentRepository> {
    /**
     * Takes no inputs; returns what ContentModule.Factory builds after e_2.d.
     */
    public static ContentRepository provideDefaultContentRepository() {
        return e_2.d(ContentModule.Factory.provideDefaultContentRepository());
    }
}
