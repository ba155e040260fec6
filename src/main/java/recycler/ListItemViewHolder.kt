package recycler

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import adapter.ListItem
import common.LazyValue
import utils.lazyValue

/**
 * Base of the list view holders that show one kind of item model: bind fills the row for an item,
 * unbind releases what the last bind took.
 */
abstract class ListItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    protected val context: Context
        get() = itemView.context

    /**
     * Looks the view up on first use only.
     */
    protected fun <V : View> lazyFindView(@IdRes id: Int): LazyValue<V> = lazyValue { itemView.findViewById<V>(id)!! }

    abstract fun bind(item: ListItem<T>, position: Int)

    open fun unbind() {
    }
}
