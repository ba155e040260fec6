package app.gallery.item;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

public class ContentGalleryItem extends GalleryAdapterItem {
    public String contentId;
    public String contentKey;

    public ContentGalleryItem(String str, String str2) {
        super("TYPE_CONTENT");
        this.contentId = str;
        this.contentKey = str2;
    }

    /**
     * Mapper constructor. contentId is filled later by ContentItemMapper, and contentKey stays
     * null.
     */
    ContentGalleryItem(long j) {
        super(j, "TYPE_CONTENT");
    }

    @Override
    public String toString() {
        return "GalleryAdapterContentItem{contentId='" + this.contentId + "'}";
    }
}
