package mobi.garlavel.comments.listeners

import mobi.garlavel.rest.content.Comment

/**
 * Told when the share button of a comment is tapped.
 */
interface CommentShareActionListener<C : Comment> {
    fun onShareClick(comment: C)
}
