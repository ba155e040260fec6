package ads;

import androidx.fragment.app.Fragment;

import binding.FragmentBinder;

public final class FragmentBinderProvider implements yz.c_2<FragmentBinder> {

    /**
     * FragmentBinderModule builds the binder for the given Fragment.
     */
    public static FragmentBinder provideFragmentBinder(FragmentBinderModule module, Fragment fragment) {
        return yz.e_2.d(module.provideFragmentBinder(fragment));
    }
}
