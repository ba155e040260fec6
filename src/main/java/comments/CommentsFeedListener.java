/*
 * Feed callbacks. Only onFeedLoaded has a default, which does nothing.
 */
package comments;

import mobi.garlavel.rest.content.CommentsFeedImpl;

public interface CommentsFeedListener {
	default void onFeedLoaded(CommentsFeedImpl feed, String str) {
	}

	void onFeedUpdated(String str);

	void onFeedError(String str);
}
