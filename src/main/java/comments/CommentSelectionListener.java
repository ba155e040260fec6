/*
 * Callbacks for a refresh request and for choosing a comment.
 */
package comments;

import mobi.garlavel.rest.content.Comment;

public interface CommentSelectionListener {
	void onRefresh();

	void onCommentSelected(Comment item);
}
