/*
 * Visible and hidden callbacks for a comment; both default to no-ops.
 */
package app.comments

import mobi.garlavel.rest.content.Comment

interface CommentVisibilityListener<T : Comment> {
    fun onCommentVisible(comment: T) {}
    fun onCommentHidden(comment: T) {}
}
