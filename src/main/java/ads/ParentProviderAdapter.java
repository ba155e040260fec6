package ads;

import comments.ContentSource;

public final class ParentProviderAdapter implements yz.c_2<ContentSource> {

    /**
     * Can yield EmptyContentSource.EMPTY when the parent fragment is not a ContentSource.
     */
    public static ContentSource provideParentProvider(FragmentModule module) {
        return yz.e_2.d(module.getParentProvider());
    }
}
