/*
 * Contract for copying type-specific fields between a stored entity and an adapter item; both
 * methods fill an existing target instead of returning a new object.
 */
package app.gallery.item;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

import galleryentities.GalleryEntity;

public interface EntityMapper<EntityItem extends GalleryEntity, Item extends GalleryAdapterItem> {
    void toEntity(Item item, EntityItem entityitem);

    void toItem(EntityItem entityitem, Item item);
}
