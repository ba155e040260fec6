package mobi.garlavel.comments.dialogs

import mobi.garlavel.rest.content.Comment

/**
 * What the comment actions sheet offers for [comment]: the own-comment actions (edit, delete),
 * the content-author action (delete someone else's comment, ban its author) or the actions on
 * someone else's comment (report, the author's profile).
 */
data class CommentsBottomSheetDialogParameters(
    val comment: Comment,
    val isOwnComment: Boolean,
    val isContentAuthor: Boolean,
    val canReply: Boolean = true,
    val canSelect: Boolean = false
)
