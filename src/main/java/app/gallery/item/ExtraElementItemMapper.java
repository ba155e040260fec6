/*
 * Maps extra-element gallery items to and from a GalleryEntity. It uses an injected
 * ExtraElementConverter to turn a stored extra element id back into an ExtraElement. Loading
 * copies the highlighted and pinned flags and then replaces the item's element; saving writes the
 * flags and the element's type.
 */
package app.gallery.item;

import galleryentities.GalleryEntity;

import extraelements.ExtraElementConverter;

public class ExtraElementItemMapper implements EntityMapper<GalleryEntity, ExtraElementGalleryItem> {
    private final ExtraElementConverter extraElementConverter;

    public ExtraElementItemMapper(ExtraElementConverter extraElementConverter) {
        this.extraElementConverter = extraElementConverter;
    }

    @Override // app.gallery.item.EntityMapper
    public void toItem(GalleryEntity galleryEntity, ExtraElementGalleryItem extraElementGalleryItem) {
        extraElementGalleryItem.setHighlighted(galleryEntity.isHighlighted());
        extraElementGalleryItem.setPinned(galleryEntity.isPinned());
        extraElementGalleryItem.setExtraElement(this.extraElementConverter.getExtraElement(galleryEntity.getExtraElementId()));
    }

    @Override // app.gallery.item.EntityMapper
    public void toEntity(ExtraElementGalleryItem extraElementGalleryItem, GalleryEntity galleryEntity) {
        galleryEntity.setHighlighted(extraElementGalleryItem.isHighlighted());
        galleryEntity.setPinned(extraElementGalleryItem.isPinned());
        // getType reads through the item's element, so the item must already hold one when this
        // runs.
        galleryEntity.setExtraElementType(extraElementGalleryItem.getType());
    }
}
