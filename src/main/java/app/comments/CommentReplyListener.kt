/*
 * Single callback receiving the comment of type C replied to.
 */
package app.comments

import mobi.garlavel.rest.content.Comment

interface CommentReplyListener<C : Comment> {
    fun onCommentReply(comment: C)
}
