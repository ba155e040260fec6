/*
 * Supplies the preferences screen's repository and view model, each kept once per fragment scope.
 */
package mobi.garlavel.prefer.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.prefer.AppPreferencesViewModel
import mobi.garlavel.prefer.repository.AppPreferencesRepository

@Module
class AppPreferencesModule {

    @Provides
    @FragmentScope
    fun provideAppPreferencesRepository(): AppPreferencesRepository {
        return AppPreferencesRepository()
    }

    @Provides
    @FragmentScope
    fun provideAppPreferencesViewModel(
            fragment: Fragment
    ): AppPreferencesViewModel {
        // Getting the view model through a ViewModelProvider tied to the fragment returns the
        // stored instance when one already exists, so the factory lambda runs only when the
        // fragment has none yet.
        return ViewModelProvider(
                fragment,
                ViewModelHelper.SavedProviderBaseFactory(fragment, null) { AppPreferencesViewModel(it) }
        ).get(AppPreferencesViewModel::class.java)
    }
}
