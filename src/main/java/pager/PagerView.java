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
    void setPlaybackEnabled(boolean enabled);
    void setVisibility(int visibility);
}
