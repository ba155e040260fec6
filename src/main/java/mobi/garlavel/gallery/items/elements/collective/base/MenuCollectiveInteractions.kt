package mobi.garlavel.gallery.items.elements.collective.base

import android.content.Intent

import javax.inject.Inject

import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.menu.regular.MenuController

/**
 * Opens the collective as the menu's root screen; a content id goes along as the collective's
 * initial content (the extra CollectiveFragment and NewCollectiveFragment read).
 */
class MenuCollectiveInteractions @Inject constructor(
    private val menuController: MenuController
) : BaseElementCollectiveInteractions {

    override fun goToCollective(contentId: String?) {
        val intent = contentId?.let { Intent().putExtra(EXTRA_INITIAL_CONTENT_ID, it) }
        menuController.open(MainMenuItem.COLLECTIVE, intent)
    }

    companion object {
        private const val EXTRA_INITIAL_CONTENT_ID =
            "mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID"
    }
}
