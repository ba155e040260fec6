package holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gnext.x.R

/**
 * Holder of a content description: its container, the "created by me" mark and the text.
 */
class DescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun descriptionContainer(): View = itemView.findViewById(R.id.descriptionContainer)
    fun createdByMeView(): View = itemView.findViewById(R.id.createdByMeView)
    fun descriptionTextView(): TextView = itemView.findViewById(R.id.descriptionTextView)
}
