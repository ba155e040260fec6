/*
 * Single callback receiving a comment of type T to remove.
 */
package app.comments

import mobi.garlavel.rest.content.Comment

interface CommentRemoveListener<T : Comment> {
    fun onCommentRemove(comment: T)
}
