package mobi.garlavel.gallery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Where a feed or a comments screen sits, for analytics: the source it was opened from ("from"),
 * its category and an optional value (a tag, a channel or a user id).
 */
public interface TrackingValueProvider {

    @NonNull
    String getFromParam();

    @NonNull
    String getCategory();

    @Nullable
    String getValue();
}
