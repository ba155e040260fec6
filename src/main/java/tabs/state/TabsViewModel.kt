/*
 * ViewModel for tab state: tabs persist in SavedStateHandle under KEY_TABS, defaulting to an empty
 * list, while callback is a plain in-memory field.
 */
package tabs.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.explore2.dto.Tab
import mobi.garlavel.util.kotlin.savedState
import tabscallback.TabsCallback
import tabshost.TabsStateHost

class TabsViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), TabsStateHost {

    override var tabs by savedState<ArrayList<Tab>>(savedStateHandle, KEY_TABS, arrayListOf())

    override var callback: TabsCallback? = null

    companion object {
        private const val KEY_TABS = "KEY_TABS"
    }
}
