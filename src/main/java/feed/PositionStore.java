package feed;

/**
 * Keeps the gallery's current position.
 */
public interface PositionStore {
    void setPosition(int position);
    void clear();
}
