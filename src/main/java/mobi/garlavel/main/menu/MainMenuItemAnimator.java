/*
 * Item animator for the main menu list. Items about to appear are first made transparent and
 * INVISIBLE. Each added holder then plays the AnimatorSet from the constructor's resource,
 * staggered by item id, while removed holders play a fixed remove animator. Each holder stays in
 * addAnimations or removeAnimations from the moment its animation starts until its end callback
 * removes it. That callback reports the finish and asks dispatchFinishedIfDone whether all
 * animations of that type are done.
 */
package mobi.garlavel.main.menu;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.AnimatorRes;
import androidx.recyclerview.widget.RecyclerView;

import mobi.garlavel.R;
import mobi.garlavel.gallery.common.BaseItemAnimator;

public class MainMenuItemAnimator extends BaseItemAnimator {

    @AnimatorRes
    private final int animatorRes;

    public MainMenuItemAnimator(@AnimatorRes int animatorRes) {
        this.animatorRes = animatorRes;
    }

    @Override
    protected void prepareForAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;

        view.setAlpha(0f);
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void animateAdd(RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;

        addAnimations.add(holder);

        // Both resources must inflate to an AnimatorSet or the cast fails; setDuration on the set
        // overrides the durations of its children.
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater
                .loadAnimator(view.getContext(), animatorRes);
        animatorSet.setTarget(view);
        animatorSet.setDuration(getAddDuration());
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // The delay is item id times 10 plus 20 ms, so id 0 waits 20 ms and id 5 waits 70 ms.
        // Without stable ids, getItemId returns NO_ID (-1), which gives 10 ms for every item.
        animatorSet.setStartDelay((int) (holder.getItemId() * 10) + 20);
        animatorSet.addListener(new AddAnimatorListener(holder));
        animatorSet.start();
    }


    @Override
    protected void animateRemove(RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;

        removeAnimations.add(holder);

        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater
                .loadAnimator(view.getContext(), R.animator.main_menu_item_remove_anim);
        animatorSet.setTarget(view);
        animatorSet.setDuration(getRemoveDuration());
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new RemoveAnimatorListener(holder));
        animatorSet.start();
    }

    private class AddAnimatorListener extends AnimatorListenerAdapter {

        RecyclerView.ViewHolder holder;

        public AddAnimatorListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // prepareForAnimation made the holder INVISIBLE, so it is shown only once the delayed
            // animation actually begins.
            holder.itemView.setVisibility(View.VISIBLE);
            dispatchAddStarting(holder);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Restores full opacity so a cancelled fade does not leave the item transparent;
            // Android still calls onAnimationEnd after a cancel, so the cleanup below runs in both
            // cases.
            holder.itemView.setAlpha(1);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animation.removeAllListeners();
            dispatchAddFinished(holder);
            addAnimations.remove(holder);
            dispatchFinishedIfDone(AnimationType.ADD);
        }
    }

    private class RemoveAnimatorListener extends AnimatorListenerAdapter {

        RecyclerView.ViewHolder holder;

        public RemoveAnimatorListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            holder.itemView.setVisibility(View.VISIBLE);
            dispatchRemoveStarting(holder);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            holder.itemView.setAlpha(1);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animation.removeAllListeners();
            dispatchRemoveFinished(holder);
            removeAnimations.remove(holder);
            dispatchFinishedIfDone(AnimationType.REMOVE);
        }
    }
}
