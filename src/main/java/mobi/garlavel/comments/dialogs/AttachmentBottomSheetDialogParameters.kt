package mobi.garlavel.comments.dialogs

/**
 * The state the attachment sheet opens with: how many users the comment already mentions and how
 * many contents it already has attached.
 */
data class AttachmentBottomSheetDialogParameters(
    val mentionsCount: Int,
    val attachmentsCount: Int
)
