package mobi.garlavel.comments.listeners

import mobi.garlavel.rest.content.Comment

/**
 * Told when the replies counter of a comment (opens or closes its replies) is tapped.
 */
interface CommentRepliesActionListener<C : Comment> {
    fun onRepliesClick(comment: C)
}
