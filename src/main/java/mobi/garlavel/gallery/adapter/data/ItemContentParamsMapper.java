/*
 * Carries a content item's content id and feed source between the saved entity and the adapter
 * item; no smile state is kept for content here.
 */
package mobi.garlavel.gallery.adapter.data;

import mobi.garlavel.gallery.adapter.data.entity.GalleryAdapterItemEntity;

class ItemContentParamsMapper implements ItemParamsMapper {

    @Override
    public void map(GalleryAdapterItemEntity entity, GalleryAdapterItem item) {
        GalleryAdapterContentItem contentItem = (GalleryAdapterContentItem) item;
        // Fields are assigned directly rather than through setters, so a null content id or feed
        // source from the entity reaches the item as null.
        contentItem.contentId = entity.getContentId();
        contentItem.feedSource = entity.getFeedSource();
    }

    @Override
    public void mapBack(GalleryAdapterItem item, GalleryAdapterItemEntity entity) {
        GalleryAdapterContentItem contentItem = (GalleryAdapterContentItem) item;
        entity.setContentId(contentItem.contentId);
        entity.setFeedSource(contentItem.feedSource);
    }
}
