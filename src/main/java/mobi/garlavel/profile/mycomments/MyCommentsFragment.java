/*
 * Lists the session user's own comments vertically, using the paging machinery of the base feed
 * fragment. Before the base class runs onViewCreated, an empty adapter is filled from the user's
 * cached copy so rows show at once. requestFeed then pages from the server 30 items at a time, and
 * each finished refresh writes the current feed back to the cache under the user id. The feed key
 * holds the user id, so the key and the opened comments gallery are per user. A tap on a comment's
 * content thumb opens that content's comments gallery.
 */
package mobi.garlavel.profile.mycomments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import feed.FeedHolder;
import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.comments.CommentsEventsManager;
import mobi.garlavel.comments.adapters.MyCommentsAdapter;
import mobi.garlavel.comments.binders.mycomment.MyCommentBinder;
import mobi.garlavel.comments.dialogs.CommentsBottomSheetDialogController;
import mobi.garlavel.comments.dialogs.CommentsDeleteDialogController;
import mobi.garlavel.comments.listeners.CommentActionsHolder;
import mobi.garlavel.comments.resources.ThumbResourceHelper;
import mobi.garlavel.data.cache.orm.MyCommentedOrmRepository;
import mobi.garlavel.data.orm.ResourceResult;
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment;
import mobi.garlavel.rest.content.MyCommented;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * The session user's comments, each with the post it was left under: a page of the own profile
 * screen. The loaded list is cached for the user; a tap on a post's thumb opens that post with its
 * comments.
 */
public class MyCommentsFragment extends ProfileFeedGridFragment<MyCommented.CommentedContent, MyCommented> {

    /**
     * Page size sent with every getMyComments request.
     */
    private static final int PAGE_LIMIT = 30;

    @Inject
    CommentsBottomSheetDialogController mCommentsBottomSheetDialogController;
    @Inject
    CommentsDeleteDialogController mCommentsDeleteDialogController;
    @Inject
    MyCommentedOrmRepository mRepository;
    @Inject
    GarlaVelContentRepository mContentRepository;
    @Inject
    ThumbResourceHelper mThumbResourceHelper;
    @Inject
    MyCommentBinder mMyCommentBinder;
    @Inject
    CommentsEventsManager mCommentsEventsManager;
    @Inject
    AuthSessionManager mAuthSessionManager;

    /**
     * The same instance is handed to the adapter, and createFeedAdapter installs the thumb
     * listener on it.
     */
    private final CommentActionsHolder<MyCommented.CommentedContent> actionsHolder = new CommentActionsHolder<>();

    /**
     * Read from the static session on every call, so it follows whoever is signed in now; it can
     * be null.
     */
    @Nullable
    private String getUserId() {
        return AuthSessionManager.getSession().getUid();
    }

    @Override
    public String getFeedKey() {
        // With uid "42" the key is "MyCommentsFragment.42"; a null uid gives
        // "MyCommentsFragment.null" through Java string concatenation.
        return "MyCommentsFragment." + getUserId();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @Nullable
    @Override
    protected AbstractFeedAdapter<MyCommented.CommentedContent, MyCommented> createFeedAdapter() {
        actionsHolder.setCommentContentThumbActionListener(comment -> {
            // getContext is null once the fragment is detached, and a comment without a cid has no
            // content to open, so both cases are skipped.
            if (getContext() != null && comment.cid != null) {
                startActivity(Navigator.navigateToCommentsGallery(requireContext(), comment.cid, comment.id, getFeedKey()));
            }
        });
        return new MyCommentsAdapter(this, R.layout.my_comments_item, mMyCommentBinder, actionsHolder);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String uid = getUserId();
        AbstractFeedAdapter<MyCommented.CommentedContent, MyCommented> adapter = getFeedAdapter();
        // Only an empty adapter is filled from the cache, so items already loaded, for example
        // when the view is recreated, are not replaced by older cached ones.
        if (!TextUtils.isEmpty(uid) && adapter != null && (adapter.getFeed() == null || adapter.getFeed().isEmpty())) {
            ResourceResult<MyCommented> cached = mRepository.fetch(uid);
            // A cache result with no data or an empty list is ignored, and the list waits for the
            // network request.
            if (cached.hasData() && !cached.getResult().isEmpty()) {
                adapter.update(cached.getResult());
            }
        }
        // The cached items are already in the adapter when the base class sets up its view.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected <K extends AbstractContentFragment<MyCommented.CommentedContent, MyCommented, FeedHolder<MyCommented.CommentedContent>>> boolean requestFeed(
            @Nullable String olderThan, @Nullable String newerThanId, String tag,
            GarlaVelRestCallback<FeedHolder<MyCommented.CommentedContent>, K> callback) {
        // Returning false without a valid session tells the caller that no request was started.
        if (!AuthSessionManager.getSession().isValid()) {
            return false;
        }
        // The raw cast adapts the callback's generic type to the one getMyComments takes;
        // olderThan and newerThanId are passed on unchanged for paging in either direction.
        GarlaVelRestRequest.Users.getMyComments(this, tag, PAGE_LIMIT, olderThan, newerThanId, (GarlaVelRestCallback) callback);
        return true;
    }

    @Override
    protected void onRefreshFinished() {
        super.onRefreshFinished();
        MyCommented feed = getFeed();
        String uid = getUserId();
        // The feed is saved only after a completed refresh and only with a known user id, so each
        // cache entry is stored under the user it belongs to.
        if (feed != null && !TextUtils.isEmpty(uid)) {
            mRepository.saveAsync(feed, uid);
        }
    }

    @Override
    protected void onEmptyFeed() {
        // A feed with no comments shows a stub message instead of an empty list.
        showStubMessage(getString(R.string.profile_my_comments_empty));
    }
}
