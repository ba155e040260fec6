/*
 * String tags for each kind of gallery adapter item; items keep one in their type field, and the
 * mapper and search utilities compare against these.
 */
package mobi.garlavel.gallery.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GalleryAdapterItemType {

    String TYPE_CONTENT = "TYPE_CONTENT";
    String TYPE_EXTRA = "TYPE_EXTRA";
    String TYPE_EXTRA_ELEMENT = "TYPE_EXTRA_ELEMENT";
    String TYPE_AD = "TYPE_AD";
    String TYPE_REPORT = "TYPE_REPORT";
    String TYPE_UNKNOWN = "TYPE_UNKNOWN";
}
