/*
 * Turns touch events on a view into swipe and tap callbacks. onTouch feeds each event to a
 * GestureDetector, which reports to an inner SwipeGestureListener; that listener forwards each
 * gesture to an overridable hook on the outer class. Subclasses override only the hooks they need;
 * the swipe hooks' return values go back to the gesture listener.
 */
package mobi.garlavel.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    /**
     * Initialised before the constructor body runs, so it is already set when the detector is
     * built.
     */
    private final SwipeGestureListener gestureListener = new SwipeGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event makes onTouch return true, so the view keeps delivering the
            // rest of the gesture to this listener.
            return true;
        }

        @Override
        public boolean onSwipeTop() {
            return OnSwipeTouchListener.this.onSwipeTop();
        }

        @Override
        public boolean onSwipeBottom() {
            return OnSwipeTouchListener.this.onSwipeBottom();
        }

        @Override
        public boolean onSwipeLeft() {
            return OnSwipeTouchListener.this.onSwipeLeft();
        }

        @Override
        public boolean onSwipeRight() {
            return OnSwipeTouchListener.this.onSwipeRight();
        }

        @Override
        public void onTap() {
            OnSwipeTouchListener.this.onTap();
        }
    };

    public OnSwipeTouchListener(Context ctx) {
        this.gestureDetector = new GestureDetector(ctx, gestureListener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Each swipe hook returns false unless a subclass overrides it.
     */
    public boolean onSwipeTop() {
        return false;
    }

    public boolean onSwipeBottom() {
        return false;
    }

    public boolean onSwipeLeft() {
        return false;
    }

    public boolean onSwipeRight() {
        return false;
    }

    public void onTap() {
    }
}
