/*
 * Bundles the display flags for a comment view holder. Most of them pass positionally to
 * CommonCommentHolderParams, and only isOpened and updatedRepliesCount are kept as its own
 * properties.
 */
package mobi.garlavel.comments.holders.params

/**
 * Every argument has a default, so callers name only the flags they change; shouldBindBackground
 * alone defaults to true.
 */
class CommentHolderParams(
        isOwnComment: Boolean = false,
        isAddedByUser: Boolean = false,
        isShowComment: Boolean = false,
        isCommentSelected: Boolean = false,
        needFade: Boolean = false,
        isCommenting: Boolean = false,
        isContentCreator: Boolean = false,
        needSeparator: Boolean = false,
        val isOpened: Boolean = false,
        val updatedRepliesCount: Int = 0,
        shouldBindBackground: Boolean = true,
        currentContentId: String = ""
) : CommonCommentHolderParams(
        isOwnComment,
        isAddedByUser,
        isShowComment,
        isCommentSelected,
        needFade,
        isCommenting,
        isContentCreator,
        needSeparator,
        shouldBindBackground,
        currentContentId
)
