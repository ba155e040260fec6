/*
 * Keeps the gallery list from being dragged back past a movable left limit. An item touch listener
 * tracks each gesture's start point. Once the central item is at or before the limit, it consumes
 * drags whose offset is zero or positive and smoothly scrolls back to the central item. attach and
 * destroy add and remove that listener, and a negative limit turns blocking off.
 */
package mobi.garlavel.gallery.items.recycleview;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.GalleryRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import mobi.garlavel.gallery.items.base.GalleryPagerController;

public class BlockScrollRecycleViewController {

    private final GalleryRecyclerView recyclerView;
    private final CurrentPositionPagerProvider positionProvider;
    private final SwipeBlockTouchListener touchListener = new SwipeBlockTouchListener();

    private int leftLimitPosition = 0;

    /**
     * pagerController.getView() must be a GalleryRecyclerView, or this cast fails.
     */
    public BlockScrollRecycleViewController(CurrentPositionPagerProvider positionProvider, GalleryPagerController pagerController) {
        this.positionProvider = positionProvider;
        this.recyclerView = (GalleryRecyclerView) pagerController.getView();
    }

    public void attach() {
        recyclerView.addOnItemTouchListener(touchListener);
    }

    public void destroy() {
        recyclerView.removeOnItemTouchListener(touchListener);
    }

    public void setLeftLimitPosition(int limitPosition) {
        this.leftLimitPosition = limitPosition;
    }

    private boolean isAtLeftLimit() {
        return isBeyondLimit(positionProvider.getCentralPosition());
    }

    /**
     * True when the position is at or below the limit. For example, limit 3 blocks central
     * positions 0 to 3 but not 4.
     */
    private boolean isBeyondLimit(int position) {
        if (leftLimitPosition < 0) {
            return false;
        } else {
            return leftLimitPosition >= position;
        }
    }

    private class SwipeBlockTouchListener extends RecyclerView.SimpleOnItemTouchListener {

        private float startX = -1f;
        private float startY = -1f;

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
            switch (e.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    startX = e.getX();
                    startY = e.getY();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float currentX = e.getX();
                    float currentY = e.getY();
                    // A -1 start means no ACTION_DOWN was seen for this gesture, so the first move
                    // becomes the start point.
                    if (startX < 0) {
                        startX = currentX;
                    }
                    if (startY < 0) {
                        startY = currentY;
                    }

                    float dif = (recyclerView.isHorizontal()) ? currentX - startX : currentY - startY;
                    // Returning true makes RecyclerView hand the rest of the gesture to this
                    // listener, whose touch handling does nothing, so the list stops following the
                    // finger.
                    if (dif >= 0 && isAtLeftLimit()) {
                        recyclerView.smoothScrollToPosition(positionProvider.getCentralPosition());
                        return true;
                    } else {
                        return false;
                    }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startX = -1f;
                    startY = -1f;
                    return false;
            }
            return false;
        }
    }
}
