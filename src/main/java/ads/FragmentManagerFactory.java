package ads;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the FragmentModule's child fragment manager as the FragmentManager binding.
 */
public final class FragmentManagerFactory implements Factory<FragmentManager> {
    public static FragmentManager provideFragmentManager(FragmentModule module) {
        return Preconditions.d(module.getChildFragmentManager());
    }
}
