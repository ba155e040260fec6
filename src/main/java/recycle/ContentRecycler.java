package recycle;

import adapteritems.AdapterItemsProvider;

/**
 * Releases the pages far from the current one.
 */
public interface ContentRecycler {
    void onPositionChanged(AdapterItemsProvider items, int position);
}
