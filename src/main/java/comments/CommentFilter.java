/*
 * Decides whether a comment is accepted, and reports an integer state.
 */
package comments;

import mobi.garlavel.rest.content.Comment;

public interface CommentFilter {
	boolean accepts(Comment comment);
	int getState();
}
