package positions;

import feedresult.ViewedPositions;

/**
 * Tracks the gallery positions the user viewed.
 */
public interface ViewedPositionTracker {
    void init();
    void prepare();
    void reset();
    void resetCurrent();
    void resetSkipped();
    void restore(ViewedPositions positions);
    ViewedPositions getPositions();
    void onPositionViewed(int position);
}
