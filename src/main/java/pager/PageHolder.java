package pager;

/**
 * A page of the gallery pager.
 */
public interface PageHolder {
    boolean isActive();
    void activate();
    void pause();
}
