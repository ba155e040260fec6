/*
 * Single callback receiving a liked comment of type C.
 */
package app.comments

import mobi.garlavel.rest.content.Comment

interface CommentLikeListener<C : Comment> {
    fun onCommentLike(comment: C)
}
