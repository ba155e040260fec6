package gallery;

import android.view.View;

/**
 * Told while a gallery page slides.
 */
public interface PageSlideListener {
    void onSlide(View view, float offset, boolean state);
}
