/*
 * Shows and edits the comments of one content inside the gallery, tying a recycler adapter, input
 * controllers and dialog controllers to a REST helper. setContent stores the content id, and reset
 * clears all per-content state and bumps requestNumber. Loading starts only once a view exists:
 * first the content (from the parent screen's provider or the server), then the first page of
 * comments, then further pages as the list is scrolled down. Most REST answers go through
 * callbacks that compare requestNumber, so answers meant for an earlier content are dropped.
 * Controllers are attached to the input views in onViewCreated and detached in onDestroyView,
 * while the REST helper lives from onCreate to onDestroy.
 */
package mobi.garlavel.comments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.extras.utils.ViewUtils;
import co.milavia.bricks.note.controller.NoteController;

import com.airbnb.lottie.LottieAnimationView;

import comments.CommentSelectionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.bans.moderator.BanFragment;
import mobi.garlavel.bans.moderator.BanReasonFragment;
import mobi.garlavel.comments.adapters.NewCommentsAdapter;
import mobi.garlavel.comments.binders.DefaultCommentViewHolderFactory;
import mobi.garlavel.comments.controllers.CommentAttachmentContentController;
import mobi.garlavel.comments.controllers.CommentEditingController;
import mobi.garlavel.comments.controllers.CommentHintController;
import mobi.garlavel.comments.controllers.CommentMentionsController;
import mobi.garlavel.comments.controllers.CommentReplyingController;
import mobi.garlavel.comments.controllers.CommentSendingController;
import mobi.garlavel.comments.controllers.CommentTextController;
import mobi.garlavel.comments.controllers.CommentsInputFocusController;
import mobi.garlavel.comments.controllers.CommentsInputViewHolder;
import mobi.garlavel.comments.dialogs.CommentsBottomSheetDialogController;
import mobi.garlavel.comments.dialogs.CommentsBottomSheetDialogParameters;
import mobi.garlavel.comments.dialogs.CommentsDeleteDialogController;
import mobi.garlavel.comments.dialogs.NewCommentsBottomSheetDialog;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.comments.viewmodels.CommentsManager;
import mobi.garlavel.common.CommonFeedAdapterComponent;
import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery.common.RecyclerController;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.CommentResponse;
import mobi.garlavel.rest.content.CommentsFeedImpl;
import mobi.garlavel.rest.content.DeleteResponsesList;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.Paging;
import mobi.garlavel.rest.content.RepliesFeed;
import mobi.garlavel.rest.content.SmilesCounter;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.view.comments.CommentsSharePopupViewController;
import mobi.garlavel.view.RelativeLayoutEx;

/**
 * The comments of one content: the list of comments with the replies of at most one opened
 * comment, the input to write a comment, a reply or an edit, the actions on a comment (the sheet),
 * and the mass deletion of comments by the content's author.
 *
 * The gallery sets the content through setContent; the comments are loaded page by page from the
 * server, and what the user sends goes to the server first and into the list with the answer.
 */
