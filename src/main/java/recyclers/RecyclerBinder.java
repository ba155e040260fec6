package recyclers;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds to the gallery list while it exists.
 */
public interface RecyclerBinder {
    void attach(RecyclerView list);
    void detach();
}
