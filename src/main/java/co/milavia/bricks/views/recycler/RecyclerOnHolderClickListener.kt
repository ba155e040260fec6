package co.`milavia`.bricks.views.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Told by a view holder that one of its views was clicked.
 */
interface RecyclerOnHolderClickListener {
    fun onHolderClick(holder: RecyclerView.ViewHolder, view: View)
}
