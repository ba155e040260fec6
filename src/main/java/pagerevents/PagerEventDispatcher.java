package pagerevents;

import gallery.Direction;
import gallery.PageListener;

/**
 * Sends the gallery pager's page events to its listeners.
 */
public interface PagerEventDispatcher {
    void addListener(PageListener listener);
    void removeListener(PageListener listener);
    Direction getDirection();
    void release();
}
