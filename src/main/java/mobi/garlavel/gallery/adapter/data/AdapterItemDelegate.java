package mobi.garlavel.gallery.adapter.data;

import androidx.annotation.Nullable;

import java.util.List;

import mobi.garlavel.gallery.items.base.GalleryItemHolder;
import mobi.garlavel.gallery.items.recycleview.base.AppearingItemProvider;

/**
 * Position-based view of the gallery adapter's items and holders; lookups answer null or -1 rather
 * than throwing for positions they cannot serve.
 */
public interface AdapterItemDelegate extends AppearingItemProvider {

    /**
     * Returns adapter item by position
     *
     * @param position may be any position of adapter
     * @return adapter item in position
     */
    @Nullable
    GalleryAdapterItem getAdapterItem(int position);

    /**
     * Returns content item by position
     *
     * @param position may be content or extra position
     * @return content item in position
     */
    @Nullable
    GalleryAdapterContentItem getContentByPosition(int position);

    /**
     * Returns id of content item by position
     *
     * @param position may be content or extra position
     * @return id of content item in position
     */
    @Nullable
    String getContentIdByPosition(int position);

    /**
     * Returns current adapter item
     * @return current adapter item
     */
    @Nullable
    GalleryAdapterItem getCurrentAdapterItem();

    /**
     * Position of the current page; GalleryAdapterItemsDelegate returns -1 when none is set.
     */
    int getCurrentPosition();

    /**
     * Get current  visible Content Page
     *
     * @return the current visible Content Page
     */
    @Nullable
    GalleryItemHolder getCurrentViewItem();

    /**
     * @return count of adapter items
     */
    int getItemsCount();

    /**
     * Position of the content item with this id, or -1 when absent.
     */
    int getPositionByContentId(String id);

    /**
     * Returns position of adapter item by its stable id
     *
     * @param itemId id of adapter item
     * @return position of adapter item or -1 if item is not found
     */
    int getPositionByItemId(long itemId);

    /**
     * Found through the holder's gallery item id; -1 once that item is no longer in the list.
     */
    int getPositionByViewItem(GalleryItemHolder holder);

    /**
     * Returns item holder by position
     * Return null if holder is not found or position is wrong
     *
     * @param position position to search holder
     * @return item holder or null
     */
    @Override
    @Nullable
    GalleryItemHolder getViewItemByPosition(int position);

    /**
     * Returns visible holders of adapter items
     */
    List<GalleryItemHolder> getVisibleHolders();

    /**
     * Adds an extra element item at the position in the adapter's list.
     */
    void insertExtraElementItem(int position, GalleryAdapterExtraElementItem extraElementData);
}
