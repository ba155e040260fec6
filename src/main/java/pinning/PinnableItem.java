package pinning;

/**
 * An item that can be pinned to a position of a list.
 */
public interface PinnableItem {

    int getPosition();
}
