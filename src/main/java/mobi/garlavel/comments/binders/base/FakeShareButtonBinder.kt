package mobi.garlavel.comments.binders.base

import co.`milavia`.bricks.extras.utils.ViewUtils

import mobi.garlavel.comments.holders.BaseCommentHolder

/**
 * Used while comments only have a like: the share button stays hidden.
 */
class FakeShareButtonBinder : ShareButtonBinder {
    override fun bindShareButton(viewHolder: BaseCommentHolder<*, *>) {
        ViewUtils.setViewVisibility(viewHolder.shareCommentImageView, false)
    }
}
