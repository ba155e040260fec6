package viewport;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows the viewport of the gallery list.
 */
public interface ViewportHelper {
    void attach(RecyclerView list, Fragment fragment);
    void detach(Fragment fragment);
}