public class NewCommentsFragment extends CommonFeedAdapterComponent implements CommentsFragment,
        NewCommentsFragmentInterface, CommentsSelectionStateProvider,
        CommentSendingController.CommentsSendingHandler, CommentSelectionListener,
        NewCommentsBottomSheetDialog.ActionListener {

    /**
     * Key for the content id in the saved state; onCreate reads it back only when setContent has
     * not already set an id.
     */
    private static final String STATE_CONTENT_ID = "NewCommentsFragment.CONTENT_ID";
    /**
     * Reason sent with every comment report by onCommentReportClicked.
     */
    private static final String ABUSE_REASON = "comment";
    /**
     * How close to the end of the list the last visible row must be before LoadMoreListener asks
     * for the next page.
     */
    private static final int LOAD_MORE_THRESHOLD = 5;

    RecyclerView commentsView;
    RelativeLayoutEx commentSlider;
    TextView commentsTitle;
    TextView sliderBaloon;
    FrameLayout sliderBaloonLayout;
    View reportLayout;
    TextView reportText;
    TextView reportEmodji;
    View additionalLayout;
    View clickInterceptor;
    View commentInputContainer;
    View commentsMassDeleteLayout;
    ViewGroup mContentLayout;
    TextView mSelectedCommentsCounter;
    TextView mDeleteMessagesText;
    LottieAnimationView overlayAnimationView;
    int fadeColor;
    String commentsEmptyString;

    @Inject
    AuthSessionManager authSessionManager;
    @Inject
    DefaultCommentViewHolderFactory viewHolderFactory;
    @Inject
    CommentsManager commentsManager;
    @Inject
    CommentSendingController sendingController;
    @Inject
    CommentTextController textController;
    @Inject
    CommentHintController hintController;
    @Inject
    CommentReplyingController replyingController;
    @Inject
    CommentEditingController editingController;
    @Inject
    CommentsInputFocusController inputFocusController;
    @Inject
    CommentAttachmentContentController attachmentContentController;
    @Inject
    CommentMentionsController mentionsController;
    @Inject
    CommentsBottomSheetDialogController bottomSheetDialogController;
    @Inject
    CommentsDeleteDialogController deleteDialogController;
    @Inject
    NativeAdsPlacer<Comment> nativeAdsPlacer;
    @Inject
    CommentContentProvider commentContentProvider;
    @Inject
    NavigationControllerProxy navigationControllerProxy;
    @Inject
    CommentsSharePopupViewController sharePopupViewController;
    @Inject
    CommentsEventsManager commentsEventsManager;

    /**
     * Copy-on-write, so a listener may add or remove listeners while onCommentsLoaded or
     * notifyCommentsChanged iterates; addCommentsChangeListener keeps each listener only once.
     */
    private final List<NewCommentsChangeListener> commentsChangeListeners = new CopyOnWriteArrayList<>();
    /**
     * Comments picked for mass deletion; contains and remove rely on Comment equality.
     */
    private final ArrayList<Comment> selectedComments = new ArrayList<>();
    private final RecyclerController recyclerController = new RecyclerController();
    @Nullable
    private TrackingValueProvider trackingFeedParamProvider;
    /**
     * Created in onCreate and replaced by setTrackingFeedParamProvider; it is null before
     * onCreate, which is why each request method checks it.
     */
    @Nullable
    private CommentsRestHelper restHelper;
    /**
     * Exists only between onViewCreated and onDestroyView; callbacks copy it to a local and return
     * when it is null.
     */
    @Nullable
    private NewCommentsAdapter adapter;
    @Nullable
    private CommentsInputViewHolder inputViewHolder;
    @Nullable
    private Unbinder unbinder;

    @Nullable
    private String contentId;
    @Nullable
    private GarlaVel content;
    @Nullable
    private Comment showComment;
    /**
     * Set by setContent and used once the first comments page arrives: open the replies of
     * showComment, or start replying to it.
     */
    private boolean isNeedOpenRepliesShowComment;
    private boolean isNeedToStartReplying;
    private int selectionState = CommentsSelectionStateProvider.STATE_NONE;
    /**
     * Bumped on every new content: answers of requests made for an earlier content are dropped.
     */
    private int requestNumber;
    /**
     * Allow at most one comment-page request and one replies request in flight; reset clears both
     * so a new content can load at once.
     */
    private boolean isLoadingComments;
    private boolean isLoadingReplies;
    private boolean isAnimating;
    /**
     * Keyboard delay requested before the view or the content was ready; -1 means none, and
     * onContentLoaded replays any other value.
     */
    private int pendingKeyboardDelay = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider may still be null here; setTrackingFeedParamProvider rebuilds the helper
        // once one is given.
        restHelper = new CommentsRestHelper(trackingFeedParamProvider);
        // An id passed through setContent before onCreate wins over the saved one.
        if (savedInstanceState != null && contentId == null) {
            contentId = savedInstanceState.getString(STATE_CONTENT_ID);
        }
        restHelper.setContentId(contentId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_comments_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);

        // The controller takes the RecyclerView first; LoadMoreListener later reads the layout
        // manager through it.
        recyclerController.attach(commentsView);
        adapter = new NewCommentsAdapter(this, authSessionManager, recyclerController, this, viewHolderFactory);
        adapter.attachNativeAdPlacer(nativeAdsPlacer);
        nativeAdsPlacer.attachToFragment(this);
        commentsView.setAdapter(adapter);
        commentsView.addOnScrollListener(new LoadMoreListener());

        inputViewHolder = new CommentsInputViewHolder(view);
        // The handler is set before attaching, so sends from the input reach addComment,
        // addReplyToComment or editComment here.
        sendingController.setCommentsSendingHandler(this);
        sendingController.attach(inputViewHolder);
        textController.attach(inputViewHolder);
        hintController.attach(inputViewHolder);
        replyingController.attach(inputViewHolder);
        editingController.attach(inputViewHolder);
        inputFocusController.attach(inputViewHolder);
        attachmentContentController.attach(inputViewHolder);
        mentionsController.attach(inputViewHolder);

        bottomSheetDialogController.attach(getChildFragmentManager());
        deleteDialogController.attach(getChildFragmentManager());
        sharePopupViewController.attach();

        // selectionState is a field and survives a destroyed view, so the mass-deletion bar and
        // the input are brought in line with it on each new view.
        updateSelectionViews();
        // A content set before the view existed is loaded now, because setContent only loads when
        // getView() is non-null.
        if (contentId != null) {
            loadContent();
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown runs in the reverse order of onViewCreated, then drops the view holder and
        // adapter so later callbacks find them null and skip UI work.
        sharePopupViewController.detach();
        bottomSheetDialogController.detach();
        deleteDialogController.detach();
        mentionsController.detach();
        attachmentContentController.detach();
        inputFocusController.detach();
        editingController.detach();
        replyingController.detach();
        hintController.detach();
        textController.detach();
        sendingController.detach();
        if (inputViewHolder != null) {
            inputViewHolder.unbind();
            inputViewHolder = null;
        }
        if (adapter != null) {
            adapter.stopAnimations();
            adapter = null;
        }
        nativeAdsPlacer.detach();
        commentsView.setAdapter(null);
        recyclerController.detach();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The REST helper outlives the view and is destroyed only together with the fragment.
        if (restHelper != null) {
            restHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This may store null; onCreate then restores nothing.
        outState.putString(STATE_CONTENT_ID, contentId);
    }

    // ---- CommentsFragment ----

    @Override
    public void addCommentsChangeListener(NewCommentsChangeListener listener) {
        if (!commentsChangeListeners.contains(listener)) {
            commentsChangeListeners.add(listener);
        }
    }

    @Override
    public void removeCommentsChangeListener(NewCommentsChangeListener listener) {
        commentsChangeListeners.remove(listener);
    }

    @Override
    public void setTrackingFeedParamProvider(@Nullable TrackingValueProvider trackingFeedParamProvider) {
        this.trackingFeedParamProvider = trackingFeedParamProvider;
        // Before onCreate there is no helper yet, so only the field is stored and onCreate builds
        // the helper from it. Afterwards the old helper is destroyed and a new one is made for the
        // same content id.
        if (restHelper != null) {
            restHelper.destroy();
            restHelper = new CommentsRestHelper(trackingFeedParamProvider);
            restHelper.setContentId(contentId);
        }
    }

    @Override
    public void setContent(@Nullable String contentId) {
        setContent(contentId, null, false, false);
    }

    @Override
    public void setContent(@Nullable String contentId, @Nullable Comment showComment, boolean isNeedOpenRepliesShowComment,
                           boolean isNeedToStartReplying) {
        // TextUtils.equals treats two nulls as equal.
        boolean isSameContent = TextUtils.equals(this.contentId, contentId);
        // These are stored even when the call returns below, so they apply to the next first-page
        // load.
        this.showComment = showComment;
        this.isNeedOpenRepliesShowComment = isNeedOpenRepliesShowComment;
        this.isNeedToStartReplying = isNeedToStartReplying;
        // The same id without a comment to show reloads nothing once the content is loaded. While
        // the content is still loading, the call resets and starts over, and the bumped
        // requestNumber drops the earlier request's answer.
        if (isSameContent && showComment == null && content != null) {
            return;
        }
        this.contentId = contentId;
        reset();
        // Without a view, loading waits for onViewCreated.
        if (contentId != null && getView() != null) {
            loadContent();
        }
    }

    @Override
    public void reset() {
        // Every callback created before this line now fails isActual, so late answers for the
        // previous content are ignored.
        requestNumber++;
        content = null;
        // Cleared so that a request for the previous content that is still in flight cannot block
        // loadComments or loadReplies for the new one.
        isLoadingComments = false;
        isLoadingReplies = false;
        selectedComments.clear();
        selectionState = CommentsSelectionStateProvider.STATE_NONE;
        commentsManager.reset();
        if (restHelper != null) {
            restHelper.setContentId(contentId);
        }
        onClearAdapter();
        // The view-bound layouts exist only between onViewCreated and onDestroyView.
        if (getView() != null) {
            updateSelectionViews();
            ViewUtils.setViewVisibility(reportLayout, false);
            ViewUtils.setViewVisibility(sliderBaloonLayout, false);
        }
    }

    @Override
    public void onClearAdapter() {
        if (adapter != null) {
            adapter.clear();
            nativeAdsPlacer.stopLoadingAndClearAds();
        }
    }

    @Override
    public void showKeyboardWithDelay(int delay) {
        // This needs both a view and the content; otherwise the delay is kept, and onContentLoaded
        // calls this method again with it.
        if (getView() == null || content == null) {
            pendingKeyboardDelay = delay;
            return;
        }
        // Cleared before posting, so the replay in onContentLoaded happens only once.
        pendingKeyboardDelay = -1;
        getView().postDelayed(() -> {
            // The view may be gone by the time the delay has passed.
            if (getView() != null) {
                inputFocusController.focusInput(true);
            }
        }, delay);
    }

    @Override
    public void onItemsLoaded(int itemCount) {
        if (getView() == null) {
            return;
        }
        // An empty list shows the report layout with the empty-comments text; any item hides it.
        boolean isEmpty = itemCount == 0;
        ViewUtils.setViewVisibility(reportLayout, isEmpty);
        if (isEmpty) {
            reportText.setText(commentsEmptyString);
        }
    }

    // ---- tracking ----

    @NonNull
    public String getFromParam() {
        // Gives an empty string rather than null when no provider is set, to keep the NonNull
        // return.
        return trackingFeedParamProvider == null ? "" : trackingFeedParamProvider.getFromParam();
    }

    @Nullable
    public String getTrackingCategory() {
        return trackingFeedParamProvider == null ? null : trackingFeedParamProvider.getCategory();
    }

    @Nullable
    public String getTrackingValue() {
        return trackingFeedParamProvider == null ? null : trackingFeedParamProvider.getValue();
    }

    // ---- loading ----

    @Override
    protected void requestFeed() {
        loadComments();
    }

    @Override
    protected void setListVisibility(int visibility) {
        // Null before binding and after unbinding.
        if (commentsView != null) {
            commentsView.setVisibility(visibility);
        }
    }

    /**
     * The content comes from the parent screen when it holds it; otherwise it is asked from the
     * server. The comments are loaded once it is known.
     */
    private void loadContent() {
        // Read into a local so the null check and the request use the same id.
        String id = contentId;
        if (id == null) {
            return;
        }
        // A non-null content from the parent screen is used at once, with no request.
        GarlaVel provided = commentContentProvider.getContent(id);
        if (provided != null) {
            onContentLoaded(provided);
            return;
        }
        // The callback carries the current requestNumber, so a content answer that arrives after
        // setContent or reset is dropped.
        GarlaVelRestRequest.Content.getContent(this, "COMMENTS_CONTENT_REQUEST_TAG", id, new ContentCallback(requestNumber));
    }

    private void onContentLoaded(GarlaVel content) {
        this.content = content;
        if (adapter != null) {
            adapter.setContent(content);
        }
        inputFocusController.setAreCommentsWelcome(true);
        // Comments are requested only after content is set, since onCommentsLoaded drops pages
        // while content is null.
        markAndRequestFeed();
        // Replays a keyboard request made before the content was known.
        if (pendingKeyboardDelay >= 0) {
            showKeyboardWithDelay(pendingKeyboardDelay);
        }
    }

    private void loadComments() {
        // A second call while a page is loading does nothing; onCommentsLoaded or onCommentsFailed
        // clears the flag.
        if (restHelper == null || contentId == null || isLoadingComments) {
            return;
        }
        isLoadingComments = true;
        // With a comment to show, the first page is asked for around that comment's id; otherwise
        // the first page is asked with no paging cursor.
        if (showComment != null) {
            restHelper.getComments(this, showComment.id, new CommentsCallback(requestNumber, true));
        } else {
            restHelper.getComments(this, CommentsRestHelper.getCommentsRequestTag(requestNumber), null, null,
                    new CommentsCallback(requestNumber, true));
        }
        // Progress is shown only over an empty list, so a reload keeps the comments already on
        // screen visible.
        if (adapter == null || adapter.isEmpty()) {
            showProgress();
        }
    }

    private void loadNextComments() {
        if (restHelper == null || adapter == null || isLoadingComments) {
            return;
        }
        // The next-page cursor comes from the pages the adapter already holds; without one, or
        // when hasNext is false, there is nothing more to load.
        Paging paging = adapter.getCommentsPaging();
        if (paging == null || !paging.hasNext()) {
            return;
        }
        isLoadingComments = true;
        restHelper.getComments(this, CommentsRestHelper.getCommentsRequestTag(requestNumber), null, paging.getNext(),
                new CommentsCallback(requestNumber, false));
    }

    private void onCommentsLoaded(CommentsFeedImpl feed, boolean isFirstPage) {
        isLoadingComments = false;
        NewCommentsAdapter adapter = this.adapter;
        // Pages that arrive before the content or after the view is gone are dropped; the loading
        // flag is already cleared, so a later call can retry.
        if (adapter == null || content == null) {
            return;
        }
        if (isFirstPage) {
            Comment shown = showComment;
            if (shown != null) {
                // Set before updateComments, so the adapter has the id of the comment to show
                // while it builds the list.
                adapter.setShowCommentId(shown.id);
            }
            adapter.updateComments(feed);
            showContent();
            // Listeners hear onCommentsInitialized only for a first page, and onCommentsReceived
            // for every page.
            for (NewCommentsChangeListener listener : commentsChangeListeners) {
                listener.onCommentsInitialized(feed, content.id);
            }
            if (shown != null) {
                scrollToComment(shown);
                if (isNeedOpenRepliesShowComment) {
                    // For a reply, its root comment is the one opened; a comment with no root is
                    // opened itself.
                    Comment root = adapter.findRootCommentForReply(shown);
                    adapter.openComment(root != null ? root : shown);
                }
                if (isNeedToStartReplying) {
                    commentsManager.setCommentToReply(shown);
                    inputFocusController.focusInput(true);
                }
                // Cleared so a later first-page load, such as the one from onUpdateComments, asks
                // for the plain first page.
                showComment = null;
            }
        } else {
            adapter.addNext(feed);
        }
        // Refreshes the empty-list text after the new items.
        onItemsLoaded(adapter.getItemCount());
        for (NewCommentsChangeListener listener : commentsChangeListeners) {
            listener.onCommentsReceived(content.id);
        }
    }

    private void onCommentsFailed() {
        // Clears the flag so scrolling or a refresh can try again, and shows the list in place of
        // the progress.
        isLoadingComments = false;
        if (getView() != null) {
            hideProgressNow();
            setListVisibility(View.VISIBLE);
        }
    }

    private void scrollToComment(Comment comment) {
        if (adapter == null) {
            return;
        }
        // A negative position means the comment is not in the list, and nothing scrolls.
        int position = adapter.findPosition(comment.id);
        if (position >= 0) {
            commentsView.scrollToPosition(position);
        }
    }

    private void loadReplies(Comment parentComment, int position) {
        // Only one replies request runs at a time, across all comments.
        if (restHelper == null || isLoadingReplies) {
            return;
        }
        isLoadingReplies = true;
        restHelper.getReplies(this, CommentsRestHelper.getRepliesRequestTag(requestNumber), parentComment, null, null,
                new RepliesCallback(requestNumber, parentComment, position));
    }

    private void onRepliesLoaded(Comment parentComment, RepliesFeed feed) {
        isLoadingReplies = false;
        NewCommentsAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        // The position is looked up again because the list may have changed while the replies
        // loaded; a parent that is no longer listed drops the answer.
        int position = adapter.findPosition(parentComment);
        if (position < 0) {
            return;
        }
        adapter.setRepliesToComment(feed, position);
        // Marks this comment as the opened one; onCommentClosed clears it.
        commentsManager.setOpenedComment(parentComment);
    }

    private void notifyCommentsChanged() {
        GarlaVel content = this.content;
        if (content == null) {
            return;
        }
        for (NewCommentsChangeListener listener : commentsChangeListeners) {
            listener.onCommentsChanged(content.id);
        }
    }

    private boolean isOwnComment(Comment comment) {
        // False when logged out or when the comment has no user; otherwise the user ids are
        // compared.
        return comment.user != null && authSessionManager.isUserLoggedIn()
                && TextUtils.equals(comment.user.getUid(), authSessionManager.getAuthSession().getUid());
    }

    private boolean isContentAuthor() {
        GarlaVel content = this.content;
        // Compares with the content's original author; false while the content is not loaded.
        User author = content == null ? null : content.getOriginalAuthor();
        return author != null && authSessionManager.isUserLoggedIn()
                && TextUtils.equals(author.getUid(), authSessionManager.getAuthSession().getUid());
    }

    // ---- CommentsSendingHandler ----

    @Override
    public void addComment(@Nullable String text, @Nullable String attachmentId, @Nullable String userMentions) {
        if (restHelper == null) {
            return;
        }
        // Sending stays disabled until onCommentSent or SendCommentCallback.onFinish turns it back
        // on.
        setSending(true);
        // Neither a parent nor an edited comment marks this as a new top-level comment in
        // onCommentSent.
        restHelper.addComment(this, text, attachmentId, null, userMentions, new SendCommentCallback(requestNumber, null, null));
    }

    @Override
    public void addReplyToComment(@NonNull Comment commentToReply, @Nullable String text, @Nullable String attachmentId,
                                  @Nullable String userMentions) {
        if (restHelper == null) {
            return;
        }
        setSending(true);
        // The parent travels in the callback, so the answer is inserted as its reply.
        restHelper.addReplyToComment(this, commentToReply, text, attachmentId, null, userMentions,
                new SendCommentCallback(requestNumber, commentToReply, null));
    }

    @Override
    public void editComment(@NonNull Comment comment, @Nullable String text, @Nullable String attachmentId,
                            @Nullable String userMentions) {
        if (restHelper == null) {
            return;
        }
        setSending(true);
        // The edited comment travels in the callback, so the answer replaces it in the list.
        restHelper.editComment(this, comment, text, attachmentId, null, new SendCommentCallback(requestNumber, null, comment));
    }

    private void setSending(boolean isSending) {
        // Without a view the input controller is detached, so nothing is toggled.
        if (getView() != null) {
            inputFocusController.setCommentSendingEnabled(!isSending);
        }
    }

    private void onCommentSent(@Nullable Comment parent, @Nullable Comment edited, @Nullable CommentResponse response) {
        setSending(false);
        NewCommentsAdapter adapter = this.adapter;
        // Sending is re-enabled even when the answer holds no comment or the list is gone.
        if (adapter == null || response == null || response.comment == null) {
            return;
        }
        Comment comment = response.comment;
        // An edit is checked first and a parent marks a reply; neither means a new top-level
        // comment, which is then scrolled to.
        if (edited != null) {
            adapter.updateWithComment(comment);
        } else if (parent != null) {
            adapter.addNewReply(parent, comment);
        } else {
            adapter.addNewComment(comment);
            commentsView.scrollToPosition(adapter.findPosition(comment));
        }
        // Clears the reply or edit target and closes the input once the server has accepted the
        // text.
        commentsManager.reset();
        inputFocusController.unfocusInput(true);
        onItemsLoaded(adapter.getItemCount());
        // Other screens hear of the comment first, then this screen's listeners; edits are
        // announced through notifyCommentAdded too.
        commentsEventsManager.notifyCommentAdded(comment);
        notifyCommentsChanged();
    }

    // ---- NewCommentsFragmentInterface ----

    @Override
    public void onAnimating() {
        isAnimating = true;
    }

    @Override
    public void onAnimationFinished() {
        isAnimating = false;
    }

    @Override
    public void onHeaderUpdated(int position) {
    }

    @Override
    public void onHeadersChanged() {
    }

    @Override
    public void onCommentOpenStarted(int position) {
    }

    @Override
    public void onCommentOpened(int position) {
        NewCommentsAdapter adapter = this.adapter;
        // Positions outside the list are ignored.
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        Comment comment = adapter.getComment(position);
        // The replies are fetched on opening, and onRepliesLoaded places them under the comment.
        loadReplies(comment, position);
    }

    @Override
    public void onCommentCloseStarted(int position, boolean animate) {
    }

    @Override
    public void onCommentClosed(int position) {
        commentsManager.setOpenedComment(null);
    }

    @Override
    public void onCommentAddedToAdapter(Comment comment, int position) {
        ViewUtils.setViewVisibility(reportLayout, false);
    }

    @Override
    public void onCommentRemovedFromAdapter(Comment comment, int position) {
        if (adapter != null) {
            // Removing the last comment brings back the empty-list text.
            onItemsLoaded(adapter.getItemCount());
        }
    }

    @Override
    public void clickOnComment(Comment comment) {
        // In selection mode a tap only toggles the comment.
        if (selectionState == CommentsSelectionStateProvider.STATE_SELECTION) {
            toggleSelection(comment);
            return;
        }
        // Deleted or abused comments open no actions sheet.
        if (comment.isDeleted() || comment.isAbused()) {
            return;
        }
        // The sheet gets whether the comment is the user's own, whether the user authored the
        // content (in two slots), and whether anyone is logged in.
        bottomSheetDialogController.show(new CommentsBottomSheetDialogParameters(comment, isOwnComment(comment),
                isContentAuthor(), authSessionManager.isUserLoggedIn(), isContentAuthor()));
    }

    @Override
    public void clickOnAvatar(Comment comment) {
        if (comment.user != null) {
            navigationControllerProxy.openProfile(requireContext(), comment.user.getUid());
        }
    }

    @Override
    public void clickOnAttachment(String contentId, String targetContentId, String commentId) {
        startActivity(Navigator.navigateToCommentsGallery(requireContext(), contentId, targetContentId, commentId));
    }

    @Override
    public void clickOnShareComment(Comment comment) {
        if (content != null) {
            sharePopupViewController.showCommentsActionsSheet(content, comment);
        }
    }

    @Override
    public void clickOnSmile(Comment comment, int position) {
        if (restHelper == null || !isUserAllowedToSmile()) {
            return;
        }
        // A smile already set is taken back; otherwise one is set. SmileCallback works out which
        // of these happened from the counters.
        if (comment.is_smiled) {
            restHelper.deleteCommentSmile(this, comment, new SmileCallback(requestNumber, comment));
        } else {
            restHelper.smileComment(this, comment, new SmileCallback(requestNumber, comment));
        }
    }

    @Override
    public void clickOnUnsmile(Comment comment, int position) {
        if (restHelper == null || !isUserAllowedToSmile()) {
            return;
        }
        // An unsmile already set is taken back; otherwise one is set.
        if (comment.is_unsmiled) {
            restHelper.deleteCommentUnsmile(this, comment, new SmileCallback(requestNumber, comment));
        } else {
            restHelper.unsmileComment(this, comment, new SmileCallback(requestNumber, comment));
        }
    }

    private boolean isUserAllowedToSmile() {
        return authSessionManager.isUserLoggedIn();
    }

    @Override
    public void clickOnRepliesUpdate(int position) {
        NewCommentsAdapter adapter = this.adapter;
        if (adapter == null || position < 0) {
            return;
        }
        // The updated-replies count is reset before the replies are fetched again.
        adapter.setNumberOfUpdatedReplies(0);
        loadReplies(adapter.getComment(position), position);
    }

    private void onSmilesChanged(Comment comment, @Nullable SmilesCounter counter, boolean wasSmiled, boolean wasUnsmiled) {
        // Counts change only when the server sent counters; the flags are set either way.
        if (counter != null) {
            comment.num.smiles = counter.numSmiles;
            comment.num.unsmiles = counter.numUnsmiles;
        }
        comment.is_smiled = wasSmiled;
        comment.is_unsmiled = wasUnsmiled;
        if (adapter != null) {
            int position = adapter.findPosition(comment);
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    // ---- CommentsSelectionStateProvider ----

    @Override
    public int getState() {
        return selectionState;
    }

    @Override
    public boolean isCommentSelected(@NonNull Comment comment) {
        return selectedComments.contains(comment);
    }

    private void toggleSelection(Comment comment) {
        // remove returns false when the comment was not selected, and then the comment is added:
        // one call selects it, the next unselects it.
        if (!selectedComments.remove(comment)) {
            selectedComments.add(comment);
        }
        if (adapter != null) {
            // Redraws that row in its new state; the counter and the delete text follow in
            // updateSelectionViews.
            adapter.notifyItemChanged(adapter.findPosition(comment));
        }
        updateSelectionViews();
    }

    private void updateSelectionViews() {
        if (getView() == null) {
            return;
        }
        boolean isSelecting = selectionState == CommentsSelectionStateProvider.STATE_SELECTION;
        ViewUtils.setViewVisibility(commentsMassDeleteLayout, isSelecting);
        ViewUtils.setViewVisibility(commentInputContainer, !isSelecting);
        mSelectedCommentsCounter.setText(String.valueOf(selectedComments.size()));
        // The delete text is red when at least one comment is selected and dimmed when none is.
        mDeleteMessagesText.setTextColor(getResources().getColor(selectedComments.isEmpty() ? R.color.white_50 : R.color.red,
                requireContext().getTheme()));
    }

    private void finishSelection() {
        // A copy is kept before clearing, so the adapter can still be told which rows to unselect.
        ArrayList<Comment> wereSelected = new ArrayList<>(selectedComments);
        selectedComments.clear();
        selectionState = CommentsSelectionStateProvider.STATE_NONE;
        if (adapter != null) {
            adapter.unSelectComments(wereSelected);
        }
        updateSelectionViews();
    }

    // ---- bound clicks ----

    void onCloseComments() {
        inputFocusController.unfocusInput(true);
    }

    void onUpdateComments() {
        // Hides the new-replies balloon, empties the list, asks for the first page again and jumps
        // to the top.
        ViewUtils.setViewVisibility(sliderBaloonLayout, false);
        onClearAdapter();
        loadComments();
        commentsView.scrollToPosition(0);
    }

    void commentaryModeClickInterceptor() {
        inputFocusController.unfocusInput(true);
        ViewUtils.setViewVisibility(clickInterceptor, false);
    }

    void deleteSelectedComments() {
        // No dialog opens when nothing is selected; the confirmation comes back through onRefresh.
        if (selectedComments.isEmpty()) {
            return;
        }
        deleteDialogController.showMultiple();
    }

    void cancelMassCommentDeletion() {
        finishSelection();
    }

    // ---- the comment actions sheet ----

    @Override
    public void onCommentReplyClicked(Comment comment) {
        // The reply target stays in commentsManager until onCommentSent or reset clears it.
        commentsManager.setCommentToReply(comment);
        inputFocusController.focusInput(true);
    }

    @Override
    public void onCommentEditClicked(Comment comment) {
        commentsManager.setCommentToEdit(comment, true);
        inputFocusController.focusInput(true);
    }

    @Override
    public void onCommentDeleteClicked(Comment comment, boolean isOwnComment) {
        // The confirmation comes back through onCommentSelected.
        deleteDialogController.showSingle(comment, isOwnComment);
    }

    @Override
    public void onCommentSelectClicked(Comment comment) {
        // Enters selection mode with only this comment chosen.
        selectionState = CommentsSelectionStateProvider.STATE_SELECTION;
        selectedComments.clear();
        toggleSelection(comment);
        if (adapter != null) {
            // All rows are redrawn, not only the chosen one, because the mode itself changed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentReportClicked(Comment comment) {
        if (restHelper != null) {
            restHelper.abuseComment(this, comment.id, ABUSE_REASON, new AbuseCallback());
        }
    }

    @Override
    public void onCommentProfileClicked(Comment comment) {
        clickOnAvatar(comment);
    }

    /**
     * Opens the ban form for the commenter and this comment over the current screen, as the share popup's ban
     * action (BanContentManager) does for a post's author.
     */
    @Override
    public void onCommentBanClicked(Comment comment) {
        if (comment.user != null) {
            BanReasonFragment fragment = new BanReasonFragment();
            Bundle args = new Bundle();
            args.putString(BanFragment.ARG_USER_ID, comment.user.getUid());
            args.putParcelable(BanFragment.ARG_COMMENT, comment);
            fragment.setArguments(args);
            // Added, not replaced, over the activity's root container and put on the back stack
            // under the form's class name, so back closes the form.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.root, fragment)
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();
        }
    }

    // ---- the delete dialog (CommentSelectionListener) ----

    /**
     * The mass deletion was confirmed.
     */
    @Override
    public void onRefresh() {
        if (restHelper == null || selectedComments.isEmpty()) {
            return;
        }
        // ids and cids are filled in the same order and then joined with commas: comments with ids
        // 1 and 2 send "1,2".
        List<String> ids = new ArrayList<>();
        List<String> cids = new ArrayList<>();
        for (Comment comment : selectedComments) {
            ids.add(comment.id);
            cids.add(comment.cid);
        }
        // Copied before finishSelection clears the list, so the callback still knows which
        // comments to remove.
        ArrayList<Comment> toDelete = new ArrayList<>(selectedComments);
        restHelper.deleteMultipleComments(this, TextUtils.join(",", cids), TextUtils.join(",", ids),
                new DeleteMultipleCallback(requestNumber, toDelete));
        // Selection mode ends at once, before the server answers.
        finishSelection();
    }

    /**
     * The deletion of one comment was confirmed.
     */
    @Override
    public void onCommentSelected(Comment item) {
        if (restHelper != null && item != null) {
            restHelper.deleteComment(this, item, new DeleteCallback(requestNumber, item));
        }
    }

    private void onCommentDeleted(Comment comment) {
        // Only a comment still in the list is removed from the adapter, but other screens and
        // listeners are told either way.
        if (adapter != null && adapter.findPosition(comment) >= 0) {
            adapter.deleteComment(comment);
        }
        commentsEventsManager.notifyCommentDeleted(comment);
        notifyCommentsChanged();
    }

    @Override
    protected void showError() {
        if (getView() != null) {
            NoteController.snacks().showNotification(getView(), R.string.feed_content_not_found_error);
        }
    }

    private final class LoadMoreListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            LinearLayoutManager layoutManager = recyclerController.getLayoutManager();
            NewCommentsAdapter adapter = NewCommentsFragment.this.adapter;
            // Only downward scrolls count.
            if (layoutManager == null || adapter == null || dy <= 0) {
                return;
            }
            int last = layoutManager.findLastVisibleItemPosition();
            // Example: with 30 items, last visible position 25 is at least 30 - 5, so the next
            // page is asked for; loadNextComments ignores repeats while a page is loading.
            if (last >= adapter.getItemCount() - LOAD_MORE_THRESHOLD) {
                loadNextComments();
            }
        }
    }

    // ---- REST callbacks: each drops the answer of a request made for an earlier content ----

    private abstract static class RequestCallback<V> extends GarlaVelRestCallback<V, NewCommentsFragment> {
        private final int requestNumber;

        RequestCallback(int requestNumber) {
            this.requestNumber = requestNumber;
        }

        /**
         * An answer counts only for the request number it was made with, and only while the
         * fragment is alive.
         */
        boolean isActual(NewCommentsFragment fragment) {
            return fragment.requestNumber == requestNumber && !fragment.isDestroyed();
        }
    }

    private static final class ContentCallback extends RequestCallback<GarlaVel> {
        ContentCallback(int requestNumber) {
            super(requestNumber);
        }

        @Override
        public void onSuccessResponse(NewCommentsFragment fragment, int code, RestResponse<GarlaVel> response) {
            super.onSuccessResponse(fragment, code, response);
            // Answers without data are ignored.
            if (isActual(fragment) && response != null && response.data != null) {
                fragment.onContentLoaded(response.data);
            }
        }

        @Override
        public void onErrorResponse(NewCommentsFragment fragment, int code, @Nullable mobi.garlavel.rest.content.FunCorpRestError error) {
            super.onErrorResponse(fragment, code, error);
            if (isActual(fragment)) {
                fragment.showError();
            }
        }
    }

    private static final class CommentsCallback extends RequestCallback<CommentsFeedImpl> {
        private final boolean isFirstPage;

        CommentsCallback(int requestNumber, boolean isFirstPage) {
            super(requestNumber);
            this.isFirstPage = isFirstPage;
        }

        @Override
        public void onSuccessResponse(NewCommentsFragment fragment, int code, RestResponse<CommentsFeedImpl> response) {
            super.onSuccessResponse(fragment, code, response);
            if (isActual(fragment) && response != null && response.data != null) {
                fragment.onCommentsLoaded(response.data, isFirstPage);
            }
        }

        @Override
        public void onErrorResponse(NewCommentsFragment fragment, int code, @Nullable mobi.garlavel.rest.content.FunCorpRestError error) {
            super.onErrorResponse(fragment, code, error);
            if (isActual(fragment)) {
                fragment.onCommentsFailed();
            }
        }

        /**
         * A network error is handled like an error answer, so the loading flag is released.
         */
        @Override
        public void onNetError(NewCommentsFragment fragment, co.milavia.bricks.nets.NetError netError) {
            if (isActual(fragment)) {
                fragment.onCommentsFailed();
            }
        }
    }

    private static final class RepliesCallback extends RequestCallback<RepliesFeed> {
        private final Comment parentComment;

        RepliesCallback(int requestNumber, Comment parentComment, int position) {
            super(requestNumber);
            this.parentComment = parentComment;
        }

        @Override
        public void onSuccessResponse(NewCommentsFragment fragment, int code, RestResponse<RepliesFeed> response) {
            super.onSuccessResponse(fragment, code, response);
            if (isActual(fragment) && response != null && response.data != null) {
                fragment.onRepliesLoaded(parentComment, response.data);
            }
        }

        @Override
        public void onFinish(NewCommentsFragment fragment) {
            // Clears the flag in onFinish too, so a replies answer that never reaches
            // onRepliesLoaded still releases it.
            fragment.isLoadingReplies = false;
        }
    }

    /** A refused comment's answer shows as the server gives it (a ban's "You are banned from this until ..."). */
    private static final class SendCommentCallback extends FailoverGarlaVelRestCallback<CommentResponse, NewCommentsFragment> {
        private final int requestNumber;
        @Nullable
        private final Comment parent;
        @Nullable
        private final Comment edited;

        SendCommentCallback(int requestNumber, @Nullable Comment parent, @Nullable Comment edited) {
            this.requestNumber = requestNumber;
            this.parent = parent;
            this.edited = edited;
        }

        @Override
        public void onSuccessResponse(NewCommentsFragment fragment, int code, RestResponse<CommentResponse> response) {
            super.onSuccessResponse(fragment, code, response);
            // Same check as RequestCallback.isActual, which this class does not extend.
            if (fragment.requestNumber == requestNumber && !fragment.isDestroyed()) {
                fragment.onCommentSent(parent, edited, response == null ? null : response.data);
            }
        }

        @Override
        public void onFinish(NewCommentsFragment fragment) {
            // Re-enables sending however the request ended.
            fragment.setSending(false);
        }
    }

    private static final class SmileCallback extends RequestCallback<SmilesCounter> {
        private final Comment comment;

        SmileCallback(int requestNumber, Comment comment) {
            super(requestNumber);
            this.comment = comment;
        }

        @Override
        public void onSuccessResponse(NewCommentsFragment fragment, int code, RestResponse<SmilesCounter> response) {
            super.onSuccessResponse(fragment, code, response);
            if (!isActual(fragment)) {
                return;
            }
            SmilesCounter counter = response == null ? null : response.data;
            // The tag tells nothing about which of the four requests this was, so the new state is
            // read from the counters' change: a smile or an unsmile is either set now or taken back.
            boolean smiled = comment.is_smiled;
            boolean unsmiled = comment.is_unsmiled;
            if (counter != null) {
                // Compared with the comment's old counts, since onSmilesChanged writes the new
                // ones only afterwards. Example: smiles going from 3 to 4 means smiled and clears
                // unsmiled; going from 4 to 3 means the smile was taken back.
                if (counter.numSmiles != comment.num.smiles) {
                    smiled = counter.numSmiles > comment.num.smiles;
                    if (smiled) {
                        unsmiled = false;
                    }
                }
                // Unsmiles going from 2 to 3 means unsmiled and clears smiled; unchanged counts
                // leave both flags as they were.
                if (counter.numUnsmiles != comment.num.unsmiles) {
                    unsmiled = counter.numUnsmiles > comment.num.unsmiles;
                    if (unsmiled) {
                        smiled = false;
                    }
                }
            }
            fragment.onSmilesChanged(comment, counter, smiled, unsmiled);
        }
    }

    private static final class DeleteCallback extends RequestCallback<Void> {
        private final Comment comment;

        DeleteCallback(int requestNumber, Comment comment) {
            super(requestNumber);
            this.comment = comment;
        }

        @Override
        public void onSuccessResponse(NewCommentsFragment fragment, int code, RestResponse<Void> response) {
            super.onSuccessResponse(fragment, code, response);
            if (isActual(fragment)) {
                fragment.onCommentDeleted(comment);
            }
        }
    }

    private static final class DeleteMultipleCallback extends RequestCallback<DeleteResponsesList> {
        private final List<Comment> comments;

        DeleteMultipleCallback(int requestNumber, List<Comment> comments) {
            super(requestNumber);
            this.comments = comments;
        }

        @Override
        public void onSuccessResponse(NewCommentsFragment fragment, int code, RestResponse<DeleteResponsesList> response) {
            super.onSuccessResponse(fragment, code, response);
            // Every comment sent for deletion is removed once the answer arrives; the response
            // list is not read.
            if (isActual(fragment)) {
                for (Comment comment : comments) {
                    fragment.onCommentDeleted(comment);
                }
            }
        }
    }

    /** The report's answer, as a user's report gets it (OtherProfileFragment): a notice, or the server's error. */
    private static final class AbuseCallback extends FailoverGarlaVelRestCallback<Void, NewCommentsFragment> {
        @Override
        public void onSuccessResponse(NewCommentsFragment fragment, int code, RestResponse<Void> response) {
            super.onSuccessResponse(fragment, code, response);
            // There is no requestNumber check here, so the notice shows whenever the view exists.
            if (fragment.getView() != null) {
                NoteController.snacks().showNotification(fragment.getView(), R.string.comments_comment_action_abuse_notification);
            }
        }
    }
}
