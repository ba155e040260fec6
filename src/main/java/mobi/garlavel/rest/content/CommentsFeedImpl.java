package mobi.garlavel.rest.content;

import com.google.gson.annotations.SerializedName;

/**
 * The comments of a content item: {"comments": {"items": [...], "paging": {...}},
 * "exhibit_comments_count": n}.
 */
public class CommentsFeedImpl extends Feed<Comment> {
	public CommentsList comments = new CommentsList();
	@SerializedName("exhibit_comments_count")
	public int exhibitCommentsCount;

	@Override
	public CommentsList getContent() {
		if (comments == null) {
			comments = new CommentsList();
		}
		return comments;
	}
}
