/*
 * Supplies ContentSource from FragmentModule.getParentProvider, which casts the parent fragment.
 * The fallback is EmptyContentSource.EMPTY, after a soft assertion, when the parent does not
 * implement it.
 */
package ads;

import comments.ContentSource;

public final class ParentProviderAdapter implements dagger.internal.Factory<ContentSource> {
    private final FragmentModule module;

    public ParentProviderAdapter(FragmentModule module) {
        this.module = module;
    }

    @Override
    public ContentSource get() {
        return provideParentProvider(module);
    }

    public static ParentProviderAdapter create(FragmentModule module) {
        return new ParentProviderAdapter(module);
    }


    public static ContentSource provideParentProvider(FragmentModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getParentProvider());
    }
}
