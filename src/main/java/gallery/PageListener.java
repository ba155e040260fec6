package gallery;

import slides.TouchState;

/**
 * Told of page changes of the gallery pager.
 */
public interface PageListener {
    void onPageChanged(int oldPosition, int currentPosition);

    default void onTouchStateChanged(TouchState touchState, int oldPosition, int currentPosition) {
    }
}
