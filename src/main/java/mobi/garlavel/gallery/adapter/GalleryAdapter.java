/*
 * Declares the gallery adapter contract: lifecycle through attach and destroy, state saved to and
 * restored from a Bundle, whole-list and paged item replacement, single insertions and removals,
 * ad slot handling and memory trimming. It joins report control, top-for-subscribe control and the
 * recycler ad adapter contract over GalleryAdapterItem. GalleryAdapterItemsDelegate holds one
 * implementation and calls getCount, getItemByPosition and insertExtraElementItem on it.
 */
package mobi.garlavel.gallery.adapter;

import android.database.DataSetObserver;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;

import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.RecyclerViewAdAdapter;
import mobi.garlavel.gallery.ReportController;
import mobi.garlavel.gallery.TopForSubscribeElementController;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.items.base.GalleryItemHolder;

/**
 * Gallery adapter.
 */
public interface GalleryAdapter extends ReportController, TopForSubscribeElementController, RecyclerViewAdAdapter<GalleryAdapterItem> {

    void attach();

    void destroy();

    void saveState(Bundle outState);

    void restoreState(@Nullable Bundle state);

    /**
     * GalleryAdapterItemsDelegate reports this count as its item count, while its other lookups
     * index the provider's content list.
     */
    int getCount();

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * Nullable, so callers must handle a position with no bound holder.
     */
    @Nullable
    GalleryItemHolder getItemByPosition(int position);

    void update(List<GalleryAdapterItem> items);

    void updateNext(List<GalleryAdapterItem> nextItems);

    void updatePrev(List<GalleryAdapterItem> prevItems);

    List<GalleryAdapterItem> getItems();

    void insertExtraElementItem(int position, GalleryAdapterExtraElementItem extraElement);

    void insertItem(int position, GalleryAdapterItem item);

    void clearAllItemsAt(int position, String negativeResult);

    void removeAt(int position);

    void removeAll();

    @Override
    void notifyItemChanged(int i);

    void trimMemory(int level);

    void setIgnoreRestore(boolean ignoreRestore);

    void clearSavedAd();

    void insertAd(int position, int insertedRecyclerPos);

    void clearSavedAdAt(int position);
}
