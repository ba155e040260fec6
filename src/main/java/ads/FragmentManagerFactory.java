/*
 * Exposes FragmentModule.getChildFragmentManager as the FragmentManager binding, asking the module
 * again on every get().
 */
package ads;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
    private final FragmentModule module;

    public FragmentManagerFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public FragmentManager get() {
        return provideFragmentManager(module);
    }

    public static FragmentManagerFactory create(FragmentModule module) {
        return new FragmentManagerFactory(module);
    }

    /**
     * Throws NullPointerException if getChildFragmentManager returns null, so consumers never
     * receive null.
     */
    public static FragmentManager provideFragmentManager(FragmentModule module) {
        return Preconditions.checkNotNullFromProvides(module.getChildFragmentManager());
    }
}
