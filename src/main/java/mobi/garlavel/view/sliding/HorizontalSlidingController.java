/*
 * Lets a view be dragged sideways by a finger and, on release, decides whether the slide completes
 * or reverts. Callers drive it with onDown, then onScroll as the finger moves, then onActionUp or
 * onCancel. onScroll starts a slide only for a mostly horizontal move past twice the scaled touch
 * slop, after which the view follows the finger. Subclasses supply completeSlide, revertSlide and
 * handleEvent; handleEvent receives release events of gestures that never became slides.
 */
package mobi.garlavel.view.sliding;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public abstract class HorizontalSlidingController {
    protected View view;
    protected float touchOffset;
    protected float slideOffset;
    protected float touchSlop;
    protected float touchStartX;
    protected boolean actionDone;
    protected boolean sliding;
    protected int viewWidth;

    private Disposable subscription;

    private BehaviorSubject<MotionEvent> eventSubject = BehaviorSubject.create();

    public HorizontalSlidingController(View swipableView) {
        this(swipableView.getContext(), swipableView);
    }

    public HorizontalSlidingController(@NonNull Context context, @NonNull View swipeableView) {
        view = swipeableView;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        // Non-sliding up events are throttled before being handled
        subscription = eventSubject
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(this::handleEvent);
    }

    protected void settleSlide() {
        if (isPastThreshold()) {
            completeSlide();
        } else {
            revertSlide();
        }
    }

    protected abstract boolean handleEvent(@NonNull MotionEvent event);

    protected abstract void completeSlide();

    protected abstract void revertSlide();

    public void destroy() {
        subscription.dispose();
    }

    protected void markConsumed() {
        actionDone = true;
    }

    protected void resetPosition() {
        view
                .animate()
                .x(0f)
                .setDuration(0)
                .start();
    }

    protected void followTouch(@NonNull MotionEvent event) {
        ViewPropertyAnimator animator = view
                .animate()
                .setDuration(0);
        animator.x(event.getRawX() + touchOffset);
        animator.start();
    }

    protected void onSlideStart(@NonNull MotionEvent event) {

    }

    protected boolean isPastThreshold() {
        // Compares against half the width captured at slide start, using integer division: a width
        // of 301 gives a threshold of 150.
        return Math.abs(slideOffset) > viewWidth / 2;
    }

    public boolean onActionUp(@NonNull MotionEvent event) {
        if (!sliding) {
            eventSubject.onNext(event);
            return true;
        }
        if (!actionDone) {
            // Measured from where the slide began, not from the down point: a start of 120 and a
            // release at 280 give -160, which completes the slide on a 300-wide view.
            slideOffset = touchStartX - event.getRawX();
            settleSlide();
        }
        return true;
    }

    public boolean onCancel() {
        // Uses slideOffset as last stored rather than the cancel position. A slide start resets it
        // to 0, so cancelling mid-slide reverts.
        settleSlide();
        return true;
    }

    public boolean onDown(@NonNull MotionEvent event) {
        actionDone = false;
        sliding = false;
        return true;
    }

    public boolean onScroll(@NonNull MotionEvent downEvent, @NonNull MotionEvent currentEvent,
                            float distanceX, float distanceY) {
        if (sliding) {
            followTouch(currentEvent);
            return true;
        }

        boolean scrollX = Math.abs(downEvent.getRawX() - currentEvent.getRawX()) > Math
                .abs(downEvent.getRawY() - currentEvent.getRawY());
        boolean overlap = Math.abs(downEvent.getRawX() - currentEvent.getRawX()) > touchSlop;
        if (scrollX && overlap) {
            // Keeps the finger's grip on the view: with the view at x 0 and the finger at 120, the
            // offset is -120, so moving the finger to 200 puts the view at 80.
            touchOffset = view.getX() - currentEvent.getRawX();
            slideOffset = 0f;
            viewWidth = view.getWidth();
            touchStartX = currentEvent.getRawX();
            sliding = true;
            onSlideStart(currentEvent);

            followTouch(currentEvent);
            return true;
        }
        return false;
    }
}
