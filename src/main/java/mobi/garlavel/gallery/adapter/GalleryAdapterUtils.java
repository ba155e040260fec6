/*
 * Static linear searches over a list of GalleryAdapterItem, used to turn positions into content
 * items and ids and to turn ids or types back into positions. Null entries are skipped, and the
 * type string is compared with TextUtils.equals before any cast. Each position search returns the
 * first match or -1.
 */
package mobi.garlavel.gallery.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;

/**
 * Utils to search and extract {@link GalleryAdapterItem}
 */
public class GalleryAdapterUtils {

    /**
     * Private constructor; the class only holds static methods.
     */
    private GalleryAdapterUtils() {

    }

    @Nullable
    public static GalleryAdapterContentItem getContentByPosition(int position, List<GalleryAdapterItem> items) {
        // Out-of-range positions give null, and so do items of any type but content: an ad at
        // position 3 returns null.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        GalleryAdapterItem item = items.get(position);
        if (item == null) {
            return null;
        }
        if (TextUtils.equals(item.type, GalleryAdapterItemType.TYPE_CONTENT)) {
            return (GalleryAdapterContentItem) item;
        } else {
            return null;
        }
    }

    @Nullable
    public static String getContentIdByPosition(int position, List<GalleryAdapterItem> items) {
        @Nullable
        GalleryAdapterContentItem item = getContentByPosition(position, items);
        return item == null ? null : item.contentId;
    }

    public static int getExtraPosition(@GalleryAdapterExtraItem.ExtraType String extraType, List<GalleryAdapterItem> items) {
        for (int i = 0; i < items.size(); i++) {
            GalleryAdapterItem item = items.get(i);
            if (item != null
                    && TextUtils.equals(item.type, GalleryAdapterItemType.TYPE_EXTRA)
                    && TextUtils.equals(((GalleryAdapterExtraItem) item).getExtraType(), extraType)) {
                return i;
            }
        }
        return -1;
    }

    public static int getPositionByAdapterId(long adapterId, List<GalleryAdapterItem> items) {
        for (int i = 0; i < items.size(); i++) {
            GalleryAdapterItem item = items.get(i);
            if (item != null
                    && item.id == adapterId) {
                return i;
            }
        }
        return -1;
    }

    public static int getPositionByContentId(String contentId, List<GalleryAdapterItem> items) {
        for (int i = 0; i < items.size(); i++) {
            GalleryAdapterItem item = items.get(i);
            if (item != null
                    && TextUtils.equals(item.type, GalleryAdapterItemType.TYPE_CONTENT)
                    && TextUtils.equals(((GalleryAdapterContentItem) item).contentId, contentId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first report item only; later report items are never found.
     */
    public static int getReportPosition(List<GalleryAdapterItem> items) {
        for (int i = 0; i < items.size(); i++) {
            GalleryAdapterItem item = items.get(i);
            if (item != null
                    && TextUtils.equals(item.type, GalleryAdapterItemType.TYPE_REPORT)) {
                return i;
            }
        }
        return -1;
    }
}
