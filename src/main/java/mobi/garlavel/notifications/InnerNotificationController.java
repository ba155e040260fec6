/*
 * Slides an in-app notification view down from above its position with a small overshoot, and
 * slides it up out of view when it closes. If the view is already laid out, animateIn and
 * animateOut start at once. Otherwise they register a one-shot layout listener that starts the
 * animation after the first layout, because the animation targets depend on the view's height and
 * position. The last anchor view, the pending listeners and the stored animators are kept so
 * onDestroy can detach and cancel them.
 */
package mobi.garlavel.notifications;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.util.AnimationUtils;

@ActivityScope
public class InnerNotificationController {
    @Nullable
    private ViewPropertyAnimator inAnimator, outAnimator;
    @Nullable
    private View anchorView;
    @Nullable
    private View.OnLayoutChangeListener inLayoutListener, outLayoutListener;

    @Inject
    public InnerNotificationController() {
    }

    /**
     * The view slides from one full height above to delta pixels past its resting Y, then back to
     * rest. For example, with height 100, y 0 and delta 20, the first step runs from -100 to 20 in
     * 180 ms and the second from 20 to 0 in 120 ms.
     */
    private void animateBounceIn(@NonNull View wrappedView) {
        float startY = -wrappedView.getHeight();
        float originalY = wrappedView.getY();
        float delta = wrappedView.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.notificationBounceDelta);
        final float bounceY = originalY + delta;
        inAnimator = AnimationUtils.animateSlidingVertical(wrappedView, 180, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 2nd step of the combined transition: bounce out a bit
                AnimationUtils.animateSlidingVertical(wrappedView, 120, null, bounceY, originalY);
            }
        }, startY, bounceY);
    }

    private void animateSlidingOut(View wrappedView, AnimatorListenerAdapter closingListener) {
        // The target is above the top by the view height plus the action bar height, so a height
        // of 100 and an action bar of 56 give -156.
        float deltaY = -wrappedView.getHeight() - wrappedView.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.actionBarHeight);
        outAnimator = AnimationUtils.animateSlidingVertical(wrappedView, 180, closingListener, wrappedView.getY(), deltaY);
    }

    private void cancelAnimator(@Nullable ViewPropertyAnimator animator) {
        if (animator != null) {
            AnimationUtils.cancel(animator);
        }
    }

    private void waitForLayoutThenAnimateIn(@NonNull View anchor) {
        anchorView = anchor;
        inLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {
                // Old bounds that are all zero mark the view's first layout, when height and
                // position are valid. The listener then removes itself so that it fires only once.
                if (isAllZero(oldLeft, oldTop, oldRight, oldBottom)) {
                    anchor.removeOnLayoutChangeListener(this);
                    animateBounceIn(anchor);
                }
            }
        };
        anchorView.addOnLayoutChangeListener(inLayoutListener);
    }

    private void waitForLayoutThenAnimateOut(@NonNull View anchor, AnimatorListenerAdapter closingListener) {
        anchorView = anchor;
        outLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {
                // This uses the same first-layout test as the in path, then starts the slide out
                // with the caller's closing listener.
                if (isAllZero(oldLeft, oldTop, oldRight, oldBottom)) {
                    anchor.removeOnLayoutChangeListener(this);
                    animateSlidingOut(anchor, closingListener);
                }
            }
        };
        anchorView.addOnLayoutChangeListener(outLayoutListener);
    }

    private boolean isAllZero(int left, int top, int right, int bottom) {
        return left == 0 &&
                top == 0 &&
                right == 0 &&
                bottom == 0;
    }

    public void animateIn(@NonNull View anchor) {
        // isLaidOut is false until the view has gone through at least one layout, and before that
        // its height and position are not yet set.
        if (!anchor.isLaidOut()) {
            waitForLayoutThenAnimateIn(anchor);
        } else {
            animateBounceIn(anchor);
        }
    }

    public void animateOut(@NonNull View anchor, AnimatorListenerAdapter closingListener) {
        if (!anchor.isLaidOut()) {
            waitForLayoutThenAnimateOut(anchor, closingListener);
        } else {
            animateSlidingOut(anchor, closingListener);
        }
    }

    /**
     * The pending layout listeners are detached before the animators are cancelled, so a layout
     * that arrives later cannot start a new animation.
     */
    public void onDestroy() {
        if (anchorView != null) {
            anchorView.removeOnLayoutChangeListener(inLayoutListener);
            anchorView.removeOnLayoutChangeListener(outLayoutListener);
            anchorView = null;
            inLayoutListener = null;
            outLayoutListener = null;
        }
        cancelAnimator(inAnimator);
        cancelAnimator(outAnimator);
        inAnimator = null;
        outAnimator = null;
    }
}
