/*
 * Turns touch events into overridable callbacks for taps, long presses and vertical scrolls.
 * onTouch passes each event to a TripleTapDetector, whose GestureForwarder maps detected gestures
 * onto the empty hook methods that subclasses override. onCancel fires on each finger-up or cancel
 * before that event reaches the detector. The detector is attached in the constructor, so owners
 * call onDetached when finished.
 */
package mobi.garlavel.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import co.milavia.bricks.extras.view.SimpleTapGestureListener;
import co.milavia.bricks.extras.view.TripleTapDetector;

public class OnVerticalScrollListener implements View.OnTouchListener {
    protected final TripleTapDetector tapDetector;

    public OnVerticalScrollListener(final Context context) {
        this.tapDetector = new TripleTapDetector(context, new GestureForwarder());
        this.tapDetector.onAttached();
    }

    public void onDetached() {
        tapDetector.onDetached();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            onCancel();
            break;
        default:
            break;
        }
        // The detector's result decides whether the view consumes the event.
        return tapDetector.onTouchEvent(event);
    }

    public void onCancel() {
    }

    public void onDoubleTap() {
    }

    public void onLongTap() {
    }

    public void onScrollBottom(float distance) {
    }

    public void onScrollTop(float distance) {
    }

    public void onSingleTap() {
    }

    public void onTripleTap() {
    }

    private final class GestureForwarder extends SimpleTapGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTapConfirmed(MotionEvent e) {
            onDoubleTap();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            onLongTap();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            boolean handled = false;
            try {
                if (distanceY > 0) {
                    onScrollBottom(Math.abs(distanceY));
                } else {
                    onScrollTop(Math.abs(distanceY));
                }
                // An exception thrown by a hook skips this line, so the scroll is reported as
                // unhandled.
                handled = true;
            } catch (Exception ex) {
            }
            return handled;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onSingleTap();
            return true;
        }

        @Override
        public boolean onTripleTapConfirmed(MotionEvent e) {
            onTripleTap();
            return true;
        }
    }
}
