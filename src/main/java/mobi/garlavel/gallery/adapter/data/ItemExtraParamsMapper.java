/*
 * Carries an extra item's extra type, its featuredShowedAt value and its smile and unsmile flags
 * between the saved entity and the adapter item.
 */
package mobi.garlavel.gallery.adapter.data;

import mobi.garlavel.gallery.adapter.data.entity.GalleryAdapterItemEntity;

class ItemExtraParamsMapper implements ItemParamsMapper {

    @Override
    public void map(GalleryAdapterItemEntity entity, GalleryAdapterItem item) {
        GalleryAdapterExtraItem extraItem = (GalleryAdapterExtraItem) item;
        extraItem.setExtraType(entity.getExtraType());
        // The entity keeps featuredShowedAt as a Long that starts at 0, so an entity where it was
        // never set gives the item 0.
        extraItem.setFeaturedShowedAt(entity.getFeaturedShowedAt());
        extraItem.setSmiled(entity.getSmiled());
        extraItem.setUnsmiled(entity.getUnsmiled());
    }

    @Override
    public void mapBack(GalleryAdapterItem item, GalleryAdapterItemEntity entity) {
        // The cast throws ClassCastException for any item that is not an extra item.
        GalleryAdapterExtraItem extraItem = (GalleryAdapterExtraItem) item;
        entity.setExtraType(extraItem.getExtraType());
        entity.setFeaturedShowedAt(extraItem.getFeaturedShowedAt());
        entity.setSmiled(extraItem.isSmiled());
        entity.setUnsmiled(extraItem.isUnsmiled());
    }
}
