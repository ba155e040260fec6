/*
 * Gallery item that points at one piece of content by contentId, with an optional feed source. The
 * id constructor used by GalleryAdapterItemMapper leaves both public fields null until they are
 * assigned, and toString shows only contentId.
 */
package mobi.garlavel.gallery.adapter.data;

import androidx.annotation.Nullable;

import mobi.garlavel.gallery.adapter.GalleryAdapterItemType;

public class GalleryAdapterContentItem extends GalleryAdapterItem {

    public String contentId;
    @Nullable
    public String feedSource;

    GalleryAdapterContentItem(long id) {
        super(id, GalleryAdapterItemType.TYPE_CONTENT);
    }

    public GalleryAdapterContentItem(String contentId, @Nullable String feedSource) {
        super(GalleryAdapterItemType.TYPE_CONTENT);
        this.contentId = contentId;
        this.feedSource = feedSource;
    }

    @Override
    public String toString() {
        return "GalleryAdapterContentItem{" +
                "contentId='" + contentId + '\'' +
                '}';
    }
}
