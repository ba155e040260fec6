package gh0;

/**
 * Told when the position of the gallery changes.
 */
public interface PositionChangeListener {
    void onPositionChanged(int oldPosition, int position);
}
