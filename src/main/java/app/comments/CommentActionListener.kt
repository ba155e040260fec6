/*
 * Click and long-click callbacks for a comment; both default to no-ops.
 */
package app.comments

import mobi.garlavel.rest.content.Comment

interface CommentActionListener<C : Comment> {
    fun onCommentClick(comment: C) {}
    fun onCommentLongClick(comment: C) {}
}
