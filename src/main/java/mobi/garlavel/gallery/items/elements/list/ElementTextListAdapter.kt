/*
 * Shows each string of texts as one TextView row inflated from view_element_text_item, and passes
 * the tapped row's position to onClick.
 */
package mobi.garlavel.gallery.items.elements.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R

/**
 * A list of plain texts for the list of an element; a tap reports the position of the text.
 */
class ElementTextListAdapter(
    private val texts: List<String>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_element_text_item, parent, false)
        // An anonymous holder is enough because binding reads only itemView. onBindViewHolder
        // casts itemView to TextView, so the layout's root must be a TextView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = texts[position]
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at bind, so it stays correct
            // after items move. NO_POSITION, as during a removal, is ignored.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onClick(adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = texts.size
}
