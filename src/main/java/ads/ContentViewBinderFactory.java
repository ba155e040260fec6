/*
 * Binds ContentViewBinder by giving PresentationModule a ContentViewBinderImpl obtained from its
 * provider, so code asking for the interface type receives whatever the module returns for that
 * implementation.
 */
package ads;

import contentui.ContentViewBinder;
import contentui.ContentViewBinderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentViewBinderFactory implements Factory<ContentViewBinder> {
    private final PresentationModule module;
    private final javax.inject.Provider<ContentViewBinderImpl> contentViewBinderProvider;

    public ContentViewBinderFactory(PresentationModule module, javax.inject.Provider<ContentViewBinderImpl> contentViewBinderProvider) {
        this.module = module;
        this.contentViewBinderProvider = contentViewBinderProvider;
    }

    @Override
    public ContentViewBinder get() {
        // The implementation is requested on each call; reuse across calls depends on how its
        // provider is scoped.
        return provideContentViewBinder(module, contentViewBinderProvider.get());
    }

    public static ContentViewBinderFactory create(PresentationModule module, javax.inject.Provider<ContentViewBinderImpl> contentViewBinderProvider) {
        return new ContentViewBinderFactory(module, contentViewBinderProvider);
    }

    /**
     * A null from createContentViewBinder raises NullPointerException.
     */
    public static ContentViewBinder provideContentViewBinder(PresentationModule module, ContentViewBinderImpl contentViewBinder) {
        return Preconditions.checkNotNullFromProvides(module.createContentViewBinder(contentViewBinder));
    }
}
