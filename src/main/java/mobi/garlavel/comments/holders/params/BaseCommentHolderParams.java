package mobi.garlavel.comments.holders.params;

/**
 * What every comment holder is told besides the comment itself: whether the comment is the
 * current user's own.
 */
public class BaseCommentHolderParams {
    private final boolean isOwnComment;

    public BaseCommentHolderParams(boolean isOwnComment) {
        this.isOwnComment = isOwnComment;
    }

    public boolean isOwnComment() {
        return isOwnComment;
    }
}
