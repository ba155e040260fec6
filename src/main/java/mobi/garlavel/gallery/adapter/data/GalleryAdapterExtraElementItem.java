/*
 * Gallery item wrapping an ExtraElement, with smile and unsmile flags kept exclusive the same way
 * as the other item kinds. Equality and hash code use only the item id, so two items with the same
 * id are equal whatever element or flags they hold, and hash-based collections find them by id
 * alone.
 */
package mobi.garlavel.gallery.adapter.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import mobi.garlavel.gallery.adapter.GalleryAdapterItemType;
import mobi.garlavel.rest.content.extraElements.ExtraElement;

public class GalleryAdapterExtraElementItem extends GalleryAdapterItem implements GalleryAdapterFakeSmileProvider {

    private boolean smiled;
    private boolean unsmiled;
    @Nullable
    private ExtraElement extraElement;

    /**
     * Built by id for GalleryAdapterItemMapper; extraElement stays null until setExtraElement.
     */
    GalleryAdapterExtraElementItem(long id) {
        super(id, GalleryAdapterItemType.TYPE_EXTRA_ELEMENT);
    }

    public GalleryAdapterExtraElementItem(@NonNull ExtraElement data) {
        super(GalleryAdapterItemType.TYPE_EXTRA_ELEMENT);
        extraElement = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GalleryAdapterExtraElementItem)) return false;
        GalleryAdapterExtraElementItem that = (GalleryAdapterExtraElementItem) o;
        // Only ids are compared; the wrapped element and the flags play no part.
        return id == that.id;
    }

    @Nullable
    public ExtraElement getExtraElement() {
        return extraElement;
    }

    public @ExtraElement.ExtraElementType
    String getExtraElementType() {
        // Dereferences extraElement, so an item built by id needs setExtraElement before this is
        // called.
        return extraElement.getType();
    }

    @Override
    public int hashCode() {
        // Hashing the id alone keeps hashCode consistent with equals.
        return Objects.hash(id);
    }

    @Override
    public boolean isSmiled() {
        return smiled;
    }

    @Override
    public boolean isSupportedSmileUnsmile() {
        return true;
    }

    @Override
    public boolean isUnsmiled() {
        return unsmiled;
    }

    public void setExtraElement(@Nullable ExtraElement extraElement) {
        this.extraElement = extraElement;
    }

    @Override
    public void setSmiled(boolean smiled) {
        this.smiled = smiled;
        if (smiled && unsmiled) {
            unsmiled = false;
        }
    }

    @Override
    public void setUnsmiled(boolean unsmiled) {
        this.unsmiled = unsmiled;
        if (unsmiled && smiled) {
            smiled = false;
        }
    }
}
