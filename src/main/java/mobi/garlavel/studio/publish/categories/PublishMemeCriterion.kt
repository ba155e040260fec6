/*
 * Decides whether another category may be picked by comparing the saved number of selected IDs
 * with a fixed limit of five.
 */
package mobi.garlavel.studio.publish.categories

import dagger.Lazy

import javax.inject.Inject

import mobi.garlavel.arch.model.Criterion

class PublishMemeCriterion @Inject constructor(
    private val categoriesViewModel: Lazy<PublishMemeCategoriesViewModel>
) : Criterion {

    private val viewModel: PublishMemeCategoriesViewModel
        get() = categoriesViewModel.get()

    fun canSelectMoreCategories(): Boolean {
        // Strictly less than: with 4 IDs selected this is true, with 5 it is false.
        return viewModel.selectedCategoriesIds.size < MAX_CATEGORIES_TO_SELECT
    }

    private companion object {

        const val MAX_CATEGORIES_TO_SELECT = 5
    }
}
