/*
 * Supplies FragmentManager: each get() asks ActivityModule.provideFragmentManager for it and
 * throws NullPointerException on null.
 */
package ads;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerProvider implements dagger.internal.Factory<FragmentManager> {
    private final ActivityModule module;

    public FragmentManagerProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public FragmentManager get() {
        return provideFragmentManager(module);
    }

    /**
     * Captures the module only.
     */
    public static FragmentManagerProvider create(ActivityModule module) {
        return new FragmentManagerProvider(module);
    }


    public static FragmentManager provideFragmentManager(ActivityModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFragmentManager());
    }
}
