package mobi.garlavel.studio.v2.publish.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.studio.publish.description.ContentDescriptionViewModel
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel

@Module
class StudioPublishModule {

    /**
     * Kept in the fragment's ViewModelStore, so every provision for the same fragment returns one
     * shared view model.
     */
    @Provides
    fun provideStudioPublishViewModel(fragment: Fragment): StudioPublishViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioPublishViewModel(it) })
            .get(StudioPublishViewModel::class.java)

    /**
     * The description to start from comes with the hosting activity's intent.
     */
    @Provides
    fun provideContentDescriptionViewModel(fragment: Fragment): ContentDescriptionViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { ContentDescriptionViewModel(fragment.activity?.intent) })
            .get(ContentDescriptionViewModel::class.java)
}
