/*
 * Supplies the ContentRepository that needs no dependencies. get keeps no state and goes through
 * the public static method on every call, so that method can also be used without this factory.
 */
package app.content.di;

import contentdata.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultContentRepositoryProvider implements Factory<ContentRepository> {
    @Override
    public ContentRepository get() {
        return provideDefaultContentRepository();
    }

    /**
     * Takes no inputs; returns what ContentModule.Factory builds after Preconditions.checkNotNullFromProvides.
     */
    public static ContentRepository provideDefaultContentRepository() {
        return Preconditions.checkNotNullFromProvides(ContentModule.Factory.provideDefaultContentRepository());
    }
}
