/*
 * Carries an ad item's position and its smile and unsmile flags between the saved entity and the
 * adapter item, in both directions.
 */
package mobi.garlavel.gallery.adapter.data;

import mobi.garlavel.gallery.adapter.data.entity.GalleryAdapterItemEntity;

class ItemAdParamsMapper implements ItemParamsMapper {

    @Override
    public void map(GalleryAdapterItemEntity entity, GalleryAdapterItem item) {
        // The cast throws ClassCastException for any item that is not an ad item, so this mapper
        // must only get ad items.
        GalleryAdapterAdItem adItem = (GalleryAdapterAdItem) item;
        adItem.setAdPosition(entity.getAdPosition());
        adItem.setSmiled(entity.getSmiled());
        adItem.setUnsmiled(entity.getUnsmiled());
    }

    @Override
    public void mapBack(GalleryAdapterItem item, GalleryAdapterItemEntity entity) {
        GalleryAdapterAdItem adItem = (GalleryAdapterAdItem) item;
        entity.setAdPosition(adItem.getAdPosition());
        entity.setSmiled(adItem.isSmiled());
        entity.setUnsmiled(adItem.isUnsmiled());
    }
}
