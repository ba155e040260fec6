package app.comments.replybinding

import commonbinder.CommonCommentBinder

/**
 * The binder of the reply rows.
 */
open class ReplyBinder : CommonCommentBinder()
