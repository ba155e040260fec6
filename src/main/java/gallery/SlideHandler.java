package gallery;

import android.view.View;

/**
 * Handles the slides of gallery pages.
 */
public interface SlideHandler {
    void onSlideStarted(boolean forward);
    void onSlide(View view, float offset, boolean state);
}
