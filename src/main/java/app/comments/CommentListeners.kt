/*
 * Holds optional, mutable callbacks for comment events, so callers assign only those they handle;
 * every generic one shares the comment type T.
 */
package app.comments

import mobi.garlavel.rest.content.Comment

class CommentListeners<T : Comment> {
    var removeListener: CommentRemoveListener<T>? = null
    var actionListener: CommentActionListener<T>? = null
    var navigationListener: CommentNavigationListener? = null
    var replyListener: CommentReplyListener<T>? = null
    var visibilityListener: CommentVisibilityListener<T>? = null
    var likeListener: CommentLikeListener<T>? = null
    var dislikeListener: CommentDislikeListener<T>? = null
    var reportListener: CommentReportListener<T>? = null
}
