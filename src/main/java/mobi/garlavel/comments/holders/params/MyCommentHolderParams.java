package mobi.garlavel.comments.holders.params;

/**
 * Params of a row of the user's own comments list: every comment there is the user's own.
 */
public class MyCommentHolderParams extends BaseCommentHolderParams {
    public MyCommentHolderParams() {
        super(true);
    }
}
