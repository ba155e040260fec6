package host

import mobi.garlavel.explore2.dto.Tab
import selection.TabSelection

/**
 * Holds the tabs of a tabbed screen and which of them is selected.
 */
interface TabsHost {
    var tabs: ArrayList<Tab>

    var selectedTab: TabSelection?
}
