package mobi.garlavel.gallery.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.views.recycler.RecyclerOnHolderClickListener

/**
 * Base of the list view holders: the adapter binds an item to it with its position and unbinds
 * it when the view is recycled. With a click listener, a tap on the item view is passed on with
 * this holder.
 */
abstract class RecyclerViewBaseHolder<T> @JvmOverloads constructor(
    itemView: View,
    onHolderClickListener: RecyclerOnHolderClickListener? = null
) : RecyclerView.ViewHolder(itemView) {

    init {
        onHolderClickListener?.let { listener ->
            itemView.setOnClickListener { view -> listener.onHolderClick(this, view) }
        }
    }

    open fun bind(item: T, position: Int) {}

    /**
     * Releases what bind set up; the view may then be bound to another item.
     */
    open fun unbind() {
        onRecycle()
    }

    /**
     * The view is recycled: what was loaded for the bound item is dropped.
     */
    open fun onRecycle() {}

    /**
     * Whether the list holding this view runs item animations now.
     */
    open fun isAnimating(): Boolean = (itemView.parent as? RecyclerView)?.isAnimating == true
}
