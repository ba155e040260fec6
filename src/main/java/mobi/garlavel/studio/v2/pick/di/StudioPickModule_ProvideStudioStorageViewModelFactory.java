/*
 * Hands Dagger a StudioStorageViewModel made by StudioPickModule.provideStudioStorageViewModel.
 * Each get() reads the Fragment provider afresh and passes that fragment and the stored module to
 * the static method, which checks the module's result for null.
 */
package mobi.garlavel.studio.v2.pick.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel;

@DaggerGenerated
public final class StudioPickModule_ProvideStudioStorageViewModelFactory implements Factory<StudioStorageViewModel> {
    private final StudioPickModule studioPickModule;

    private final Provider<Fragment> fragmentProvider;

    /**
     * Nothing is asked of the fragment provider here; it is read only when get() runs.
     */
    public StudioPickModule_ProvideStudioStorageViewModelFactory(
            StudioPickModule studioPickModule, Provider<Fragment> fragmentProvider) {
        this.studioPickModule = studioPickModule;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public StudioStorageViewModel get() {
        return provideStudioStorageViewModel(studioPickModule, fragmentProvider.get());
    }

    public static StudioPickModule_ProvideStudioStorageViewModelFactory create(
            StudioPickModule studioPickModule, Provider<Fragment> fragmentProvider) {
        return new StudioPickModule_ProvideStudioStorageViewModelFactory(studioPickModule, fragmentProvider);
    }

    public static StudioStorageViewModel provideStudioStorageViewModel(
            StudioPickModule instance, Fragment fragment) {
        // A null return from the module ends in a NullPointerException from
        // checkNotNullFromProvides rather than a null view model.
        return Preconditions.checkNotNullFromProvides(instance.provideStudioStorageViewModel(fragment));
    }
}
