/*
 * Adapter that builds a flat list of typed rows for the explore channels screen. The list can
 * start with a public groups block and a channels title, followed by one row per ExploreItem. Each
 * setData call replaces the items and sends the changes through DiffUtil. The nested callback
 * decides which old and new rows count as the same row.
 */
package mobi.garlavel.search.explore

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import mobi.garlavel.R
import mobi.garlavel.arch.view.adapter.PredefinedDiffCallback
import mobi.garlavel.arch.view.adapter.UnsupportedViewTypeException
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.rest.content.ExploreItem

class ExploreChannelsAdapter(context: Context, factory: ViewBinderRecyclerViewAdapter.Factory) : ViewBinderRecyclerViewAdapter(factory) {

    private val channelsTitle = context.getString(R.string.explore_open_chats_widget_channels)

    fun setData(exploreItems: List<ExploreItem>, hasOpenChannel: Boolean) {
        val newItems = mutableListOf<GenericAdapterItem<out Any>>()

        if (hasOpenChannel) {
            newItems.add(GenericAdapterItem<Any>(PUBLIC_GROUPS_VIEW_TYPE))
        }
        // The header is added only when the public groups block was added. With hasOpenChannel
        // false and 3 items, the list has 3 explore rows and no header. With true, it has 5 rows.
        if (newItems.isNotEmpty()) {
            newItems.add(GenericAdapterItem(channelsTitle, EXPLORE_CHANNELS_HEADER))
        }
        newItems.addAll(exploreItems.map { GenericAdapterItem(it, EXPLORE_ITEM_VIEW_TYPE) })

        // The old list is kept before the items are reassigned, so DiffUtil can compare the two.
        val oldItems = items
        items = newItems

        // detectMoves is false, so reordered rows show up as removals and insertions.
        DiffUtil.calculateDiff(ExploreChannelsDiffCallback(oldItems.toList(), newItems), false)
                .dispatchUpdatesTo(this)
    }

    companion object {
        /**
         * These view types must match the ones ExploreChannelsAdapterFactory handles.
         */
        const val EXPLORE_CHANNELS_HEADER = 2
        const val PUBLIC_GROUPS_VIEW_TYPE = 1
        const val EXPLORE_ITEM_VIEW_TYPE = 3
    }

    private class ExploreChannelsDiffCallback(oldList: List<GenericAdapterItem<out Any>>, newList: List<GenericAdapterItem<out Any>>) :
        PredefinedDiffCallback<GenericAdapterItem<out Any>>(oldList, newList) {

        override fun areItemsTheSame(
            oldItem: GenericAdapterItem<out Any>,
            newItem: GenericAdapterItem<out Any>,
            compareById: Boolean,
        ): Boolean {
            val viewType = oldItem.viewType
            val oldItemData = oldItem.data
            val newItemData = newItem.data
            // Rows of different view types never match.
            return if (viewType != newItem.viewType) {
                false
            } else when (viewType) {
                // Each of these types occurs at most once, so two rows of that type are the same
                // row.
                PUBLIC_GROUPS_VIEW_TYPE, EXPLORE_CHANNELS_HEADER -> true
                // as? gives null for data that is not an ExploreItem, and two nulls compare as
                // equal.
                EXPLORE_ITEM_VIEW_TYPE -> isSameExploreItem(oldItemData as? ExploreItem, newItemData as? ExploreItem, compareById)
                else -> throw UnsupportedViewTypeException(oldItem.viewType)
            }
        }

        private fun isSameExploreItem(oldItem: ExploreItem?, newItem: ExploreItem?, compareById: Boolean): Boolean {
            return if (compareById) {
                // This is a null-safe id comparison. Otherwise the whole item is compared with
                // equals.
                oldItem?.id == newItem?.id
            } else oldItem == newItem
        }
    }
}
