package ad;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Maps between the positions of a feed's own items and the positions of the adapter that shows
 * them among other rows. Registered observers hear when the mapping changes.
 */
public interface PositionMapper {

    int toMappedPosition(int adapterPosition);

    int toAdapterPosition(int rawPosition);

    void register(RecyclerView.AdapterDataObserver observer);

    void unregister(RecyclerView.AdapterDataObserver observer);
}
