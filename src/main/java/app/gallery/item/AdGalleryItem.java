/*
 * Gallery adapter item of type TYPE_AD that carries a position plus highlighted and pinned flags,
 * and never lets both flags be true. The public constructor takes a position for a new item. The
 * package-private one takes an id for rebuilding an item from storage and leaves position at 0
 * until setPosition runs.
 */
package app.gallery.item;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

import pinning.PinnableItem;

public class AdGalleryItem extends GalleryAdapterItem implements SelectableGalleryItem, PinnableItem {
    private boolean highlighted;
    private boolean pinned;
    private int position;

    public AdGalleryItem(int position) {
        super("TYPE_AD");
        this.position = position;
    }

    AdGalleryItem(long id) {
        super(id, "TYPE_AD");
    }

    @Override // app.gallery.item.SelectableGalleryItem
    public boolean isHighlighted() {
        return this.highlighted;
    }

    @Override // app.gallery.item.SelectableGalleryItem
    public boolean isPinned() {
        return this.pinned;
    }

    @Override // pinning.PinnableItem
    public int getPosition() {
        return this.position;
    }

    /**
     * Adds shift to the position, so a negative shift moves the item back; for example, position 5
     * with shift -2 becomes 3.
     */
    public void movePosition(int shift) {
        this.position += shift;
    }

    public int getItemPosition() {
        return this.position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    // Highlighted and pinned exclude each other.
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        if (highlighted && this.pinned) {
            this.pinned = false;
        }
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
        if (pinned && this.highlighted) {
            this.highlighted = false;
        }
    }
}
