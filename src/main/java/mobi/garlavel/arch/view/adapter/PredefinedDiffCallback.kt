/*
 * Adapts DiffUtil's position-based callback to a single item comparison that subclasses implement,
 * with the fast flag telling them whether DiffUtil is asking about identity or about contents.
 */
package mobi.garlavel.arch.view.adapter

import androidx.recyclerview.widget.DiffUtil

abstract class PredefinedDiffCallback<T>(
    oldList: List<T>,
    newList: List<T>
) : DiffUtil.Callback() {
    private val oldList: List<T> = oldList
    private val newList: List<T> = newList

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

    /**
     * DiffUtil calls this only for pairs whose identity check already returned true.
     */
    final override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean
        = areItemsTheSame(oldList[oldPosition], newList[newPosition], false)

    final override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean
        = areItemsTheSame(oldList[oldPosition], newList[newPosition], true)

    // fast is true for item identity checks and false for content checks
    abstract fun areItemsTheSame(oldItem: T, newItem: T, fast: Boolean): Boolean
}
