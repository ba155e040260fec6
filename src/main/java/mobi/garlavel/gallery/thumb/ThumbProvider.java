package mobi.garlavel.gallery.thumb;

import android.graphics.Point;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * Something shown by its thumbnail: the thumbnail URLs, the sizes of the content and of the
 * proportional thumbnail, and the colour shown while the thumbnail loads.
 */
public interface ThumbProvider {

    /**
     * A square thumbnail: the largest one when {@code bestQuality}, otherwise the lightest.
     */
    @Nullable
    String getThumbUrl(boolean bestQuality);

    @Nullable
    Point getContentSize();

    /**
     * A thumbnail with the proportions of the content, or null when there is none.
     */
    @Nullable
    String getProportionalThumbUrl();

    @ColorInt
    int getThumbPlaceholderColor();

    @Nullable
    Point getProportionalThumbSize();
}
