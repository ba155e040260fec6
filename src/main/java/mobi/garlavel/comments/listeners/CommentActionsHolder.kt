package mobi.garlavel.comments.listeners

import mobi.garlavel.rest.content.Comment

/**
 * The listeners a comment holder reports its taps to. Any of them may be left unset; a tap with no
 * listener does nothing.
 */
class CommentActionsHolder<C : Comment> {
    var commentActionsListener: CommentActionsListener<C>? = null
    var commentAvatarActionListener: CommentAvatarActionListener<C>? = null
    var commentContentActionListener: CommentContentActionListener? = null
    var commentContentThumbActionListener: CommentContentThumbActionListener<C>? = null
    var commentRepliesActionListener: CommentRepliesActionListener<C>? = null
    var commentShareActionListener: CommentShareActionListener<C>? = null
    var commentSmileUnsmileActionListener: CommentSmileUnsmileActionListener<C>? = null
    var commentUpdateRepliesActionListener: CommentUpdateRepliesActionListener<C>? = null
}
