/*
 * Wraps an item view and, while bound, gives the blocked-content description a BlurLayoutBehavior.
 * unbind removes that behavior before the base unbind runs.
 */
package mobi.garlavel.gallery_new.items.blur.blocked

import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.items.blur.BlurLayoutBehavior

class NewBlockedItemViewHolder(view: View) : NewBaseControllerViewHolder(view) {
    init {
        run going@{
            // If the label is not inside a CoordinatorLayout, the safe cast gives null and the
            // labeled return skips the assignment. A missing label throws instead.
            val coordinatorLayoutParams =
                containerView?.findViewById<TextView>(R.id.blockedContentDescription)!!.layoutParams as? CoordinatorLayout.LayoutParams ?: return@going

            coordinatorLayoutParams.behavior = BlurLayoutBehavior()
        }
    }

    override fun unbind() {
        run going@{
            val coordinatorLayoutParams =
                containerView?.findViewById<TextView>(R.id.blockedContentDescription)!!.layoutParams as? CoordinatorLayout.LayoutParams ?: return@going
            coordinatorLayoutParams.behavior = null
        }

        super.unbind()
    }
}
