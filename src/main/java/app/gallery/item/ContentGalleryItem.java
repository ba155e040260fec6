/*
 * Gallery adapter item of type TYPE_CONTENT that holds a content id and key in public fields. The
 * id-only constructor leaves both null for a mapper to fill, and toString shows only the content
 * id.
 */
package app.gallery.item;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

public class ContentGalleryItem extends GalleryAdapterItem {
    public String contentId;
    public String contentKey;

    public ContentGalleryItem(String contentId, String contentKey) {
        super("TYPE_CONTENT");
        this.contentId = contentId;
        this.contentKey = contentKey;
    }

    ContentGalleryItem(long id) {
        super(id, "TYPE_CONTENT");
    }

    @Override
    public String toString() {
        return "GalleryAdapterContentItem{contentId='" + this.contentId + "'}";
    }
}
