package mobi.garlavel.gallery.items.recycleview.base;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.items.base.GalleryItemHolder;

/**
 * Gives the item holder shown at a position of the gallery, so its appearing can be tracked.
 */
public interface AppearingItemProvider {

    @Nullable
    GalleryItemHolder getViewItemByPosition(int position);
}
