/*
 * Supplies the map fragment's view model and binds the map presenter interface to
 * NewMapFragmentPresenter, each once per fragment scope.
 */
package mobi.garlavel.di.module

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.map.IMapFragmentPresenter
import mobi.garlavel.map.MapFragmentViewModel
import mobi.garlavel.map.clustering_exp.NewMapFragmentPresenter

@Module
class MapsModule {

    @FragmentScope
    @Provides
    fun provideMapFragmentViewModel(fragment: Fragment): MapFragmentViewModel {
        // The view model is fetched through the fragment's ViewModelProvider, so an instance
        // already in the fragment's store is reused instead of a new MapFragmentViewModel being
        // built.
        return ViewModelProvider(
                fragment,
                ViewModelHelper.ProviderBaseFactory { MapFragmentViewModel() }
        ).get(MapFragmentViewModel::class.java)
    }

    @FragmentScope
    @Provides
    fun provideMapsPresenter(newMapFragmentPresenter: NewMapFragmentPresenter): IMapFragmentPresenter {
        return newMapFragmentPresenter
    }
}
