/*
 * Lets DiffUtil compute the change between two appeal lists. Items pair up by id, and a paired
 * item counts as unchanged when its status, reason and creation date are equal.
 */
package mobi.garlavel.bans.user

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs the adapter's shown appeals against a newly loaded list; appeals match by id.
 */
class AppealsListDiffCallback(
        private val newList: AppealList,
        private val oldList: AppealList
) : DiffUtil.Callback() {
    /**
     * The constructor takes the new list first; swapping the arguments would turn every insert
     * into a removal.
     */
    override fun getOldListSize(): Int = oldList.appeals.size

    override fun getNewListSize(): Int = newList.appeals.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList.appeals[oldItemPosition].id == newList.appeals[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList.appeals[oldItemPosition]
        val new = newList.appeals[newItemPosition]
        // Other fields, such as banId and strikeId, are not compared, so a change only there does
        // not rebind the row.
        return old.status == new.status && old.reason == new.reason && old.creationDate == new.creationDate
    }
}
