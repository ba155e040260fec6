/*
 * A RecyclerView adapter that shows debug logs. Each log is wrapped as an item of a single view
 * type, which the factory maps to the view_debug_log layout, NewBaseControllerViewHolder and
 * DebugLogViewBinder. setLogs swaps in the new list and dispatches a DiffUtil result, so only rows
 * that changed are notified.
 */
package mobi.garlavel.debugpanel.logs.view

import androidx.recyclerview.widget.DiffUtil
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.adapter.PredefinedDiffCallback
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog
import mobi.garlavel.gallery.common.GenericAdapterItem

class DebugLogsAdapter private constructor(factory: ViewBinderRecyclerViewAdapter.Factory) : ViewBinderRecyclerViewAdapter(factory) {

    fun setLogs(logs: List<DebugLog>) {
        // The previous list is kept before items is replaced, so the diff compares old rows
        // against new ones.
        val oldItems = items
        items = logs.toItems().toMutableList()
        DiffUtil.calculateDiff(LogsDiffCallback(oldItems, items)).dispatchUpdatesTo(this)
    }

    private fun List<DebugLog>.toItems(): List<GenericAdapterItem<out Any>> {
        return map { GenericAdapterItem(it, COLLAPSED_DEBUG_LOG_VIEW_TYPE) }
    }

    private class LogsDiffCallback(
            oldItems: List<GenericAdapterItem<out Any>>,
            newItems: List<GenericAdapterItem<out Any>>
    ) : PredefinedDiffCallback<GenericAdapterItem<out Any>>(oldItems, newItems) {

        override fun areItemsTheSame(
                oldItem: GenericAdapterItem<out Any>,
                newItem: GenericAdapterItem<out Any>,
                compareById: Boolean
        ): Boolean {
            // Items with different view types never match. The casts below assume that every item
            // of a matching type holds a DebugLog.
            if (oldItem.viewType != newItem.viewType) return false

            val oldLog = oldItem.data as DebugLog
            val newLog = newItem.data as DebugLog
            // When compareById is true, logs with the same id count as the same row. Otherwise
            // full equality is used, so a changed message with an unchanged id counts as
            // different.
            return if (compareById) oldLog.id == newLog.id else oldLog == newLog
        }
    }

    class Factory {

        /**
         * The constructor is private, so this method is the only way to build the adapter.
         */
        fun create(): DebugLogsAdapter {
            return DebugLogsAdapter(ViewBinderAdapterDeclarativeFactory {
                define(COLLAPSED_DEBUG_LOG_VIEW_TYPE, view(R.layout.view_debug_log), ::NewBaseControllerViewHolder, ::DebugLogViewBinder)
            })
        }
    }

    companion object {

        const val COLLAPSED_DEBUG_LOG_VIEW_TYPE = 1
    }
}
