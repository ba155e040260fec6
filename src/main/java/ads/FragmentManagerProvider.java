package ads;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerProvider implements yz.c_2<FragmentManager> {

    /**
     * This FragmentManager comes from ActivityModule, unlike FragmentModule's child fragment
     * manager.
     */
    public static FragmentManager provideFragmentManager(ActivityModule module) {
        return yz.e_2.d(module.provideFragmentManager());
    }
}
