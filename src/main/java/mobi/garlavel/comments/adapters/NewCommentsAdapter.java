/*
 * Keeps a RecyclerView list of one content item's comments in which a single top-level comment can
 * be opened so that its loaded replies appear as rows directly below it. Adapter positions come
 * from two lists: the top-level comments feed and the replies feed. The replies occupy the
 * positions from openedCommentPosition + 1 through repliesEndPosition. getComment and findPosition
 * convert between adapter positions and list indexes, and every insert, remove, open or close
 * changes those two markers and the sticky-header pair together. Animated open, close and delete
 * steps are queued as end actions, which the animator, a full data change or a layout pass posts
 * to a handler to finish them.
 */
package mobi.garlavel.comments.adapters;

import android.animation.Animator;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.milavia.bricks.Assert;
import co.milavia.bricks.extras.annotations.ParametersNonNullByDefault;
import co.milavia.bricks.extras.os.WeakHandler;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import mobi.garlavel.R;
import mobi.garlavel.comments.CommentsSelectionStateProvider;
import mobi.garlavel.comments.NewCommentsFragmentInterface;
import mobi.garlavel.comments.binders.DefaultCommentViewHolderFactory;
import mobi.garlavel.comments.holders.BaseCommentHolder;
import mobi.garlavel.comments.holders.CommentHolder;
import mobi.garlavel.comments.holders.CommonCommentHolder;
import mobi.garlavel.comments.holders.params.CommentHolderParams;
import mobi.garlavel.comments.holders.params.DeletedCommentHolderParams;
import mobi.garlavel.comments.holders.params.ReplyHolderParams;
import mobi.garlavel.comments.listeners.CommentActionsHolder;
import mobi.garlavel.comments.listeners.CommentActionsListener;
import mobi.garlavel.comments.listeners.CommentAvatarActionListener;
import mobi.garlavel.comments.listeners.CommentContentActionListener;
import mobi.garlavel.comments.listeners.CommentRepliesActionListener;
import mobi.garlavel.comments.listeners.CommentShareActionListener;
import mobi.garlavel.comments.listeners.CommentSmileUnsmileActionListener;
import mobi.garlavel.comments.listeners.CommentUpdateRepliesActionListener;
import mobi.garlavel.comments.nativeads.data.NativeAdCommentModel;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder;
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.NativeAdViewHolder;
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.RecyclerViewAdAdapter;
import mobi.garlavel.gallery.common.BaseItemAnimator;
import mobi.garlavel.gallery.common.GenericAdapterItem;
import mobi.garlavel.gallery.common.RecyclerController;
import mobi.garlavel.gallery.common.RecyclerLayoutManagerReportChannel;
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.CommentsFeedImpl;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.Paging;
import mobi.garlavel.rest.content.RepliesFeed;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.CommentUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Also acts as the sticky-header source, item-animator listener, comment provider for holders, and
 * target list for the native ad placer.
 */
@ParametersNonNullByDefault
public class NewCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyHeaderHandler, BaseItemAnimator.ItemAnimationFinishedListener, BaseCommentHolder.CommentProvider, RecyclerViewAdAdapter<Comment> {

    /**
     * These three view types cover user rows; native ad view types come from the ad placer and are
     * checked before them in onCreateViewHolder.
     */
    public static final int VIEW_TYPE_COMMENT = 1;
    public static final int VIEW_TYPE_REPLY = 2;
    public static final int VIEW_TYPE_DELETED = 3;

    public static final int FADING_COMMENTS_NUMBER = 10;

    private final NewCommentsFragmentInterface fragment;
    private final AuthSessionManager authSessionManager;
    private final DefaultCommentViewHolderFactory viewHolderFactory;
    private CommentsFeedImpl commentsFeed;
    private RepliesFeed repliesFeed;
    /**
     * Either empty or exactly two entries: the opened comment's position and the position just
     * after its last reply, as written by updateHeaders.
     */
    private List<Integer> headersPositions;
    private StickyHeadersUpdateListener stickyHeadersUpdateListener;
    /**
     * Id of a comment to highlight. It is used by the first bind of that comment and then set back
     * to null.
     */
    private String showCommentId;
    private Animator animator;
    private final RecyclerController recyclerController;
    private boolean isAnimating;
    /**
     * Queued end action, run once after the next animation or data change through the handler,
     * which then drops it.
     */
    private AnimationEndAction pendingAnimationEndAction;
    private AnimationEndAction pendingNextAnimationEndAction;
    private final CommentActionsHolder<Comment> commentActionsHolder = new CommentActionsHolder<>();
    private final CommentActionsHolder<Comment> repliesActionsHolder = new CommentActionsHolder<>();
    private WeakHandler handler;
    /**
     * Set when a reply is added so that the next comment or reply bind that matches plays its
     * entry animation; that bind clears it.
     */
    private boolean shouldAnimateNewItems;
    private boolean isFading;
    /**
     * Position of the selected comment while fading is on; every other bound row fades out and
     * this one fades in.
     */
    private int fadedPosition;
    @Nullable
    private GarlaVel content;
    /**
     * -1 when no comment is opened; otherwise the adapter position of the comment whose replies
     * are shown below it.
     */
    private int openedCommentPosition;
    /**
     * Count passed to the opened comment's holder; it is set by setNumberOfUpdatedReplies and
     * reset when the comment closes or the adapter is cleared.
     */
    private int updatedRepliesNumber;
    private final CommentsSelectionStateProvider selectionStateProvider;
    @Nullable
    private NativeAdsPlacer nativeAdsPlacer;

    //Represents last position of replies to opened comment.
    //Needs in order to have correct insert and remove position of element.
    //Can refer to opened comment when repliesCount == 0
    private int repliesEndPosition;


