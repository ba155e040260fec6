package mobi.garlavel.gallery.cache

import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.main.menu.MainMenuItem

/**
 * The menu item whose screen the main screen shows now, kept across the activity's recreation
 * through its saved state.
 */
@Singleton
class CurrentMenuItemProvider @Inject constructor() {

    var currentMenuItem: MainMenuItem? = null

    fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(CURRENT_MENU_ITEM_KEY, currentMenuItem)
    }

    /**
     * A state without an item leaves the current one as it is.
     */
    fun onRestoreInstanceState(savedState: Bundle?) {
        val item = savedState?.getSerializable(CURRENT_MENU_ITEM_KEY) as? MainMenuItem
        if (item != null) {
            currentMenuItem = item
        }
    }

    companion object {
        private const val CURRENT_MENU_ITEM_KEY = "mobi.garlavel.gallery.cache.CurrentMenuItemProvider.CURRENT_MENU_ITEM"
    }
}
