package adapteritems;

import adapter.GalleryAdapter;
import java.util.List;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import pager.PageHolder;

/**
 * Looks up the gallery adapter's items and their view holders by position or content id.
 */
public interface AdapterItemsProvider {
    void setAdapter(GalleryAdapter adapter);
    List<GalleryAdapterItem> getItems();
    int getCount();
    GalleryAdapterItem getItem(int position);
    GalleryAdapterItem getCurrentItem();
    int getCurrentPosition();
    /** The position of the content with this id, or -1. */
    int indexOf(String contentId);
    PageHolder getHolder(int position);
}
