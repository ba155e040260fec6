/*
 * Shows the blocked-content description while an item view is attached and hides it on detach. A
 * view holder puts the label's layout behavior in place and removes it again.
 */
package mobi.garlavel.gallery_new.items.blur.blocked

import android.view.View
import android.widget.TextView

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.gallery_new.items.blur.NewBlurItemController

class NewBlockedBlurItemController @Inject constructor() : NewBlurItemController {
    private var viewHolder: NewBlockedItemViewHolder? = null

    override fun attach(view: View) {
        viewHolder = NewBlockedItemViewHolder(view).apply {
            // The !! makes attach throw if containerView is null or the layout has no description
            // TextView.
            containerView?.findViewById<TextView>(R.id.blockedContentDescription)!!.visibility = View.VISIBLE
        }
    }

    override fun detach() {
        viewHolder?.containerView?.findViewById<TextView>(R.id.blockedContentDescription)?.visibility = View.GONE
        viewHolder?.unbind()
        // Dropping the holder after unbind makes a second detach do nothing.
        viewHolder = null
    }
}
