package mobi.garlavel.rv;

/**
 * A list row that knows whether it is shown on screen now; the visibility controllers tell it when
 * it appears and disappears.
 */
public interface AppearingItem {

    boolean isAppeared();

    void changeVisibility(boolean visible);
}
