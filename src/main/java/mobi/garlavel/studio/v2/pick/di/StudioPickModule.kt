/*
 * Dagger module that supplies the pick screen's three ViewModels, each obtained through
 * ViewModelProvider on the injected Fragment. The provider returns the instance already held in
 * the fragment's store, so the factory lambda runs only when none exists yet.
 */
package mobi.garlavel.studio.v2.pick.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.studio.v2.pick.network.viewmodel.StudioUrlViewModel
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel
import mobi.garlavel.studio.v2.pick.storage.tiles.viewmodel.StudioStorageTilesViewModel

@Module
class StudioPickModule {

    @Provides
    fun provideStudioStorageTilesViewModel(fragment: Fragment): StudioStorageTilesViewModel {
        // The lambda passes the argument handed to it by the factory straight into the ViewModel's
        // constructor.
        val parentProvider = ViewModelHelper.SavedProviderBaseFactory(fragment, null) {
            StudioStorageTilesViewModel(it)
        }
        return ViewModelProvider(fragment, parentProvider).get(StudioStorageTilesViewModel::class.java)
    }

    @Provides
    fun provideStudioStorageViewModel(fragment: Fragment): StudioStorageViewModel {
        val parentProvider = ViewModelHelper.SavedProviderBaseFactory(fragment, null) {
            // requireContext throws if the fragment has no context when this ViewModel is first
            // created.
            StudioStorageViewModel(fragment.requireContext(), it)
        }
        return ViewModelProvider(fragment, parentProvider).get(StudioStorageViewModel::class.java)
    }

    @Provides
    fun provideStudioUrlViewModel(fragment: Fragment): StudioUrlViewModel {
        val parentProvider = ViewModelHelper.SavedProviderBaseFactory(fragment, null) {
            StudioUrlViewModel(it)
        }
        return ViewModelProvider(fragment, parentProvider).get(StudioUrlViewModel::class.java)
    }
}
