/*
 * Implements TabsHost in a ViewModel, where the tab list goes through a SavedStateHandle delegate
 * with an empty-list default.
 */
package explore.tabs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import extensions.ParamsDelegates
import host.TabsHost
import mobi.garlavel.explore2.dto.Tab
import selection.TabSelection

internal class TabsViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel(), TabsHost {

    override var tabs: ArrayList<Tab> by ParamsDelegates.savedState(
        savedStateHandle,
        KEY_SEARCH_TABS,
        arrayListOf()
    )

    /**
     * Kept only in memory, so each new instance starts with no selection.
     */
    override var selectedTab: TabSelection? = null

    companion object {
        private const val KEY_SEARCH_TABS = "KEY_SEARCH_TABS"
    }
}
