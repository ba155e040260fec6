package mobi.garlavel.gallery.decorations;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.adapter.GalleryAdapterItemType;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

/**
 * The decoration state of the gallery for the item shown: whether the gallery's overlay (toolbar
 * and bottom panel) lies over the item. Two states are equal when they decide the same.
 */
public class State {

    /**
     * Flag bits Factory.create reads: the item is zoomed, the bottom panel lies over the item.
     */
    public static final int FLAG_ZOOMED = 1;
    public static final int FLAG_BOTTOM_PANEL_OVERLAYED = 1 << 1;

    public final boolean mHasOverlay;

    public State(boolean hasOverlay) {
        mHasOverlay = hasOverlay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return mHasOverlay == ((State) o).mHasOverlay;
    }

    @Override
    public int hashCode() {
        return mHasOverlay ? 1 : 0;
    }

    public static class Factory {

        private Factory() {
        }

        /**
         * A content item has the overlay over it unless it is zoomed; any item has it while the
         * bottom panel lies over it; no item has none.
         */
        public static State create(@Nullable GalleryAdapterItem item, int flags) {
            if (item == null) {
                return new State(false);
            }
            if ((flags & FLAG_BOTTOM_PANEL_OVERLAYED) != 0) {
                return new State(true);
            }
            boolean content = GalleryAdapterItemType.TYPE_CONTENT.equals(item.type);
            return new State(content && (flags & FLAG_ZOOMED) == 0);
        }
    }
}
