package mobi.garlavel.rest.content;

import feed.FeedHolder;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

/**
 * The user's comments, each with the content item it was left under:
 * {"comments": {"items": [...], "paging": {...}}}.
 */
public class MyCommented extends Feed<MyCommented.CommentedContent> implements FeedHolder<MyCommented.CommentedContent> {
	public PagingList<CommentedContent> comments = new PagingList<>();

	public PagingList<CommentedContent> getComments() {
		return comments;
	}

	@Override
	public PagingList<CommentedContent> getContent() {
		if (comments == null) {
			comments = new PagingList<>();
		}
		return comments;
	}

	@Override
	public Feed<CommentedContent> getFeed() {
		return this;
	}

	/**
	 * A comment of the user with its content item; a removed comment tells why.
	 */
	public static class CommentedContent extends Comment {
		@SerializedName("deletion_reason")
		public String deletion_reason;

		/**
		 * The comment's date (seconds) in milliseconds.
		 */
		public long getDateInMillis() {
			return TimeUnit.SECONDS.toMillis(date);
		}
	}
}
