package mobi.garlavel.comments.holders.params;

/**
 * Params of a reply row; needSeparator marks the last reply of the opened comment.
 */
public class ReplyHolderParams extends CommonCommentHolderParams {
    public ReplyHolderParams(boolean isOwnComment, boolean isAddedByUser, boolean isShowComment,
                             boolean isCommentSelected, boolean needFade, boolean isCommenting,
                             boolean isContentCreator, boolean needSeparator, String currentContentId) {
        super(isOwnComment, isAddedByUser, isShowComment, isCommentSelected, needFade, isCommenting,
                isContentCreator, needSeparator, true, currentContentId);
    }
}
