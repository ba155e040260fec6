/*
 * Turns a list of storage folders into adapter items of a single view type and animates the change
 * by diffing the previous item list against the new one. The nested callback treats two items as
 * the same only when their view types match and their folders are equal.
 */
package mobi.garlavel.studio.v2.pick.storage.folders.adapter

import androidx.recyclerview.widget.DiffUtil
import mobi.garlavel.arch.view.adapter.PredefinedDiffCallback
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.studio.v2.pick.storage.folders.model.StorageFolder

class StorageFoldersAdapter(factory: ViewBinderRecyclerViewAdapter.Factory) : ViewBinderRecyclerViewAdapter(factory) {
    companion object {
        const val VIEW_TYPE_STORAGE_FOLDER_ITEM = 1
    }

    fun showFolders(storageFolders: List<StorageFolder>) {
        val newItems = storageFolders.map { folder -> GenericAdapterItem<StorageFolder>(folder, VIEW_TYPE_STORAGE_FOLDER_ITEM) }.toMutableList()
        // The old list must be captured before items is replaced, because the diff compares the
        // two lists. detectMoves is false, so a reordered folder shows up as a removal plus an
        // insertion.
        val oldItems = items
        items = newItems
        DiffUtil.calculateDiff(FolderDiffCallback(oldItems, newItems), false).dispatchUpdatesTo(this)
    }

    private class FolderDiffCallback(oldItems: List<GenericAdapterItem<*>>, newItems: List<GenericAdapterItem<*>>) : PredefinedDiffCallback<GenericAdapterItem<*>>(oldItems, newItems) {
        override fun areItemsTheSame(oldItem: GenericAdapterItem<*>, newItem: GenericAdapterItem<*>, fast: Boolean): Boolean {
            return when {
                oldItem.viewType != newItem.viewType -> false
                else -> {
                    (oldItem.data as? StorageFolder) == (newItem.data as? StorageFolder)
                }
            }
        }
    }
}
