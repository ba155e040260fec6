package viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that shows one item: bind fills the views, unbind lets go of what bind set.
 */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)

    open fun unbind() {
    }
}
