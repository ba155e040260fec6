package mobi.garlavel.gallery.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator that animates only items coming in (add) and going out (remove); moves and
 * changes are shown without animation. Adds and removes asked for in one layout pass are started
 * together in runPendingAnimations: removals first, then additions. A subclass prepares and runs
 * each animation and keeps the holder in addAnimations / removeAnimations while it runs, calling
 * the dispatch methods when it starts and ends, then dispatchFinishedIfDone.
 */
public abstract class BaseItemAnimator extends RecyclerView.ItemAnimator {

    /**
     * The kind of animation that was the last to finish when all animations are done.
     */
    public enum AnimationType {
        ADD,
        REMOVE,
        MOVE,
        CHANGE,
        ALL
    }

    /**
     * Told when the animator has no animation left, with the kind of the last one.
     */
    public interface ItemAnimationFinishedListener {
        void onAnimationsFinished(AnimationType type);
    }

    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();

    protected final List<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    protected final List<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();

    @Nullable
    private ItemAnimationFinishedListener animationFinishedListener;

    /**
     * Puts an item that is about to come in into its start state.
     */
    protected abstract void prepareForAnimation(RecyclerView.ViewHolder holder);

    protected abstract void animateAdd(RecyclerView.ViewHolder holder);

    protected abstract void animateRemove(RecyclerView.ViewHolder holder);

    public void setItemAnimationFinishedListener(@Nullable ItemAnimationFinishedListener listener) {
        animationFinishedListener = listener;
    }

    @Override
    public boolean animateDisappearance(@NonNull RecyclerView.ViewHolder viewHolder,
                                        @NonNull ItemHolderInfo preLayoutInfo,
                                        @Nullable ItemHolderInfo postLayoutInfo) {
        pendingRemovals.add(viewHolder);
        return true;
    }

    @Override
    public boolean animateAppearance(@NonNull RecyclerView.ViewHolder viewHolder,
                                     @Nullable ItemHolderInfo preLayoutInfo,
                                     @NonNull ItemHolderInfo postLayoutInfo) {
        prepareForAnimation(viewHolder);
        pendingAdditions.add(viewHolder);
        return true;
    }

    @Override
    public boolean animatePersistence(@NonNull RecyclerView.ViewHolder viewHolder,
                                      @NonNull ItemHolderInfo preLayoutInfo,
                                      @NonNull ItemHolderInfo postLayoutInfo) {
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder,
                                 @NonNull RecyclerView.ViewHolder newHolder,
                                 @NonNull ItemHolderInfo preLayoutInfo,
                                 @NonNull ItemHolderInfo postLayoutInfo) {
        dispatchAnimationFinished(oldHolder);
        if (newHolder != oldHolder) {
            dispatchAnimationFinished(newHolder);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        List<RecyclerView.ViewHolder> removals = new ArrayList<>(pendingRemovals);
        List<RecyclerView.ViewHolder> additions = new ArrayList<>(pendingAdditions);
        pendingRemovals.clear();
        pendingAdditions.clear();
        for (RecyclerView.ViewHolder holder : removals) {
            animateRemove(holder);
        }
        for (RecyclerView.ViewHolder holder : additions) {
            animateAdd(holder);
        }
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        if (pendingRemovals.remove(item)) {
            dispatchRemoveFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            resetView(item.itemView);
            dispatchAddFinished(item);
        }
        dispatchFinishedIfDone(AnimationType.ALL);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            pendingRemovals.remove(holder);
            dispatchRemoveFinished(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            pendingAdditions.remove(holder);
            resetView(holder.itemView);
            dispatchAddFinished(holder);
        }
        dispatchFinishedIfDone(AnimationType.ALL);
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() || !pendingRemovals.isEmpty()
                || !addAnimations.isEmpty() || !removeAnimations.isEmpty();
    }

    protected void dispatchAddStarting(RecyclerView.ViewHolder holder) {
        dispatchAnimationStarted(holder);
    }

    protected void dispatchAddFinished(RecyclerView.ViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    protected void dispatchRemoveStarting(RecyclerView.ViewHolder holder) {
        dispatchAnimationStarted(holder);
    }

    protected void dispatchRemoveFinished(RecyclerView.ViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    /**
     * Tells RecyclerView and the listener that all animations are over, once none is pending or
     * running any more.
     */
    protected void dispatchFinishedIfDone(AnimationType type) {
        if (!isRunning()) {
            dispatchAnimationsFinished();
            if (animationFinishedListener != null) {
                animationFinishedListener.onAnimationsFinished(type);
            }
        }
    }

    private static void resetView(View view) {
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
    }
}
