package mobi.garlavel.studio.v2.main.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.studio.v2.main.viewmodel.StudioAuthViewModel

/**
 * Activity-level bindings of the studio.
 */
@Module
class StudioActivityModule {

    /**
     * Kept in the activity's ViewModelStore, so the same instance survives configuration changes.
     */
    @Provides
    fun provideStudioAuthViewModel(activity: FragmentActivity): StudioAuthViewModel =
        ViewModelProvider(activity, ViewModelHelper.SavedProviderBaseFactory(activity, null) { StudioAuthViewModel(it) })
            .get(StudioAuthViewModel::class.java)
}
