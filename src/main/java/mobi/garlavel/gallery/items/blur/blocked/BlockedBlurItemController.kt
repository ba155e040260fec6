/*
 * Shows the blocked-content description when attached to an item view and hides it on detach. The
 * view holder is kept only between those two calls.
 */
package mobi.garlavel.gallery.items.blur.blocked

import android.view.View
import android.widget.TextView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.items.blur.BlurItemController
import mobi.garlavel.gallery.items.controllers.thumb.ThumbViewController

class BlockedBlurItemController @Inject constructor() : BlurItemController {

    private var blockedItemViewHolder: BlockedItemViewHolder? = null

    override fun attach(view: View, thumbViewController: ThumbViewController) {
        val viewHolder = BlockedItemViewHolder(view)
        // The !! throws if the holder has no container view or the description view is missing.
        viewHolder.containerView
            ?.findViewById<TextView>(R.id.blockedContentDescription)!!
            .visibility = View.VISIBLE

        blockedItemViewHolder = viewHolder
    }

    override fun detach() {
        // Null-checked calls make detach do nothing when attach has not run.
        blockedItemViewHolder?.containerView?.findViewById<TextView>(R.id.blockedContentDescription)?.visibility = View.GONE
        blockedItemViewHolder?.unbind()
        blockedItemViewHolder = null
    }
}
