/*
 * Provides the meme summary view model for a fragment scope, built with the description update
 * repository.
 */
package mobi.garlavel.di.module

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.summary.MemeSummaryViewModel
import mobi.garlavel.gallery.summary.repository.UpdateDescriptionRepository

@Module
class MemeSummaryModule {

    @FragmentScope
    @Provides
    fun provideMemeSummaryViewModel(fragment: Fragment,
                                    repository: UpdateDescriptionRepository): MemeSummaryViewModel {
        // If the fragment's store already holds a MemeSummaryViewModel, that instance is returned
        // and the repository passed here is not used.
        return ViewModelProvider(
                fragment,
                ViewModelHelper.ProviderBaseFactory { MemeSummaryViewModel(repository) }
        ).get(MemeSummaryViewModel::class.java)
    }
}
