package mobi.garlavel.gallery;

import mobi.garlavel.gallery.scroll.ScrollState;

/**
 * Hears the gallery pager scroll: the central page changing, the scroll starting and stopping,
 * and each scroll step. Every method does nothing unless overridden.
 */
public interface PagerScrollListener {

    /**
     * The page in the middle of the pager changed from oldPosition to newPosition.
     */
    default void onCentralPageChanged(int oldPosition, int newPosition) {
    }

    /**
     * The scroll state changed; startPosition is where the current scroll started (-1 before the
     * first scroll) and position the page now.
     */
    default void onScrollStateChanged(ScrollState scrollState, int startPosition, int position) {
    }

    /**
     * One scroll step: the page where the scroll started, its direction and the distances.
     */
    default void onScrolled(int startPosition, int direction, int dx, int dy) {
    }
}