    /**
     * Starts with empty feeds and no opened comment, then wires the layout callback, the data
     * observer and the two click-listener sets.
     */
    public NewCommentsAdapter(NewCommentsFragmentInterface fragment, AuthSessionManager authSessionManager, RecyclerController recyclerController,
                              CommentsSelectionStateProvider selectionStateProvider, DefaultCommentViewHolderFactory viewHolderFactory) {
        this.recyclerController = recyclerController;
        this.authSessionManager = authSessionManager;
        recyclerController.registerCallback(new LayoutCompleteListener());
        commentsFeed = new CommentsFeedImpl();
        repliesFeed = new RepliesFeed();
        headersPositions = new ArrayList<>();
        handler = new WeakHandler();
        this.fragment = fragment;
        openedCommentPosition = -1;
        repliesEndPosition = -1;
        isFading = false;
        shouldAnimateNewItems = false;


        // A full data-set change drops running item animations, so the observer below must flush
        // any queued end action, or isAnimating would stay true.
        registerAdapterDataObserver(new DataObserver());
        // The replies-aware listener also sets the reply toggle and update callbacks, so its
        // holder is the one given to top-level comment rows.
        new RepliesClickListener().bindListeners(repliesActionsHolder);
        new CommentClickListener().bindListeners(commentActionsHolder);
        this.selectionStateProvider = selectionStateProvider;
        this.viewHolderFactory = viewHolderFactory;
    }

