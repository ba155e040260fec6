package gallery;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

/**
 * Shows or hides the gallery item (null: all of them).
 */
public interface ItemVisibilityController {
    void setItemVisible(boolean visible, GalleryAdapterItem item);
}
