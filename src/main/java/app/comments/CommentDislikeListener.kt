/*
 * Single callback receiving a disliked comment of type C.
 */
package app.comments

import mobi.garlavel.rest.content.Comment

interface CommentDislikeListener<C : Comment> {
    fun onCommentDislike(comment: C)
}
