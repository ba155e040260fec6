package model

/**
 * The model of a comment row; isShine asks the row to play its shine animation.
 */
interface CommentViewModel {
    val isShine: Boolean
}
