/*
 * Gives a fragment-scoped ContentDescriptionViewModel through ViewModelProvider, with a lambda
 * factory that builds it from the supplied repository.
 */
package ads

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import contentdescription.ContentDescriptionViewModel
import mobi.garlavel.gallery.summary.repository.UpdateDescriptionRepository
import viewmodel.ViewModelFactories

class ViewModelModule {
    private fun createContentDescriptionViewModel(repository: UpdateDescriptionRepository): ContentDescriptionViewModel {
        return ContentDescriptionViewModel(repository)
    }

    /**
     * The factory lambda runs only when the fragment's store lacks this view model; otherwise the
     * existing instance is returned and the repository argument goes unused.
     */
    fun createRepositoryViewModel(fragment: Fragment, repository: UpdateDescriptionRepository): ContentDescriptionViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelFactories.LambdaFactory { createContentDescriptionViewModel(repository) }
        ).get(ContentDescriptionViewModel::class.java)
    }
}
