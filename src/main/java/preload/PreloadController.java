/*
 * One method receives the new pager position, along with the adapter, items, pager view and holder
 * controller it works with.
 */
package preload;

import adapter.GalleryAdapter;
import adapteritems.AdapterItemsProvider;
import gallery.HolderStateController;
import pager.PagerView;

/**
 * Preloads the pages around the current one.
 */
public interface PreloadController {
    void onPositionChanged(GalleryAdapter adapter, AdapterItemsProvider items, int position, PagerView pagerView, HolderStateController holders);
}
