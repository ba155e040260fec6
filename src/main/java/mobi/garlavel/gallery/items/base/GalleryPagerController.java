package mobi.garlavel.gallery.items.base;

import android.view.ViewGroup;

import mobi.garlavel.gallery.adapter.GalleryAdapter;

/**
 * The pager of a gallery as its controllers see it: the paging view, its adapter, the current page
 * and the limits of how far the pages are kept around it.
 */
public interface GalleryPagerController {

    void destroy();

    void enableScrolling(boolean enable);

    /**
     * The central page, or -1 when there is none.
     */
    int getCurrentItem();

    int getLeftPageLimit();

    int getOffscreenPageLimit();

    ViewGroup getView();

    void invalidate();

    boolean isHapticFeedbackEnabled();

    void performHapticFeedback(int constant);

    void setAdapter(GalleryAdapter adapter);

    void setCurrentItem(int position, boolean smoothScroll);

    void setEnableTouches(boolean enable);

    void setOffscreenPageLimit(int limit);

    void setTargetStartPosition(int position, int offset);

    void setVisibility(int visibility);
}
