package pager;

import adapter.GalleryAdapter;
import android.view.View;
import fi0.GalleryLayout;

/**
 * The gallery pager view.
 */
public interface PagerView extends GalleryLayout {
    View getView();
    void setAdapter(GalleryAdapter adapter);
    void setLoadInMemory(int count);
    int getCurrentPosition();
    void scrollTo(int position, boolean animated);
    /** Jumps to the position, with the given offset from the pager's start, without animation. */
    void scrollToPosition(int position, int offset);
    void setPlaybackEnabled(boolean enabled);
    void setVisibility(int visibility);
    /** When false, the user can't page through the items. */
    void setScrollEnabled(boolean enabled);
    /** The pager can't be scrolled back past this position. */
    void setLeftLimitPosition(int position);
}
