/*
 * RecyclerView adapter that shows ban details as rows of a header and a value. Each
 * BanUserAdapterItem supplies a header string and an enum item, and the view holder turns that
 * enum into label text. The items list is read directly, so changes to it need the usual
 * RecyclerView notify calls before they appear.
 */
package mobi.garlavel.bans

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mobi.garlavel.R
import mobi.garlavel.bans.moderator.BanDurationType
import mobi.garlavel.bans.moderator.BanUserAdapterItem

class BanUserAdapter(
        val items: ArrayList<BanUserAdapterItem>,
        val context: Context?
) : RecyclerView.Adapter<BanUserAdapter.ViewHolder>() {

    fun getItem(position: Int): BanUserAdapterItem {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches row views itself; parent is still
        // passed so the row's layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_ban_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindItems(banItem: BanUserAdapterItem) {
            // The !! calls throw if item_list_ban_item lacks either TextView id.
            itemView.findViewById<TextView>(R.id.textViewHeader)!!.text = banItem.header
            itemView.findViewById<TextView>(R.id.textViewItem)!!.text = getLabel(banItem.item)
        }

        /**
         * Only BanReason and BanDurationType provide a resource id. Any other enum, or a null
         * context, gives null, which leaves the value TextView empty.
         */
        private fun getLabel(item: Enum<*>): String? {
            val context = this@BanUserAdapter.context
            var resourceId: Int? = null

            if (item is BanReason) {
                resourceId = item.resourceId
            } else if (item is BanDurationType) {
                resourceId = item.resourceId
            }

            return if (context != null && resourceId != null) {
                context.getString(resourceId)
            } else null

        }

    }

    interface OnItemClickListener {
        fun onItemClick(item: BanUserAdapterItem)
    }
}
