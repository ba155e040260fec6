/*
 * Declares how a gallery session is attached, told of back presses and first scrolls, and
 * released.
 */
package session;

import android.view.View;
import uxstate.GalleryUXStateController;

/**
 * A viewing session of the gallery.
 */
public interface GallerySession {
    void attach(View root, GalleryUXStateController controller);
    void onBackPressed();
    boolean isFirstScrollPending();
    void setFirstScrollPending(boolean pending);
    void onFirstScroll();
    void release();
}
