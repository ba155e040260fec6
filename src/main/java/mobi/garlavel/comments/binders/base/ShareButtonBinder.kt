package mobi.garlavel.comments.binders.base

import mobi.garlavel.comments.holders.BaseCommentHolder

/**
 * Decides whether a comment row shows its share button.
 */
interface ShareButtonBinder {
    fun bindShareButton(viewHolder: BaseCommentHolder<*, *>)
}
