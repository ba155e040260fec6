/*
 * Receives click and long-click callbacks for a comment; both default to no-ops.
 */
package mobi.garlavel.comments.listeners

import mobi.garlavel.rest.content.Comment

interface CommentActionsListener<C : Comment> {

    fun onItemClick(comment: C) {}

    fun onLongItemClick(comment: C) {}
}
