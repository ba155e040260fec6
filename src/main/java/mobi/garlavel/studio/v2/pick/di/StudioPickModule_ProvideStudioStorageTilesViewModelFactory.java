/*
 * Supplies a StudioStorageTilesViewModel by delegating to
 * StudioPickModule.provideStudioStorageTilesViewModel with a Fragment taken from the provider.
 * get() fetches the fragment on each call and forwards it, together with the stored module, to the
 * static provide method, which rejects a null result.
 */
package mobi.garlavel.studio.v2.pick.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.pick.storage.tiles.viewmodel.StudioStorageTilesViewModel;

@DaggerGenerated
public final class StudioPickModule_ProvideStudioStorageTilesViewModelFactory implements Factory<StudioStorageTilesViewModel> {
    /**
     * Kept as an instance because provideStudioStorageTilesViewModel is an instance method of the
     * module.
     */
    private final StudioPickModule studioPickModule;

    private final Provider<Fragment> fragmentProvider;

    public StudioPickModule_ProvideStudioStorageTilesViewModelFactory(
            StudioPickModule studioPickModule, Provider<Fragment> fragmentProvider) {
        this.studioPickModule = studioPickModule;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public StudioStorageTilesViewModel get() {
        return provideStudioStorageTilesViewModel(studioPickModule, fragmentProvider.get());
    }

    public static StudioPickModule_ProvideStudioStorageTilesViewModelFactory create(
            StudioPickModule studioPickModule, Provider<Fragment> fragmentProvider) {
        return new StudioPickModule_ProvideStudioStorageTilesViewModelFactory(studioPickModule, fragmentProvider);
    }

    public static StudioStorageTilesViewModel provideStudioStorageTilesViewModel(
            StudioPickModule instance, Fragment fragment) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers of get() never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideStudioStorageTilesViewModel(fragment));
    }
}
