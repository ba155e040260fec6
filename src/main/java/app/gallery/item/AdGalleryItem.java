package app.gallery.item;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

import pinning.PinnableItem;

/**
 * Ad slot in the gallery. Its position starts at the given index and can be shifted, reset or
 * restored by AdItemMapper.
 */
public class AdGalleryItem extends GalleryAdapterItem implements SelectableGalleryItem, PinnableItem {
    private boolean highlighted;
    private boolean pinned;
    private int position;

    public AdGalleryItem(int i) {
        super("TYPE_AD");
        this.position = i;
    }

    /**
     * The id-only constructor leaves position at 0 until AdItemMapper sets it.
     */
    AdGalleryItem(long j) {
        super(j, "TYPE_AD");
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
     * Relative shift, not an assignment: position 5 moved by -2 becomes 3.
     */
    public void movePosition(int i) {
        this.position += i;
    }

    public int getItemPosition() {
        return this.position;
    }

    void setPosition(int i) {
        this.position = i;
    }

    // Highlighted and pinned exclude each other.
    public void setHighlighted(boolean z) {
        this.highlighted = z;
        if (z && this.pinned) {
            this.pinned = false;
        }
    }

    public void setPinned(boolean z) {
        this.pinned = z;
        if (z && this.highlighted) {
            this.highlighted = false;
        }
    }
}
