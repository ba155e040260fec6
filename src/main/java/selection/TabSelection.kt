package selection

import mobi.garlavel.explore2.dto.Tab

/**
 * The selected tab of a tabbed screen and its position among the tabs.
 */
data class TabSelection(
    val tab: Tab,
    val position: Int
)
