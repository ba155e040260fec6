/*
 * Callbacks that comment list logic fires into its view. They cover comments and replies being
 * added, changed, reported or removed. They also cover list positions being inserted, changed,
 * expanded or removed, comment, reply and smile counts changing, and the list being cleared,
 * refreshed or its progress hidden.
 */
package comments;

import mobi.garlavel.rest.content.Comment;

public interface CommentsView2 {
    void onCommentDeleted(Comment comment);

    void onCommentInserted(Comment comment, int position);

    void onCommentPosted(String sourceId, String text, String contentId);

    void onCommentReported(Comment comment);

    void onCommentUpdated(Comment comment);

    void onCommentsCountChanged(int commentsCount);

    void onItemChanged(int position);

    void onItemExpandedChanged(int position, boolean expanded);

    void onItemInserted(int position);

    void onItemRemoved(int position);

    void onListCleared();

    void onListRefreshed();

    void onPositionRemoved(int position);

    void onProgressHidden();

    void onRepliesCountChanged(Comment comment, int repliesCount);

    void onReplyInserted(Comment parent, int position);

    void onSmileChanged(Comment comment, int smiles);
}
