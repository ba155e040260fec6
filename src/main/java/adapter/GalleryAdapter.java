package adapter;

import android.os.Bundle;
import gallery.ReportItemHost;
import java.util.List;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import scrolling.FeedScrollHandler;

/**
 * The gallery pager's adapter: its items (content, ads, extra elements) and the report item it can show in place of them.
 */
public interface GalleryAdapter extends ReportItemHost {
    void setItems(List<GalleryAdapterItem> items);
    void appendItems(List<GalleryAdapterItem> items);
    void prependItems(List<GalleryAdapterItem> items);
    List<GalleryAdapterItem> getItems();
    int getCount();
    void removeItem(int position);
    void insertItem(int position, String type);
    void removeExtraElements();
    /** When set, the next setItems replaces the items instead of merging them. */
    void setClearOnUpdate(boolean clearOnUpdate);
    void addListener(FeedScrollHandler<GalleryAdapterItem> listener);
    void saveState(Bundle outState);
    void restoreState(Bundle savedState);
    void destroy();
    /** Frees what the item at this position holds in memory; the item stays. */
    void trimMemory(int position);
    void clearSavedAdAt(int position);
}
