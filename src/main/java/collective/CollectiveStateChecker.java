package collective;

/**
 * Whether the collective feed is the active one.
 */
public interface CollectiveStateChecker {
    void setActive(boolean active);
}
