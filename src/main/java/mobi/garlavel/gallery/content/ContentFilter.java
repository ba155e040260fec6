package mobi.garlavel.gallery.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Picks which of the incoming feed items a gallery adds to the items it already has.
 */
public interface ContentFilter<T> {

    @NonNull
    List<T> filter(@NonNull List<T> incoming, @Nullable List<T> present);
}
