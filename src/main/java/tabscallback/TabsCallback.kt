package tabscallback

import mobi.garlavel.explore2.dto.Tab

/**
 * Told which tab of a tabbed screen the user selected.
 */
fun interface TabsCallback {
    fun onTabSelected(tab: Tab)
}
