/*
 * A share button binder that always makes the holder's share icon visible, whatever the comment.
 */
package mobi.garlavel.comments.binders.base

import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.comments.holders.BaseCommentHolder

class RealShareButtonBinder : ShareButtonBinder {
    override fun bindShareButton(viewHolder: BaseCommentHolder<*, *>) {
        ViewUtils.setViewVisibility(viewHolder.shareCommentImageView, true)
    }
}
