/*
 * Dagger provides the activity-scoped LastActionViewModel. ViewModelProvider, keyed on the
 * activity, reuses an existing instance or builds one through a helper factory wrapping
 * LastActionViewModelFactory.
 */
package mobi.garlavel.common.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.ActivityScope

@Module
class LastActionModule {
    @ActivityScope
    @Provides
    fun provideLastActionViewModel(activity: FragmentActivity): LastActionViewModel {
        return ViewModelProvider(
            activity,
            ViewModelHelper.SavedProviderBaseFactory(activity, null, LastActionViewModelFactory)
        ).get(LastActionViewModel::class.java)
    }
}
