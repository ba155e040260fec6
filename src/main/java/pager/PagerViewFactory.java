package pager;

import adapter.GalleryAdapter;
import android.view.View;
import gallery.PagerController;

/**
 * Creates the gallery pager, its controller and adapter.
 */
public interface PagerViewFactory {
    PagerView createPagerView(View root);
    PagerController createPagerController(PagerView pagerView);
    GalleryAdapter createAdapter(PagerView pagerView);
    void destroy();
}
