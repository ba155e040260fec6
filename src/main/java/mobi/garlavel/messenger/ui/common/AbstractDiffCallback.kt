package mobi.garlavel.messenger.ui.common

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback over two lists: [getOldItem] gives an item of the old list, [getNewItem] one of the new list.
 */
abstract class AbstractDiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    protected fun getNewItem(newPosition: Int): T = newList[newPosition]

    protected fun getOldItem(oldPosition: Int): T = oldList[oldPosition]
}
