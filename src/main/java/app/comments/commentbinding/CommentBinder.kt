package app.comments.commentbinding

import commonbinder.CommonCommentBinder

/**
 * The binder of the top-level comment rows.
 */
open class CommentBinder : CommonCommentBinder()
