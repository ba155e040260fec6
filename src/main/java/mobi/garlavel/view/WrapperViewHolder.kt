package mobi.garlavel.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that only wraps its view: it binds no data (a loader row, a header).
 */
class WrapperViewHolder(view: View) : RecyclerView.ViewHolder(view)
