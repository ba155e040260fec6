/*
 * Shows and hides a blocked-content overlay. show wraps the given view in a holder and makes its
 * description and content container visible; hide turns the description off and releases the
 * holder.
 */
package app.blockedcontent

import android.view.View
import androidx.core.view.isVisible
import contentblocking.BlockedContentCallback
import co.`milavia`.bricks.extras.utils.ViewUtils

class BlockedContentController : BlockedContentCallback {

    private var holder: BlockedContentViewHolder? = null

    /**
     * With no stored holder, each step here is skipped, so calling hide before show or twice in a
     * row does nothing.
     */
    override fun hide() {
        holder?.descriptionView?.isVisible = false
        holder?.unbind()
        holder = null
    }

    override fun show(view: View) {
        val viewHolder = BlockedContentViewHolder(view)
        ViewUtils.setVisibility(arrayOf(viewHolder.descriptionView, viewHolder.contentContainerView), true)
        holder = viewHolder
    }
}
