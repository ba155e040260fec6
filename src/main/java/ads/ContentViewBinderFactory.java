package ads;

import contentui.ContentViewBinder;
import contentui.ContentViewBinderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes ContentViewBinderImpl under the ContentViewBinder interface through PresentationModule.
 */
public final class ContentViewBinderFactory implements Factory<ContentViewBinder> {
    public static ContentViewBinder provideContentViewBinder(PresentationModule module, ContentViewBinderImpl contentViewBinder) {
        return Preconditions.d(module.createContentViewBinder(contentViewBinder));
    }
}
