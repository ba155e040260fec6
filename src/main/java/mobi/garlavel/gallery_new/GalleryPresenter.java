package mobi.garlavel.gallery_new;

import android.view.ViewGroup;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

/**
 * Presents the gallery items and reports position requests to its listener.
 */
public interface GalleryPresenter {
    void attach(ViewGroup root);
    void setListener(Listener listener);
    void onItemShown(GalleryAdapterItem item, boolean resumed);
    void updateItem(GalleryAdapterItem item, boolean active);
    void release();

    /** Told of the presenter's requests. */
    interface Listener {
        void onPositionRequested(int position);

        void onStickyChanged(boolean sticky);

        void onTimeTravelChanged(boolean timeTravel);
    }
}
