/*
 * Exposes the Fragment held by FragmentModule: get() returns module.getFragment() and throws
 * NullPointerException if it is null.
 */
package ads;

import androidx.fragment.app.Fragment;

public final class FragmentProvider implements dagger.internal.Factory<Fragment> {
    private final FragmentModule module;

    public FragmentProvider(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Fragment get() {
        return provideFragment(module);
    }

    /**
     * Captures the module only.
     */
    public static FragmentProvider create(FragmentModule module) {
        return new FragmentProvider(module);
    }


    public static Fragment provideFragment(FragmentModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getFragment());
    }
}
