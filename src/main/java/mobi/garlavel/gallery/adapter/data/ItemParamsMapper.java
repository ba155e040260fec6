package mobi.garlavel.gallery.adapter.data;

import mobi.garlavel.gallery.adapter.data.entity.GalleryAdapterItemEntity;

/**
 * Copies the fields of one item type between the saved entity and the adapter item; the id and
 * the type are copied by GalleryAdapterItemMapper.
 */
interface ItemParamsMapper {

    void map(GalleryAdapterItemEntity entity, GalleryAdapterItem item);

    void mapBack(GalleryAdapterItem item, GalleryAdapterItemEntity entity);
}