    /**
     * onChanged fires for notifyDataSetChanged. It posts both queued end actions, so that open and
     * close finish even when no item animation runs.
     */
    private class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            if (pendingAnimationEndAction != null) {
                handler.post(pendingAnimationEndAction);
                pendingAnimationEndAction = null;
            }
            if (pendingNextAnimationEndAction != null) {
                handler.post(pendingNextAnimationEndAction);
                pendingNextAnimationEndAction = null;
            }
        }
    }

    private void finishAnimating() {
        isAnimating = false;
        fragment.onAnimationFinished();
    }

    /**
     * Guarded so that nested animated steps report onAnimating to the fragment only once until
     * finishAnimating resets the flag.
     */
    private void startAnimating() {
        if (isAnimating) {
            return;
        }
        isAnimating = true;
        fragment.onAnimating();

    }

    private void notifyHeadersUpdated() {
        if (stickyHeadersUpdateListener != null) {
            stickyHeadersUpdateListener.onHeadersUpdated(headersPositions);
        }
    }

    private void setAnimateNewItems(boolean animate) {
        shouldAnimateNewItems = animate;
    }

    /**
     * Rewrites and reports the header pair only when a value differs, which avoids redundant
     * header callbacks.
     */
    private void updateHeaders(int openedCommentPosition, int repliesEndPosition) {
        if (headersChanged(openedCommentPosition, repliesEndPosition)) {
            headersPositions.clear();
            headersPositions.add(openedCommentPosition);
            headersPositions.add(repliesEndPosition);
            notifyHeadersUpdated();
        }
    }

    /**
     * Collapses the opened comment's replies. When animate is true, the close action and the
     * onClosed callback run only after the removal animation ends; otherwise they run at once.
     */
    private void closeOpenedComment(Runnable onClosed, boolean animate) {
        if (!hasCommentOpened()) {
            return;
        }

        int oldOpenedCommentPosition = openedCommentPosition;
        fragment.onCommentCloseStarted(oldOpenedCommentPosition, animate);
        fragment.onHeaderUpdated(oldOpenedCommentPosition);
        fragment.onHeadersChanged();
        // The markers are reset before the removal notifications, so getComment maps every
        // position straight to the comments feed while RecyclerView processes them.
        openedCommentPosition = -1;
        repliesEndPosition = -1;
        // The opened comment sits at or above its replies, so its index in the comments feed
        // equals its old position even with the markers reset.
        CloseCommentAction closeAction = new CloseCommentAction(getComment(oldOpenedCommentPosition));
        closeAction.setOnClosed(onClosed);
        // The size is read before clearing because the removal notification needs the old reply
        // count; for example, with opened = 3 and 4 replies, positions 4 to 7 are removed.
        int repliesCount = repliesFeed.size();
        repliesFeed.clear();
        // Position old + 1 now holds the comment that followed the replies; it is rebound so that
        // its header state updates.
        notifyItemChanged(oldOpenedCommentPosition);//force update header of opened comment
        notifyItemRangeRemoved(oldOpenedCommentPosition + 1, repliesCount);
        notifyItemChanged(oldOpenedCommentPosition + 1);
        // With animation, the close action waits in pendingAnimationEndAction until an animator,
        // data-change or layout callback posts it.
        if (animate) {
            startAnimating();
            pendingAnimationEndAction = closeAction;
        } else {
            closeAction.run();
        }
        updatedRepliesNumber = 0;
    }

    public void closeComment(boolean animate) {
        closeOpenedComment(null, animate);
    }

    /**
     * Looks up the comment's own position and its root comment's position first, because both
     * lookups depend on the current opened state.
     */
    public void deleteComment(Comment comment) {
        int position = findPosition(comment);
        int parentCommentPosition = findPosition(comment.root_comm_id);
        if (comment.is_reply) {
            deleteReply(comment, position, parentCommentPosition);
        } else {
            deleteTopComment(comment, position);
        }
    }

    /**
     * Counts the reply against either the opened comment or its root comment, then marks the reply
     * deleted in place; the row stays and rebinds as the deleted view type.
     */
    private void deleteReply(Comment comment, int position, int parentCommentPosition) {
        //since several ways to delete reply from different positions exist
        //we need to get parent position weighing that
        Comment parentComment;
        if (openedCommentPosition == -1) {
            if (parentCommentPosition == -1) {
                return;
            }
            parentComment = getComment(parentCommentPosition);
        } else {
            parentComment = getComment(openedCommentPosition);
        }
        // When no comment is opened and the root comment is not in the list, the method returns
        // early and nothing changes.
        parentComment.num.replies--;
        // This state makes isDeleted report the reply as deleted, so getItemViewType turns it into
        // VIEW_TYPE_DELETED on the next bind.
        comment.setState("deleted_self");
        // Neighbours are rebound because flags such as first reply and replies end depend on which
        // row sits next to them.
        notifyItemChanged(position - 1);
        notifyItemChanged(position + 1);
        // Equal markers mean that no reply rows are listed below the opened comment, so the
        // comment is reset to closed and its header is dropped.
        if (repliesEndPosition == openedCommentPosition) {
            clearHeaders();
            if (openedCommentPosition != -1) {
                notifyItemChanged(openedCommentPosition);
                fragment.onCommentClosed(openedCommentPosition);
                repliesEndPosition = -1;
                openedCommentPosition = -1;
            } else {
                notifyItemChanged(parentCommentPosition);
            }
        } else {
            // Otherwise only the parent row and the header pair are refreshed; updateHeaders skips
            // the notification when the values did not change.
            if (openedCommentPosition != -1) {
                notifyItemChanged(openedCommentPosition);
            } else {
                notifyItemChanged(parentCommentPosition);
            }
            fragment.onHeaderUpdated(openedCommentPosition);
            updateHeaders(openedCommentPosition, repliesEndPosition + 1);
        }
        fragment.onCommentRemovedFromAdapter(comment, position);
        // When the last reply is deleted, the thread is closed with animation, which also clears
        // the reply rows.
        if (parentComment.num.replies == 0) {
            closeComment(true);
        }
    }

    /**
     * An opened top-level comment is closed with animation before it is removed, and the remove
     * action runs as the close action's callback; otherwise it is removed at once.
     */
    private void deleteTopComment(Comment comment, int position) {
        CommentRemoveAction removeAction = new CommentRemoveAction(comment);
        if (isCommentOpened(position)) {
            closeOpenedComment(removeAction, true);
        } else {
            removeAction.run();
        }
    }

    /**
     * Sends the shared row gestures to the fragment. A long press is handled the same way as a
     * tap.
     */
    private class CommentClickListener implements CommentShareActionListener<Comment>,
            CommentAvatarActionListener<Comment>,
            CommentActionsListener<Comment>, CommentContentActionListener,
            CommentSmileUnsmileActionListener<Comment> {

        private void onCommentClick(Comment comment) {
            fragment.clickOnComment(comment);
        }

        void bindListeners(CommentActionsHolder<Comment> holder) {
            holder.setCommentShareActionListener(this);
            holder.setCommentAvatarActionListener(this);
            holder.setCommentActionsListener(this);
            holder.setCommentContentActionListener(this);
            holder.setCommentSmileUnsmileActionListener(this);
        }

        @Override
        public void onAvatarClick(@NotNull Comment model) {
            fragment.clickOnAvatar(model);

        }

        @Override
        public void onContentClick(@NotNull String contentId, @NotNull String caption, @NotNull String authorId) {
            fragment.clickOnAttachment(contentId, caption, authorId);
        }

        @Override
        public void onItemClick(@NotNull Comment model) {
            onCommentClick(model);
        }

        @Override
        public void onLongItemClick(@NotNull Comment model) {
            onCommentClick(model);
        }

        @Override
        public void onShareClick(@NotNull Comment model) {
            fragment.clickOnShareComment(model);
        }

        @Override
        public void onSmileClick(@NotNull Comment model) {
            // The fragment gets the current adapter position along with the model so that it can
            // update that row after the smile request.
            int position = findPosition(model);
            fragment.clickOnSmile(model, position);
        }

        @Override
        public void onUnsmileClick(@NotNull Comment model) {
            int position = findPosition(model);
            fragment.clickOnUnsmile(model, position);
        }
    }

    /**
     * Adds the open or close toggle and the replies refresh, and both are ignored while an open or
     * close animation is running.
     */
    private class RepliesClickListener extends CommentClickListener implements CommentRepliesActionListener<Comment>, CommentUpdateRepliesActionListener<Comment> {

        @Override
        void bindListeners(CommentActionsHolder<Comment> holder) {
            super.bindListeners(holder);
            holder.setCommentRepliesActionListener(this);
            holder.setCommentUpdateRepliesActionListener(this);
        }

        /**
         * Comments without replies cannot be opened. A tap on the opened comment closes it, and a
         * tap on any other comment opens it, which first closes the current one.
         */
        @Override
        public void onRepliesClick(@NotNull Comment model) {
            if (isAnimating) {
                return;
            }

            if (model.num.replies <= 0) {
                return;
            }
            int position = findPosition(model);
            if (position != openedCommentPosition) {
                openComment(model);
            } else {
                closeComment(true);
            }
        }

        /**
         * Passes the adapter position so that the fragment can reload replies for that row.
         */
        @Override
        public void onUpdateRepliesClick(@NotNull Comment model) {
            if (isAnimating) {
                return;
            }

            int position = findPosition(model);
            fragment.clickOnRepliesUpdate(position);
        }
    }

    /**
     * Any opened thread is closed without animation so that list indexes and adapter positions
     * match before the insert.
     */
    public void addNewComment(Comment comment) {
        if (hasCommentOpened()) {
            closeComment(false);
        }
        // New comments go after the leading top comments; for example, with feed [top, top,
        // normal] the comment is placed at index 2.
        int position = getFirstNonTopIndex();
        commentsFeed.getList().add(position, comment);
        // After the close, findPosition returns the same index, which is the adapter position used
        // in the insert notification.
        int insertToPosition = findPosition(comment);
        notifyItemInserted(insertToPosition);
        fragment.onCommentAddedToAdapter(comment, insertToPosition);
    }

    /**
     * Appends loaded replies after the current last reply and moves the end marker by the same
     * count.
     */
    public void addRepliesToOpenComment(RepliesFeed feed) {
        repliesFeed.updateNext(feed);
        // Example: opened = 3 with 2 replies gives an end of 5; 3 new replies move the end to 8,
        // rows 6 to 8 are inserted and the second header becomes 9.
        repliesEndPosition += feed.size();
        notifyItemRangeInserted(repliesEndPosition - feed.size() + 1, feed.size());
        updateHeaders(openedCommentPosition, repliesEndPosition + 1);
    }

    /**
     * Prepends older replies right below the opened comment, which pushes the existing replies and
     * the end marker down.
     */
    public void addPrevRepliesToOpenComment(RepliesFeed feed) {
        // The size of the incoming feed is read before the merge and used for both the insert
        // range and the marker shift.
        int oldRepliesSize = feed.size();
        repliesFeed.updatePrev(feed);
        int insertionPosition = openedCommentPosition + 1;
        repliesEndPosition += oldRepliesSize;
        notifyItemRangeInserted(insertionPosition, oldRepliesSize);
        updateHeaders(openedCommentPosition, repliesEndPosition + 1);
    }

    /**
     * Appends the next page of top-level comments, with the insert range starting at the old feed
     * size.
     */
    public void addNext(CommentsFeedImpl commentsFeed) {
        int oldSize = this.commentsFeed.size();
        this.commentsFeed.updateNext(commentsFeed);
        notifyItemRangeInserted(oldSize, commentsFeed.size());
    }

    /**
     * Prepends earlier comments at position 0, so every stored position moves down by the number
     * added.
     */
    public void addPrev(CommentsFeedImpl commentsFeed) {
        int addedSize = commentsFeed.size();
        this.commentsFeed.updatePrev(commentsFeed);
        notifyItemRangeInserted(0, commentsFeed.size());
        // Example: opened = 2 and end = 4, then 5 comments prepended give 7 and 9.
        if (openedCommentPosition != -1) {
            openedCommentPosition += addedSize;
            repliesEndPosition += addedSize;
        }

        // Headers are shifted the same way and reported, so that sticky headers keep following the
        // same rows.
        if (headersPositions.size() > 0) {
            for (int i = 0; i < headersPositions.size(); i++) {
                int newPosition = headersPositions.get(i) + addedSize;
                headersPositions.set(i, newPosition);
            }
            notifyHeadersUpdated();
        }
    }


    /**
     * Works out the per-row flags, builds the params object for the row's view type and binds it.
     * content must be attached first, or the bind fails the assertion and returns.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Comment comment = getComment(position);
        if (content == null) {
            Assert.fail("content is not attached");
            return;
        }

        // Own comments need a logged-in session whose uid matches the comment author's uid.
        boolean isOwn = comment.user != null &&
                authSessionManager.isUserLoggedIn() &&
                comment.user.getUid().equals(authSessionManager.getAuthSession().getUid());

        boolean isSelected = selectionStateProvider.getState() == 1 &&
                selectionStateProvider.isCommentSelected(comment);

        // While fading, each row other than fadedPosition fades out and the selected row fades in;
        // when not fading, both flags are false.
        boolean isFadingAnimationNotEnded = fadedPosition != position;
        boolean shouldShowComment = showCommentId != null && showCommentId.equals(comment.id);

        boolean isFadingOut = isFading && isFadingAnimationNotEnded;
        boolean isFadingIn = isFading && !isFadingAnimationNotEnded;

        User originalAuthor = content.getOriginalAuthor();
        boolean isOriginalAuthor = originalAuthor != null &&
                comment.user != null &&
                originalAuthor.getUid().equals(comment.user.getUid());

        // The row after the last reply is marked as the first row after the thread. When no thread
        // is opened, both markers are -1, so no row gets this flag.
        boolean isFirstReply = repliesEndPosition != -1 && position == repliesEndPosition + 1;
        boolean isRepliesEnd = position == repliesEndPosition;

        boolean animate;
        String contentId = content.id;
        Object holderParams;

        // Ad rows go to the placer when one is attached; without a placer they fall through to the
        // view-type switch.
        if(comment instanceof NativeAdCommentModel){
            if(nativeAdsPlacer != null){
                nativeAdsPlacer.bindNativeAd((AdViewHolder) holder, position, ((NativeAdCommentModel) comment).getAdRecyclerPosition(), isFadingOut);
                return;
            }
        }
        // The cases follow the holder's view type, so deleted rows get only layout flags and never
        // animate.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_COMMENT:
                boolean isOpened = isCommentOpened(position);
                boolean isFirstComment = position == getFirstNonTopIndex();
                // Only the first non-top comment, which is where addNewComment inserts, can play
                // the new-item animation.
                animate = isFirstComment && shouldAnimateNewItems;
                holderParams = new CommentHolderParams(isOwn, animate,
                        shouldShowComment, isSelected, isFadingOut, isFadingIn,
                        isOriginalAuthor, isFirstReply, isOpened, updatedRepliesNumber, true, contentId
                );
                break;
            case VIEW_TYPE_REPLY:
                // A reply animates when it sits right after fadedPosition and the new-item flag is
                // set.
                animate = position == fadedPosition + 1 && shouldAnimateNewItems;
                holderParams = new ReplyHolderParams(isOwn, animate,
                        shouldShowComment, isSelected, isFadingOut, isFadingIn,
                        isOriginalAuthor, isRepliesEnd, contentId
                );
                break;
            case VIEW_TYPE_DELETED:
                animate = false;
                holderParams = new DeletedCommentHolderParams(isFirstReply, isRepliesEnd, isFadingOut);
                break;
            default:
                throw new IllegalArgumentException("Unsupported viewType=" + getItemViewType(position));
        }

        ((RecyclerViewBaseHolder) holder).bind(new GenericAdapterItem<>(holderParams), position);

        // After a comment or reply bind, the highlight id and the new-item flag are consumed, so
        // each affects just one row; the highlight animator is kept so that stopAnimations can
        // cancel it.
        if (holder.getItemViewType() == VIEW_TYPE_COMMENT || holder.getItemViewType() == VIEW_TYPE_REPLY) {
            if (shouldShowComment) {
                if (holder instanceof CommonCommentHolder) {
                    animator = ((CommonCommentHolder) holder).getAnimator();
                }
                showCommentId = null;
            }
            if (animate) {
                setAnimateNewItems(false);
            }
        }
    }

    /**
     * Clears running balloon animations and unbinds comment holders before the views are reused,
     * and lets the ad placer release ad holders.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if(holder instanceof CommentHolder){
            ((CommentHolder) holder).commentBaloonLayout.clearAnimation();
        }
        if (holder instanceof BaseCommentHolder) {
            ((BaseCommentHolder) holder).unbind();
        }
        if (holder instanceof NativeAdViewHolder) {
            nativeAdsPlacer.onViewRecycled((NativeAdViewHolder) holder);
        }
        super.onViewRecycled(holder);
    }

    /**
     * Returning true tells RecyclerView to recycle a holder even while it has transient state,
     * such as a running animation.
     */
    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return true;
    }

    /**
     * Deleted or abused status is checked first, so a deleted reply uses the deleted layout; the
     * remaining non-reply ad models take their type from the placer.
     */
    @Override
    public int getItemViewType(int position) {
        Comment comment = getComment(position);
        if (comment.isAbused() || comment.isDeleted()) {
            return VIEW_TYPE_DELETED;
        }

        if (comment.is_reply) {
            return VIEW_TYPE_REPLY;
        }
        if(comment instanceof NativeAdCommentModel){
            return nativeAdsPlacer.getAdViewTypeForPosition(((NativeAdCommentModel) comment).getAdRecyclerPosition());
        }

        return VIEW_TYPE_COMMENT;
    }

    /**
     * Base end action: its run ends the animating state and tells the fragment, and the open and
     * close actions call it last through super.run.
     */
    private class AnimationEndAction implements Runnable {
        @Override
        public void run() {
            finishAnimating();
        }
    }

    /**
     * A missing header entry counts as -1, so an empty list compared with (3, 6) is a change, but
     * compared with (-1, -1) it is not.
     */
    private boolean headersChanged(int openedCommentPosition, int repliesEndPosition) {
        int size = headersPositions.size();
        int oldHeaderFirst = size > 0 ? headersPositions.get(0) : -1;
        int oldHeaderSecond = size > 1 ? headersPositions.get(1) : -1;
        return oldHeaderFirst != openedCommentPosition || oldHeaderSecond != repliesEndPosition;
    }

    /**
     * Ad view types are checked first. Top-level comment rows get the replies-aware actions
     * holder, and reply rows get the plain comment actions holder.
     */
    @NonNull
    @Override
    public RecyclerViewBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The lambda inflates the native ad item layout from the parent's context for the placer
        // to fill.
        if (nativeAdsPlacer.isAdViewType(viewType)) {
            return (NativeAdViewHolder) nativeAdsPlacer.createViewHolder(parent, viewType,
                    (Function2<ViewGroup, Integer, NativeAdViewHolder>) (adParent, adViewType) -> {
                return createNativeAdViewHolder(parent, adParent, adViewType);
            });
        }

        switch (viewType) {
            case VIEW_TYPE_DELETED:
                return viewHolderFactory.createDeletedBinder(parent);
            case VIEW_TYPE_COMMENT:
                return viewHolderFactory.createCommentBinder(parent, this, repliesActionsHolder);
            case VIEW_TYPE_REPLY:
                return viewHolderFactory.createReplyBinder(parent, this, commentActionsHolder);
            default:
                throw new IllegalArgumentException("Unsupported viewType=" + viewType);
        }
    }

    /**
     * Counts all loaded replies, since the replies feed only holds rows of the opened comment.
     */
    @Override
    public int getItemCount() {
        return commentsFeed.size() + repliesFeed.size();
    }

    /**
     * Maps an adapter position to a model. Example: opened = 3 with 4 replies gives end = 7;
     * position 2 is comment 2, position 5 is reply 1 and position 8 is comment 4.
     */
    @Override
    public <T extends Comment> T getComment(int position) {
        if (openedCommentPosition == -1 || repliesEndPosition == -1 || position <= openedCommentPosition) {
            return (T) commentsFeed.getList().get(position);
        }
        if (position > repliesEndPosition) {
            return (T) commentsFeed.getList().get(position - repliesFeed.size());
        }
        return (T) repliesFeed.getList().get(position - openedCommentPosition - 1);
    }

    /**
     * Replaces the replies for the comment at the given position. It removes any old reply rows at
     * the previous opened position, then inserts the new rows and rebinds the neighbouring rows.
     */
    public void setRepliesToComment(RepliesFeed repliesFeed, int openedCommentPosition) {
        int repliesSize = this.repliesFeed.size();
        this.repliesFeed.update(repliesFeed);
        // The removal uses the old opened position, because the field is reassigned on the next
        // line.
        if (repliesSize > 0) {
            notifyItemRangeRemoved(this.openedCommentPosition + 1, repliesSize);
        }
        this.openedCommentPosition = openedCommentPosition;
        // Example: opening position 4 with 3 replies sets end = 7, inserts rows 5 to 7 and sets
        // the headers to (4, 8).
        repliesEndPosition = openedCommentPosition + this.repliesFeed.size();
        notifyItemRangeInserted(openedCommentPosition + 1, this.repliesFeed.size());
        notifyItemChanged(this.openedCommentPosition);//Updating header of new opened comment
        notifyItemChanged(repliesEndPosition + 1);//Updating the item right after the replies end
        updateHeaders(this.openedCommentPosition, repliesEndPosition + 1);
        // The end action is queued only when the recycler has pending adapter updates, so that
        // onAnimating is matched by a later finish.
        if (recyclerController.hasPendingAdapterUpdates()) {
            startAnimating();
            pendingAnimationEndAction = new AnimationEndAction();
        }
    }

    /**
     * A comment that is already open is closed without animation first, and the new comment then
     * opens in that close's callback.
     */
    public void openComment(Comment comment) {
        OpenCommentAction openAction = new OpenCommentAction(comment);
        if (openedCommentPosition != -1) {
            closeOpenedComment(openAction, false);
        } else {
            openAction.run();
        }
    }

    /**
     * Marks the comment as opened with no replies yet and tells the fragment, then ends the
     * animating state through the base action.
     */
    private class OpenCommentAction extends AnimationEndAction {

        private Comment comment;

        OpenCommentAction(Comment comment) {
            this.comment = comment;
        }

        @Override
        public void run() {
            int oldPosition = findPosition(comment);
            fragment.onCommentOpenStarted(oldPosition);
            // A comment below the currently opened one is shifted up by the number of listed
            // replies to get its position without them.
            int newPosition = oldPosition > openedCommentPosition ? oldPosition - repliesFeed.size() : oldPosition;
            openedCommentPosition = newPosition;
            // The end marker starts equal to the opened position, which means that no reply rows
            // are listed yet.
            repliesEndPosition = openedCommentPosition;
            fragment.onHeaderUpdated(openedCommentPosition);
            fragment.onCommentOpened(oldPosition);
            super.run();
        }
    }

    /**
     * Removes a top-level comment from the feed. When the opened comment was below it, both
     * markers and the headers move up by one.
     */
    private class CommentRemoveAction implements Runnable {
        private Comment comment;

        CommentRemoveAction(Comment comment) {
            this.comment = comment;
        }

        @Override
        public void run() {
            int position = findPosition(comment);
            commentsFeed.getList().remove(comment);
            // Example: deleting the comment at 2 while opened = 5 and end = 8 gives 4 and 7, and
            // headers (4, 8).
            if (openedCommentPosition > position) {
                openedCommentPosition--;
                repliesEndPosition--;
                updateHeaders(openedCommentPosition, repliesEndPosition + 1);
            }
            notifyItemRemoved(position);
            fragment.onCommentRemovedFromAdapter(comment, position);
        }
    }

    /**
     * Runs after a close: finds the comment's position again, which may have moved during the
     * animation, reports it as closed, clears the headers, runs the chained callback and finishes
     * the animating state.
     */
    private class CloseCommentAction extends AnimationEndAction {

        private Comment comment;
        private Runnable onClosed;

        CloseCommentAction(Comment comment) {
            this.comment = comment;
        }

        void setOnClosed(Runnable onClosed) {
            this.onClosed = onClosed;
        }

        @Override
        public void run() {
            int position = findPosition(comment);
            fragment.onCommentClosed(position);
            clearHeaders();
            // The chained callback runs after headers are cleared, so an open or remove action
            // sees no opened comment.
            if (onClosed != null) {
                onClosed.run();
            }
            super.run();
        }
    }

    /**
     * True only when a header pair exists and the position matches the opened comment.
     */
    public boolean isCommentOpened(int positionInAdapter) {
        return getHeadersPositions().size() != 0 && positionInAdapter == openedCommentPosition;
    }

    /**
     * Before clearing, keeps the first header position so that the old opened comment row can be
     * rebound without its header styling.
     */
    private void clearHeaders() {
        if (headersPositions.size() == 0) {
            return;
        }
        int lastHeaderNotifiedPosition = headersPositions.get(0);
        headersPositions.clear();
        notifyHeadersUpdated();
        notifyItemChanged(lastHeaderNotifiedPosition);
    }

    /**
     * Example: firstIndex 2 and lastIndex 5 rebind 4 rows, and the row at selectedIndex fades in.
     */
    public void fadeSelectedComments(int firstIndex, int lastIndex, int selectedIndex) {
        isFading = true;
        fadedPosition = selectedIndex;
        notifyItemRangeChanged(firstIndex, lastIndex - firstIndex + 1);
    }

    /**
     * The range is inclusive at both ends, as in fadeSelectedComments.
     */
    public void unfadeComments(int from, int to) {
        isFading = false;
        notifyItemRangeChanged(from, to - from + 1);
    }


    /**
     * Remove, move, change and add animations release the main pending action first and return, so
     * one callback never posts both actions; remove or all animations release the next action.
     */
    @Override
    public void onAnimationsFinished(BaseItemAnimator.AnimationType type) {
        if (type == BaseItemAnimator.AnimationType.REMOVE || type == BaseItemAnimator.AnimationType.MOVE || type == BaseItemAnimator.AnimationType.CHANGE || type == BaseItemAnimator.AnimationType.ADD) {
            if (pendingAnimationEndAction != null) {
                handler.post(pendingAnimationEndAction);
                pendingAnimationEndAction = null;
                return;
            }
        }
        if (type == BaseItemAnimator.AnimationType.REMOVE || type == BaseItemAnimator.AnimationType.ALL) {
            if (pendingNextAnimationEndAction != null) {
                handler.post(pendingNextAnimationEndAction);
                pendingNextAnimationEndAction = null;
            }
        }
    }

    /**
     * Drops queued handler posts and runs any pending end action directly, so a queued chained
     * close or open still finishes and the animating state is reset.
     */
    public void stopAnimations() {
        handler.removeCallbacksAndMessages(null);
        if (pendingAnimationEndAction != null) {
            pendingAnimationEndAction.run();
        }
        pendingAnimationEndAction = null;
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator = null;
        }
        isAnimating = false;
    }

    public void setStickyHeadersUpdateListener(StickyHeadersUpdateListener stickyHeadersUpdateListener) {
        this.stickyHeadersUpdateListener = stickyHeadersUpdateListener;
    }

    @Override
    public List<Integer> getHeadersPositions() {
        return headersPositions;
    }

    public void setShowCommentId(String showCommentId) {
        this.showCommentId = showCommentId;
    }

    public void setContent(GarlaVel content) {
        this.content = content;
    }

    /**
     * Rebinds each previously selected comment so that it drops the selected look; a null list
     * does nothing.
     */
    public void unSelectComments(ArrayList<Comment> selectedComments) {
        if (selectedComments == null) {
            return;
        }
        for (int i = 0; i < selectedComments.size(); i++) {
            int pos = findPosition(selectedComments.get(i));
            notifyItemChanged(pos);
        }
    }

    /**
     * Requires attached content, then resets all state and loads the new feed as a full data
     * change.
     */
    public void updateComments(CommentsFeedImpl feed) {
        if (content == null) {
            Assert.fail("content is not attached");
            return;
        }
        clear();
        commentsFeed.update(feed);
        notifyDataSetChanged();
    }

    /**
     * Resets both feeds, the markers, headers, fading and the highlight, and ends any animations
     * before one full data change.
     */
    public void clear() {
        isFading = false;
        showCommentId = null;
        repliesFeed.clear();
        commentsFeed.clear();
        openedCommentPosition = -1;
        repliesEndPosition = -1;
        updatedRepliesNumber = 0;
        // The header row is rebound while the markers are already -1, so it binds as a closed
        // comment.
        clearHeaders();
        fragment.onHeadersChanged();
        stopAnimations();
        notifyDataSetChanged();
    }

    /**
     * Inflates the ad item layout with the outer parent's context, without attaching it to the
     * parent yet.
     */
    private static NativeAdViewHolder createNativeAdViewHolder(ViewGroup parent, ViewGroup adParent, Integer viewType){
        return new NativeAdViewHolder(viewType
                , (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_comment_item, parent, false));
    }

    /**
     * Inserts a reply into the open thread, or only increases the count when the parent thread is
     * not shown. parentCommentPosition is the parent's index in the comments feed, and it is -1
     * for a reply parent.
     */
    public void addNewReply(Comment parentComment, Comment reply) {
        int parentCommentPosition = commentsFeed.getList().indexOf(parentComment);
        // Index of the parent among the loaded replies, which is -1 when the parent is top-level.
        int lastReplyOfParentCommentPosition = repliesFeed.getList().indexOf(parentComment);
        int insertionPosition;
        int changedRangeStart;

        if (parentComment.is_reply) {
            Comment rootComment = findRootCommentForReply(reply);
            // Root row + 1 is the first reply and + index is the parent, so + 2 is the row after
            // it; for example, root 3 and parent index 1 give 6.
            insertionPosition = findPosition(rootComment) + lastReplyOfParentCommentPosition + 2;
            rootComment.num.replies++;
            changedRangeStart = lastReplyOfParentCommentPosition;
            reply.depth = parentComment.depth + 1;
        } else {
            parentComment.num.replies++;
            // When no thread is shown, only the counter and the parent row change, and the
            // fragment gets the open callback so it can react.
            if (repliesFeed.size() == 0 || openedCommentPosition == -1) {
                notifyItemChanged(parentCommentPosition);
                fragment.onCommentOpened(parentCommentPosition);
                return;
            }
            insertionPosition = parentCommentPosition + 1;
            changedRangeStart = parentCommentPosition;
        }

        // The reply goes right after its parent reply in the replies list, or at the front when
        // replying to the opened comment.
        if (lastReplyOfParentCommentPosition != -1) {
            repliesFeed.getList().add(lastReplyOfParentCommentPosition + 1, reply);
        } else {
            repliesFeed.getList().add(0, reply);
        }

        // Flags the next qualifying bind to play the new-item animation, which is then turned off.
        setAnimateNewItems(true);
        notifyItemChanged(openedCommentPosition);

        //Updating feed header
        if (openedCommentPosition != insertionPosition - 1) {//we shouldn't update header twice
            notifyItemChanged(insertionPosition - 1);
            notifyItemChanged(insertionPosition + 1);
        }

        notifyItemInserted(insertionPosition);
        notifyItemRangeChanged(changedRangeStart, changedRangeStart + 10);

        // The end marker grows by one for the inserted row, and the fragment gets a header update
        // when the parent is the opened comment.
        if (openedCommentPosition != -1) {
            repliesEndPosition++;
            if (parentCommentPosition == openedCommentPosition) {
                fragment.onHeaderUpdated(parentCommentPosition);
            }
        }

        // If the first header already equals the new second header value, headers are cleared
        // before being rewritten.
        int repliesEndTemp = repliesEndPosition + 1;
        if (!headersPositions.isEmpty() && headersPositions.get(0) == repliesEndTemp) {
            clearHeaders();
        }
        updateHeaders(openedCommentPosition, repliesEndTemp);
        fragment.onCommentAddedToAdapter(reply, insertionPosition);
    }

    /**
     * Returns the index of the first comment that is not top; an empty feed or one with only top
     * comments gives 0.
     */
    public int getFirstNonTopIndex() {
        int size = commentsFeed.size();
        for (int counter = 0; counter < size; counter++) {
            Comment comment = commentsFeed.getList().get(counter);
            if (!comment.isTop()) {
                return counter;
            }
        }
        return 0;
    }

    /**
     * Returns null for a non-reply or when its root is not among the loaded top-level comments.
     */
    public Comment findRootCommentForReply(Comment reply) {
        if (!reply.is_reply) {
            return null;
        }
        String rootCommentId = reply.root_comm_id;
        for (Comment comment : commentsFeed.getList()) {
            if (comment.id.equals(rootCommentId)) {
                return comment;
            }
        }
        return null;
    }

    /**
     * Receives the live header list; it holds two positions while a comment is opened and is empty
     * otherwise.
     */
    public interface StickyHeadersUpdateListener {
        void onHeadersUpdated(List<Integer> headers);
    }

    /**
     * Replies are searched first, at opened + index + 1. A top-level index below the thread is
     * shifted by the reply count: opened 3 with 4 replies maps index 5 to 9.
     */
    public int findPosition(String id) {
        int size = repliesFeed.size();
        if (openedCommentPosition != -1) {
            int replyIndex = CommentUtils.findComment(id, repliesFeed.getList());
            if (replyIndex >= 0) {
                return openedCommentPosition + replyIndex + 1;
            }
        }
        int index = CommentUtils.findComment(id, commentsFeed.getList());
        if (index < 0) {
            return -1;
        }

        // Indexes at or above the opened comment keep their value, and -1 means the id was not
        // found in either list.
        return size != 0 && openedCommentPosition != -1 && index > openedCommentPosition
                ? index + size
                : index;
    }

    public int findPosition(Comment comment) {
        return findPosition(comment.id);
    }

    public int getPositionOfOpenedComment() {
        return openedCommentPosition;
    }

    public int getPositionOfRepliesEnd() {
        return repliesEndPosition;
    }

    public @Nullable
    Comment getOpenedComment() {
        if (openedCommentPosition < 0) {
            return null;
        }
        return getComment(openedCommentPosition);
    }

    /**
     * Stores the count shown on the opened comment's header and rebinds it; it is ignored when
     * nothing is opened.
     */
    public void setNumberOfUpdatedReplies(int repliesNumberToUpdate) {
        if (openedCommentPosition < 0) {
            return;
        }
        updatedRepliesNumber = repliesNumberToUpdate;
        fragment.onHeaderUpdated(openedCommentPosition);
        notifyItemChanged(openedCommentPosition);
    }

    public RepliesFeed getRepliesFeed() {
        return repliesFeed;
    }

    public boolean hasCommentOpened() {
        return openedCommentPosition != -1;
    }


    /**
     * Overwrites the opened comment's reply counter and refreshes its row and header.
     */
    public void updateRepliesNumber(int repliesNumberToUpdate) {
        if (openedCommentPosition < 0) {
            return;
        }
        Comment openedComment = getComment(openedCommentPosition);
        openedComment.num.replies = repliesNumberToUpdate;
        fragment.onHeaderUpdated(openedCommentPosition);
        notifyItemChanged(openedCommentPosition);
    }

    /**
     * Swaps the edited model in place, looking in the top-level list first. This method sends no
     * change notification itself.
     */
    public void updateWithComment(Comment editedComment) {
        String commentId = editedComment.id;
        List<Comment> oldCommentList = commentsFeed.getList();
        int position = CommentUtils.findComment(commentId, oldCommentList);
        if (position >= 0) {
            oldCommentList.remove(position);
            oldCommentList.add(position, editedComment);
        } else {
            oldCommentList = repliesFeed.getList();
            position = CommentUtils.findComment(commentId, oldCommentList);
            if (position >= 0) {
                oldCommentList.remove(position);
                oldCommentList.add(position, editedComment);
            }
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public CommentsFeedImpl getCommentsFeed() {
        return commentsFeed;
    }

    public Paging getCommentsPaging() {
        return commentsFeed.getPaging();
    }

    public Paging getRepliesPaging() {
        return repliesFeed.getPaging();
    }

    /**
     * A top-level comment uses its reply counter, but a reply checks only the loaded replies for a
     * child that points to it.
     */
    public boolean hasChildReplies(Comment comment) {
        if (!comment.is_reply) {
            return comment.num.replies > 0;
        } else {
            List<Comment> replies = repliesFeed.getList();
            for (Comment reply : replies) {
                if (comment.id.equals(reply.parent_comm_id)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public void attachNativeAdPlacer(@NotNull NativeAdsPlacer nativeAdPlacer) {
        this.nativeAdsPlacer = nativeAdPlacer;
    }

    /**
     * Ads are placed only when no thread is opened and no sticky headers are active, so ad slots
     * do not shift around reply rows.
     */
    @Override
    public boolean shouldPlaceAd() {
        return (openedCommentPosition == -1) && headersPositions.isEmpty();
    }

    /**
     * The placer works over the top-level list only, since reply rows are never ad targets.
     */
    @Override
    @NotNull
    public List<Comment> getTargetItems() {
        return getCommentsFeed().getList();
    }

    /**
     * Flushes queued end actions after a layout pass, covering steps where no item animator
     * callback arrives.
     */
    private final class LayoutCompleteListener implements RecyclerLayoutManagerReportChannel.RecyclerLayoutCallback {

        @Override
        public void onLayoutChildren() {
        }

        @SuppressWarnings("Duplicates")
        @Override
        public void onLayoutComplete(RecyclerView.State state) {
            // Nothing is posted unless the recycler reports that it is animating at this layout
            // pass.
            if (!recyclerController.isAnimating()) {
                return;
            }

            if (pendingAnimationEndAction != null) {
                handler.post(pendingAnimationEndAction);
                pendingAnimationEndAction = null;
            }

            if (pendingNextAnimationEndAction != null) {
                handler.post(pendingNextAnimationEndAction);
                pendingNextAnimationEndAction = null;
            }
        }
    }
}
