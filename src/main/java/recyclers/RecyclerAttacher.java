package recyclers;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Attaches to the gallery list (null: detaches).
 */
public interface RecyclerAttacher {
    void attach(RecyclerView list);
}
