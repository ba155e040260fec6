/*
 * Turns the storage listing state into an ordered list of adapter items and animates the change
 * with DiffUtil. Items are added in a fixed order: the permission cell, then the progress cell,
 * then either an empty placeholder or one tile per media. A null list adds neither of the last
 * two. Single-instance cells are matched by view type alone, while media tiles are matched by
 * equality.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.adapter

import androidx.recyclerview.widget.DiffUtil
import kotlin.Unit
import mobi.garlavel.arch.view.adapter.PredefinedDiffCallback
import mobi.garlavel.arch.view.adapter.UnsupportedViewTypeException
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.studio.v2.pick.storage.main.model.StorageMedia

class StorageContentTilesAdapter(factory: ViewBinderRecyclerViewAdapter.Factory) : ViewBinderRecyclerViewAdapter(factory) {

    companion object {
        const val VIEW_TYPE_PERMISSION = 1
        const val VIEW_TYPE_STORAGE_CONTENT_ITEM = 2
        const val VIEW_TYPE_PROGRESS = 3
        const val VIEW_TYPE_EMPTY = 4
    }

    /**
     * Examples: showContent(emptyList(), isNeedPermission = true) yields [PERMISSION, EMPTY],
     * while showContent(null, showProgress = true) yields only [PROGRESS].
     */
    fun showContent(
        storageContent: List<StorageMedia>?,
        isNeedPermission: Boolean = false,
        showProgress: Boolean = false
    ) {
        val newItems = ArrayList<GenericAdapterItem<out Any>>()

        if (isNeedPermission) newItems.add(GenericAdapterItem(Unit, VIEW_TYPE_PERMISSION))

        if (showProgress) newItems.add(GenericAdapterItem(Unit, VIEW_TYPE_PROGRESS))

        storageContent?.let {
            if (it.isEmpty()) {
                newItems.add(GenericAdapterItem(Unit, VIEW_TYPE_EMPTY))
            } else {
                val storageContentItems = it.map { item -> GenericAdapterItem(item, VIEW_TYPE_STORAGE_CONTENT_ITEM) }
                newItems.addAll(storageContentItems)
            }
        }

        // The old list is captured before the swap so the diff compares previous against new.
        // items is replaced before dispatch so the resulting notifications read the new contents.
        val oldItems = items
        items = newItems
        // Move detection is off, so reordered media are reported as removals plus insertions.
        DiffUtil.calculateDiff(ItemDiffCallback(oldItems, newItems), false).dispatchUpdatesTo(this)

    }

    private class ItemDiffCallback(oldItems: List<GenericAdapterItem<*>>, newItems: List<GenericAdapterItem<*>>) :
        PredefinedDiffCallback<GenericAdapterItem<*>>(oldItems, newItems) {

        override fun areItemsTheSame(oldItem: GenericAdapterItem<*>, newItem: GenericAdapterItem<*>, fast: Boolean): Boolean {
            val viewType = oldItem.viewType

            // Differing view types never match, for example a PROGRESS item replaced by an EMPTY
            // item.
            if (viewType != newItem.viewType) return false

            val oldItemData = oldItem.data
            val newItemData = newItem.data

            return when (viewType) {
                VIEW_TYPE_PERMISSION -> true
                VIEW_TYPE_PROGRESS -> true
                VIEW_TYPE_EMPTY -> true
                // as? yields null when the data is not StorageMedia, and two nulls compare equal.
                VIEW_TYPE_STORAGE_CONTENT_ITEM -> areMediaEqual(oldItemData as? StorageMedia, newItemData as? StorageMedia)
                else -> throw UnsupportedViewTypeException(oldItem.viewType)
            }
        }

        /**
         * Matching relies on StorageMedia's own equals, so any change in a compared field turns a
         * tile into a remove plus an insert.
         */
        private fun areMediaEqual(oldItemData: StorageMedia?, newItemData: StorageMedia?): Boolean = oldItemData == newItemData
    }
}
