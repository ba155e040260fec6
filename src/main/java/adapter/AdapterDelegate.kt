package adapter

import android.view.ViewGroup

/**
 * Handles the items of one class in a delegate adapter: it says whether an item is its own and
 * makes the view holders for them.
 */
abstract class AdapterDelegate<I : AdapterItem, VH>(
    private val itemClass: Class<I>,
    private val viewHolderFactory: ViewHolderFactory<VH>,
) {
    fun isForItem(item: AdapterItem): Boolean = itemClass.isInstance(item)

    fun createViewHolder(parent: ViewGroup): VH = viewHolderFactory.create(parent)
}
