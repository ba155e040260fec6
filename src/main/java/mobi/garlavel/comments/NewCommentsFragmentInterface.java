package mobi.garlavel.comments;

import mobi.garlavel.rest.content.Comment;

/**
 * What the comments list tells its screen: taps on the rows, the opening and closing of a
 * comment's replies, rows added and removed, and the list's animations.
 */
public interface NewCommentsFragmentInterface {

    void onAnimating();

    void onAnimationFinished();

    void onHeaderUpdated(int position);

    void onHeadersChanged();

    void onCommentOpenStarted(int position);

    void onCommentOpened(int position);

    void onCommentCloseStarted(int position, boolean animate);

    void onCommentClosed(int position);

    void onCommentAddedToAdapter(Comment comment, int position);

    void onCommentRemovedFromAdapter(Comment comment, int position);

    void clickOnComment(Comment comment);

    void clickOnAvatar(Comment comment);

    void clickOnAttachment(String contentId, String targetContentId, String commentId);

    void clickOnShareComment(Comment comment);

    void clickOnSmile(Comment comment, int position);

    void clickOnUnsmile(Comment comment, int position);

    void clickOnRepliesUpdate(int position);
}
