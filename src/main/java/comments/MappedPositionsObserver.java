/*
 * Keeps a list of adapter positions in step with a list of raw positions, using a PositionMapper.
 * replacePositions stores both lists. Every later RecyclerView data-change notification remaps the
 * stored raw positions, so getMappedPositions follows the mapper's current state. attachMapper
 * must run before any positions arrive or any change is observed.
 */
package comments;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ad.PositionMapper;

import rl.PositionsProvider;

import y90.PositionsFeed;

public class MappedPositionsObserver extends RecyclerView.AdapterDataObserver implements PositionsProvider, PositionsFeed.PositionsListener {
    /**
     * Same length and order as rawPositions. Entry i is the adapter position of rawPositions[i].
     */
    private final List<Integer> mappedPositions = new ArrayList<>();
    // List of raw element positions, this list keeps consistent with mappedPositions and
    // allows to map in any moment when position map is rebuilt
    private final List<Integer> rawPositions = new ArrayList<>();
    /**
     * A null mapper makes every remap fail, so attachMapper must come first.
     */
    private PositionMapper positionMapper;

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // The range arguments are not used here. Each notification triggers a full remap.
        super.onItemRangeChanged(positionStart, itemCount);
        rebuildMappedPositions();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        rebuildMappedPositions();
    }

    /**
     * Runs in time proportional to the number of stored positions, on every notification.
     */
    private void rebuildMappedPositions() {
        mappedPositions.clear();
        for (int rawPos : rawPositions) {
            mappedPositions.add(positionMapper.toAdapterPosition(rawPos));
        }
    }

    @Override
    public void replacePositions(final List<Integer> positions) {
        rawPositions.clear();
        mappedPositions.clear();

        // For example, raw positions [0, 3] with a mapper that shifts by 1 give mapped positions
        // [1, 4].
        for (final int pos : positions) {
            mappedPositions.add(positionMapper.toAdapterPosition(pos));
            rawPositions.add(pos);
        }
    }

    public void clearPositions() {
        // Both lists are emptied together so they keep the same length.
        mappedPositions.clear();
        rawPositions.clear();
    }

    @Override
    public List<Integer> getMappedPositions() {
        // Returns the live list, not a copy, so callers see later rebuilds.
        return mappedPositions;
    }

    public void attachMapper(PositionMapper positionMapper) {
        if (this.positionMapper != null) {
            // Detaches from the previous mapper before registering with the new one.
            this.positionMapper.unregister(this);
        }
        // Positions already stored keep their old mapping until the next notification.
        this.positionMapper = positionMapper;
        this.positionMapper.register(this);
    }

    @Override
    public void onChanged() {
        super.onChanged();
        rebuildMappedPositions();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        rebuildMappedPositions();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        rebuildMappedPositions();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        rebuildMappedPositions();
    }
}
