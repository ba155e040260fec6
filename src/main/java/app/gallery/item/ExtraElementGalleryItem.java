/*
 * Gallery adapter item of type TYPE_EXTRA_ELEMENT that wraps an ExtraElement and keeps highlighted
 * and pinned flags that are never both true. Identity rests on the inherited id alone: equals
 * compares only ids and hashCode hashes only the id. So two items with the same id but different
 * elements or flags are equal and land in the same hash bucket.
 */
package app.gallery.item;

import androidx.annotation.NonNull;

import java.util.Objects;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.rest.content.extraElements.ExtraElement;

public class ExtraElementGalleryItem extends GalleryAdapterItem implements SelectableGalleryItem {
    private ExtraElement extraElement;
    private boolean highlighted;
    private boolean pinned;

    public ExtraElementGalleryItem(@NonNull ExtraElement extraElement) {
        super("TYPE_EXTRA_ELEMENT");
        this.extraElement = extraElement;
    }

    ExtraElementGalleryItem(long id) {
        super(id, "TYPE_EXTRA_ELEMENT");
        // The element stays null until setExtraElement runs. getType reads through the element, so
        // it must not be called before then.
        this.extraElement = null;
    }

    @Override // app.gallery.item.SelectableGalleryItem
    public boolean isHighlighted() {
        return this.highlighted;
    }

    @Override // app.gallery.item.SelectableGalleryItem
    public boolean isPinned() {
        return this.pinned;
    }

    public ExtraElement getExtraElement() {
        return this.extraElement;
    }

    @ExtraElement.ExtraElementType
    public String getType() {
        return this.extraElement.getType();
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtraElementGalleryItem)) {
            return false;
        }
        // The id alone decides equality; for example, two items with id 7 that wrap different
        // elements compare equal.
        if (this.id != ((ExtraElementGalleryItem) obj).id) {
            equal = false;
        }
        return equal;
    }

    public void setExtraElement(ExtraElement extraElement) {
        this.extraElement = extraElement;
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

    @Override
    public int hashCode() {
        // Hashes only the id, which keeps it consistent with equals.
        return Objects.hash(Long.valueOf(this.id));
    }
}
