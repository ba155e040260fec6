package ads;

import androidx.fragment.app.Fragment;

public final class FragmentProvider implements yz.c_2<Fragment> {

    /**
     * Returns the very Fragment the FragmentModule was constructed with.
     */
    public static Fragment provideFragment(FragmentModule module) {
        return yz.e_2.d(module.getFragment());
    }
}
