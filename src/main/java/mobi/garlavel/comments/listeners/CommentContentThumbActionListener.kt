package mobi.garlavel.comments.listeners

import mobi.garlavel.rest.content.Comment

/**
 * Told when the thumb of the content a comment was written under is tapped.
 */
interface CommentContentThumbActionListener<C : Comment> {
    fun onThumbClick(comment: C)
}
