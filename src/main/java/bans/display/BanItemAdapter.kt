/*
 * Shows a list of header items in a RecyclerView, each row inflated from one layout and bound by a
 * view holder that sets the header text and a localized label for the item's enum value.
 */
package bans.display

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ban.BanDuration
import app.ban.HeaderItem
import com.gnext.x.R
import ui.view.inflate

internal class BanItemAdapter(private val items: ArrayList<HeaderItem>) :
    RecyclerView.Adapter<BanItemAdapter.BanItemViewHolder>() {

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getItem(position: Int) = items[position]

    override fun onBindViewHolder(holder: BanItemViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BanItemViewHolder {
        val view = parent.inflate(R.layout.item_list_ban_item)
        return BanItemViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    class BanItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast fails when the holder is created if the inflated layout lacks this id.
         */
        private val view_textHeader: TextView =
            view.findViewById<View>(R.id.textViewHeader) as TextView
        private val view_textItem: TextView =
            view.findViewById<View>(R.id.textViewItem) as TextView

        fun bind(banItem: HeaderItem) {
            view_textHeader.text = banItem.header

            // Only BanReason and BanDuration values resolve to a string resource; any other enum
            // yields null, which is then set as the item text.
            fun getItemText(banItem: Enum<*>): String? {
                return when (banItem) {
                    is BanReason -> banItem.resourceId
                    is BanDuration -> banItem.resourceId
                    else -> null
                }?.let { itemView.context.getString(it) }
            }
            view_textItem.text = getItemText(banItem.item)
        }
    }
}
