package tabshost

import mobi.garlavel.explore2.dto.Tab
import tabscallback.TabsCallback

/**
 * Keeps the tabs of a tabbed screen across its view's recreation, and who hears about tab
 * selection.
 */
interface TabsStateHost {
    var tabs: ArrayList<Tab>
    var callback: TabsCallback?
}
