package mobi.garlavel.gallery.items.recycleview.base;

import androidx.annotation.Nullable;

import mobi.garlavel.rv.AppearingItem;

/**
 * Gives the row shown at an adapter position, or null when no row is bound there.
 */
public interface AppearingItemProvider {

    @Nullable
    AppearingItem getViewItemByPosition(int position);
}
