/*
 * Produces FragmentBinder: get() resolves the Fragment and lets
 * FragmentBinderModule.provideFragmentBinder wrap it, throwing NullPointerException if the module
 * returns null.
 */
package ads;

import androidx.fragment.app.Fragment;

import binding.FragmentBinder;

public final class FragmentBinderProvider implements dagger.internal.Factory<FragmentBinder> {
    private final FragmentBinderModule module;
    private final javax.inject.Provider<Fragment> fragmentProvider;

    public FragmentBinderProvider(FragmentBinderModule module, javax.inject.Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public FragmentBinder get() {
        // The Fragment is fetched on each call, so the binder gets whatever instance the graph
        // binds at that moment.
        return provideFragmentBinder(module, fragmentProvider.get());
    }

    public static FragmentBinderProvider create(FragmentBinderModule module, javax.inject.Provider<Fragment> fragmentProvider) {
        return new FragmentBinderProvider(module, fragmentProvider);
    }


    public static FragmentBinder provideFragmentBinder(FragmentBinderModule module, Fragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFragmentBinder(fragment));
    }
}
