package mobi.garlavel.rest.content;

import com.google.gson.annotations.SerializedName;

/**
 * The replies to a comment: {"replies": {"items": [...], "paging": {...}},
 * "exhibit_comments_count": n}.
 */
public class RepliesFeed extends Feed<Comment> {
	public CommentsList replies = new CommentsList();
	@SerializedName("exhibit_comments_count")
	public int exhibitCommentsCount;

	@Override
	public CommentsList getContent() {
		if (replies == null) {
			replies = new CommentsList();
		}
		return replies;
	}
}
