package mobi.garlavel.comments

import mobi.garlavel.rest.content.Comment

/**
 * The mass-deletion mode of the comments screen: [getState] is [STATE_SELECTION] while comments
 * are being picked, [STATE_NONE] otherwise.
 */
interface CommentsSelectionStateProvider {
    fun getState(): Int

    fun isCommentSelected(comment: Comment): Boolean

    companion object {
        const val STATE_NONE = 0
        const val STATE_SELECTION = 1
    }
}
