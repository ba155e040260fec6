/*
 * Moves the content id between a GalleryEntity and a ContentGalleryItem in both directions.
 * Neither method touches contentKey, so an item rebuilt from an entity keeps it null.
 */
package app.gallery.item;

import galleryentities.GalleryEntity;

public class ContentItemMapper implements EntityMapper<GalleryEntity, ContentGalleryItem> {
    @Override // app.gallery.item.EntityMapper
    public void toItem(GalleryEntity galleryEntity, ContentGalleryItem contentGalleryItem) {
        contentGalleryItem.contentId = galleryEntity.getContentId();
    }

    @Override // app.gallery.item.EntityMapper
    public void toEntity(ContentGalleryItem contentGalleryItem, GalleryEntity galleryEntity) {
        galleryEntity.setContentId(contentGalleryItem.contentId);
    }
}
