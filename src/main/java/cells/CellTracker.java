package cells;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks the cells of the gallery list while it is attached.
 */
public interface CellTracker {
    void attach(RecyclerView list, Fragment fragment);
    void detach(Fragment fragment);
}
