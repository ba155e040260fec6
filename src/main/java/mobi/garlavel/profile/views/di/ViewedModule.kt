/*
 * A Dagger module that gives the fragment-scoped ViewsViewModel through ViewModelProvider, so the
 * fragment gets back the instance already stored for it.
 */
package mobi.garlavel.profile.views.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.profile.views.model.ViewsRepository
import mobi.garlavel.profile.views.model.ViewsViewModel

@Module
class ViewedModule {

    @Provides
    @FragmentScope
    fun provideViewedViewModel(
        fragment: Fragment,
        repository: ViewsRepository
    ) = ViewModelProvider(
        fragment,
        ViewModelHelper.ProviderBaseFactory { ViewsViewModel(repository) })
        .get(ViewsViewModel::class.java)
}
