package analytics;

import android.os.Bundle;

/**
 * The analytics session of a gallery screen: paused and resumed with it, kept across recreation.
 */
public interface AnalyticsSession {
    void restoreState(Bundle savedState);
    void pause();
    void resume();
    /** The user swiped forward from one position to another. */
    void onPositionChanged(int fromPosition, int toPosition);
}
