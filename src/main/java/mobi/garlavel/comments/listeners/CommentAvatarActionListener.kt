package mobi.garlavel.comments.listeners

import mobi.garlavel.rest.content.Comment

/**
 * Told when the avatar of the comment's author is tapped.
 */
interface CommentAvatarActionListener<C : Comment> {
    fun onAvatarClick(comment: C)
}
