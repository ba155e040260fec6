package mobi.garlavel.messenger2.ui.createchat.group

import mobi.garlavel.messenger2.ui.sharing.ChatSelectionItem

/**
 * The selection behind the selection lists: which items are picked, and picking or dropping one.
 */
interface ChatSelectionActionsProvider {
    fun contains(item: ChatSelectionItem): Boolean

    fun onAdd(item: ChatSelectionItem)

    fun onRemove(item: ChatSelectionItem)
}
