/*
 * Copies the highlighted flag, pinned flag and position between a stored GalleryEntity and an
 * AdGalleryItem, in both directions. Highlighted is set before pinned, so an entity with both true
 * yields an item that is only pinned.
 */
package app.gallery.item;

import galleryentities.GalleryEntity;

public class AdItemMapper implements EntityMapper<GalleryEntity, AdGalleryItem> {
    @Override // app.gallery.item.EntityMapper
    public void toItem(GalleryEntity galleryEntity, AdGalleryItem adGalleryItem) {
        adGalleryItem.setHighlighted(galleryEntity.isHighlighted());
        adGalleryItem.setPinned(galleryEntity.isPinned());
        adGalleryItem.setPosition(galleryEntity.getPosition());
    }

    @Override // app.gallery.item.EntityMapper
    public void toEntity(AdGalleryItem adGalleryItem, GalleryEntity galleryEntity) {
        galleryEntity.setHighlighted(adGalleryItem.isHighlighted());
        galleryEntity.setPinned(adGalleryItem.isPinned());
        galleryEntity.setPosition(adGalleryItem.getItemPosition());
    }
}
