package elements;

import android.view.View;

/**
 * Tracks the extra elements of the gallery.
 */
public interface ElementTracker {
    void bind(View root);
    void onPositionChanged(int position);
}
