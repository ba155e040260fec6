/*
 * Shows a RecyclerView list made of one header row followed by one row per category, and updates
 * it by diffing against the previous list. The Factory registers two view types: the header uses
 * its own layout and an EmptyBinder, and each category row uses the item layout and the single
 * injected item binder. Callers pass the full category list to updateItems whenever selection or
 * enabled state changes, and DiffUtil works out which rows to update.
 */
package mobi.garlavel.studio.publish.categories

import androidx.recyclerview.widget.DiffUtil
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.adapter.PredefinedDiffCallback
import mobi.garlavel.arch.view.adapter.UnsupportedViewTypeException
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.arch.view.binder.commons.EmptyBinder
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.studio.publish.categories.entity.ContentCategory

class PublishMemeCategoriesAdapter private constructor(
    factory: ViewBinderRecyclerViewAdapter.Factory
) : ViewBinderRecyclerViewAdapter(factory) {

    /**
     * A header is always added first, so category k sits at adapter position k+1; three categories
     * give four adapter items.
     */
    fun updateItems(newCategories: List<Item>) {
        val newAdapterItems = mutableListOf<GenericAdapterItem<out Any>>()
        newAdapterItems.add(GenericAdapterItem<Any>(HEADER_VIEW_TYPE))
        newAdapterItems.addAll(newCategories.map { item -> GenericAdapterItem(data = item, viewType = ITEM_VIEW_TYPE) })
        val oldItems = items
        // The new list is stored before the updates are dispatched, so any binding those updates
        // trigger reads the new data.
        items = newAdapterItems
        // Move detection is off, so a reordered category shows up as a removal plus an insertion
        // rather than as a move.
        DiffUtil.calculateDiff(ItemDiffCallback(oldItems, newAdapterItems), false).dispatchUpdatesTo(this)
    }

    private class ItemDiffCallback(
        oldList: List<GenericAdapterItem<*>>,
        newList: List<GenericAdapterItem<*>>
    ) : PredefinedDiffCallback<GenericAdapterItem<*>>(oldList, newList) {
        override fun areItemsTheSame(
            oldItem: GenericAdapterItem<*>,
            newItem: GenericAdapterItem<*>,
            checkContent: Boolean
        ): Boolean {
            // Rows of different view types never match, so the type check also protects the casts
            // below.
            if (oldItem.viewType != newItem.viewType) return false

            val oldData = oldItem.data
            val newData = newItem.data

            return when (val viewType = oldItem.viewType) {
                // The list only ever has one header, so two headers always count as the same row.
                HEADER_VIEW_TYPE -> true
                // Item uses data-class equality over all three fields, so toggling isSelected or
                // isEnabled makes the old and new rows count as different items.
                ITEM_VIEW_TYPE -> (newData as? Item) == (oldData as? Item)
                else -> throw UnsupportedViewTypeException(viewType)
            }
        }
    }

    data class Item(val category: ContentCategory, val isSelected: Boolean, val isEnabled: Boolean)

    class Factory @Inject constructor(
        private val itemViewBinder: PublishMemeCategoriesItemViewBinder
    ) {
        /**
         * Each call builds a new adapter, but every item row in it shares the same injected binder
         * instance.
         */
        fun createAdapter(): PublishMemeCategoriesAdapter =
            PublishMemeCategoriesAdapter(ViewBinderAdapterDeclarativeFactory {
                define(
                    viewType = HEADER_VIEW_TYPE,
                    view = view(R.layout.view_publish_meme_category_header_v2),
                    viewHolder = { NewBaseControllerViewHolder(it) },
                    viewBinder = ::EmptyBinder
                )
                define(
                    viewType = ITEM_VIEW_TYPE,
                    view = view(R.layout.view_publish_meme_category_item_v2),
                    viewHolder = { NewBaseControllerViewHolder(it) },
                    viewBinder = { itemViewBinder }
                )
            })
    }

    companion object {
        /**
         * These ids are used both when defining the views and in the diff callback, so the two
         * must stay in step.
         */
        const val HEADER_VIEW_TYPE = 1
        const val ITEM_VIEW_TYPE = 2
    }
}
