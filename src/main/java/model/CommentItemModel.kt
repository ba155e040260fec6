package model

/**
 * The model of a comment list row.
 */
data class CommentItemModel(override val isShine: Boolean = false) : CommentViewModel
