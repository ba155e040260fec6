/*
 * Provides a StudioUrlViewModel for Dagger through StudioPickModule.provideStudioUrlViewModel,
 * using the Fragment from its provider. get() passes the stored module and a freshly fetched
 * fragment to the static method, which can also be called directly with a module and fragment in
 * hand.
 */
package mobi.garlavel.studio.v2.pick.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.pick.network.viewmodel.StudioUrlViewModel;

@DaggerGenerated
public final class StudioPickModule_ProvideStudioUrlViewModelFactory implements Factory<StudioUrlViewModel> {
    private final StudioPickModule studioPickModule;

    private final Provider<Fragment> fragmentProvider;

    public StudioPickModule_ProvideStudioUrlViewModelFactory(StudioPickModule studioPickModule,
            Provider<Fragment> fragmentProvider) {
        this.studioPickModule = studioPickModule;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public StudioUrlViewModel get() {
        return provideStudioUrlViewModel(studioPickModule, fragmentProvider.get());
    }

    public static StudioPickModule_ProvideStudioUrlViewModelFactory create(
            StudioPickModule studioPickModule, Provider<Fragment> fragmentProvider) {
        return new StudioPickModule_ProvideStudioUrlViewModelFactory(studioPickModule, fragmentProvider);
    }

    public static StudioUrlViewModel provideStudioUrlViewModel(StudioPickModule instance,
            Fragment fragment) {
        // Whether each call yields a new view model is up to the module method. This line only
        // guarantees a non-null result and throws NullPointerException otherwise.
        return Preconditions.checkNotNullFromProvides(instance.provideStudioUrlViewModel(fragment));
    }
}
