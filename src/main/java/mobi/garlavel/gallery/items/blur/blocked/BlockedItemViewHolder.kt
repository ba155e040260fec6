package mobi.garlavel.gallery.items.blur.blocked

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.items.blur.BlurLayoutBehavior

/**
 * The page of content from a blocked user: its description text follows the blurred content
 * through [BlurLayoutBehavior] while the holder is bound.
 */
class BlockedItemViewHolder(view: View) : NewBaseControllerViewHolder(view) {

    private val descriptionParams: CoordinatorLayout.LayoutParams?
        get() = containerView?.findViewById<TextView>(R.id.blockedContentDescription)?.layoutParams as? CoordinatorLayout.LayoutParams

    init {
        descriptionParams?.behavior = BlurLayoutBehavior()
    }

    override fun unbind() {
        descriptionParams?.behavior = null
        super.unbind()
    }
}
