package mobi.garlavel.comments;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.rest.content.Comment;

/**
 * The comments screen of a content, as the gallery drives it: which content (and comment) it shows,
 * who hears about its changes, and whether it is visible to the user. Fragments get the visibility
 * hint from androidx Fragment.
 */
public interface CommentsFragment {
	void addCommentsChangeListener(NewCommentsChangeListener listener);

	void removeCommentsChangeListener(NewCommentsChangeListener listener);

	void setTrackingFeedParamProvider(@Nullable TrackingValueProvider trackingFeedParamProvider);

	void setContent(@Nullable String contentId, @Nullable Comment showComment, boolean isNeedOpenRepliesShowComment, boolean isNeedToStartReplying);

	void setContent(@Nullable String contentId);

	void reset();

	void onClearAdapter();

	void showKeyboardWithDelay(int delay);

	void onItemsLoaded(int itemCount);

	boolean getUserVisibleHint();

	void setUserVisibleHint(boolean isVisibleToUser);
}
