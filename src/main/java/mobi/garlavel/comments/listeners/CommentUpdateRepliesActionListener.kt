package mobi.garlavel.comments.listeners

import mobi.garlavel.rest.content.Comment

/**
 * Told when the balloon of new replies of an opened comment is tapped.
 */
interface CommentUpdateRepliesActionListener<C : Comment> {
    fun onUpdateRepliesClick(comment: C)
}
