/*
 * Shows a fixed list of ban duration choices in a RecyclerView. Each row is inflated from the
 * simple list item layout and labelled with the string resource of its BanDurationType.
 * onCreateViewHolder hands every holder the adapter's listener, and bindItems makes a click on the
 * row's frame report the bound duration back through it.
 */
package mobi.garlavel.bans.moderator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mobi.garlavel.R

class BanDurationAdapter(val items: ArrayList<BanDurationType>, val context: Context?,
                         val listener: OnItemClickListener) : RecyclerView.Adapter<BanDurationAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: BanDurationType)
    }

    inner class ViewHolder(val listener: OnItemClickListener, itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(banDuration: BanDurationType) {
            // Both view lookups use !!, so the row layout must contain title and
            // frame_layout_item. With a null context, getString is not called and the title is set
            // to null text.
            itemView.findViewById<TextView>(R.id.title)!!.text = context?.getString(banDuration.resourceId)
            itemView.findViewById<FrameLayout>(R.id.frame_layout_item)!!
                    .setOnClickListener { listener.onItemClick(banDuration) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindItems(item)
    }

    fun getItem(position: Int): BanDurationType = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_simple, parent, false)
        return ViewHolder(listener, view)
    }
}
