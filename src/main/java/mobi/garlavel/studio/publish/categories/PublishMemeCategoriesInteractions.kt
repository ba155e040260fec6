package mobi.garlavel.studio.publish.categories

import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.studio.publish.categories.entity.ContentCategory

/**
 * A category ticked or unticked in the list updates the selection kept in the view model; the new
 * lists are assigned (not changed in place) so the selection changes are emitted.
 */
class PublishMemeCategoriesInteractions @Inject constructor(
    private val viewModel: Lazy<PublishMemeCategoriesViewModel>
) {

    fun onCategorySelectedChanged(category: ContentCategory, isSelected: Boolean) {
        val categoriesViewModel = viewModel.get()
        val categories = ArrayList(categoriesViewModel.selectedCategories.filter { it.id != category.id })
        val ids = ArrayList(categoriesViewModel.selectedCategoriesIds.filter { it != category.id })
        if (isSelected) {
            categories.add(category)
            ids.add(category.id)
        }
        categoriesViewModel.selectedCategories = categories
        categoriesViewModel.selectedCategoriesIds = ids
    }
}
