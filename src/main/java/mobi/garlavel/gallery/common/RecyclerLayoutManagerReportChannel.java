package mobi.garlavel.gallery.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells registered callbacks about the layout passes of a list: when its children are laid out and
 * when a pass completes.
 */
public interface RecyclerLayoutManagerReportChannel {

    interface RecyclerLayoutCallback {
        void onLayoutChildren();

        void onLayoutComplete(RecyclerView.State state);
    }

    void registerCallback(@NonNull RecyclerLayoutCallback callback);

    void unregisterCallback(@NonNull RecyclerLayoutCallback callback);
}
