package rl;

import java.util.List;

/**
 * Gives the adapter positions of the tracked items.
 */
public interface PositionsProvider {

    List<Integer> getMappedPositions();
}
