package mobi.garlavel.gallery.items.base;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import mobi.garlavel.rv.AppearingItem;
import mobi.garlavel.view.sliding.ItemScrollableAreaDetector;

/**
 * One page of the gallery as the pager and the gallery controllers see it: its id, whether it is
 * attached and on screen, its zoom and frozen (paused) state, and how its content fits between
 * the status bar, the toolbar and the panels laid over it.
 */
public interface GalleryItemHolder extends AppearingItem {

    long getGalleryItemId();

    boolean isAttached();

    boolean isAppeared();

    void changeVisibility(boolean visible);

    void onPageSelected();

    void onPageDeselected();

    boolean isZoomed();

    void setZoom(boolean isZoom);

    void setFrozen(boolean frozen);

    /**
     * Lays the content out below the status bar and the toolbar.
     */
    void setFitUI(int statusBarHeight, int toolbarHeight);

    /**
     * Lays the content out under the status bar and the toolbar, which are drawn over it.
     */
    void setOverlayUI(int statusBarHeight, int toolbarHeight);

    void requestFitUI(boolean needFitUi);

    /**
     * Where the content is drawn inside the page, or null before it is laid out.
     */
    @Nullable
    Rect getContentLayoutRect();

    /**
     * Tells which parts of the page scroll by themselves, or null when none do.
     */
    @Nullable
    ItemScrollableAreaDetector getItemScrollableAreaDetector();
}
