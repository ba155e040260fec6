package y90;

import java.util.List;

/**
 * A source of item positions; its listeners get the whole new list of positions on each change.
 */
public interface PositionsFeed {

    interface PositionsListener {

        void replacePositions(List<Integer> positions);
    }
}
