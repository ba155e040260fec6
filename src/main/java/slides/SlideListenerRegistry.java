package slides;

import gallery.PageSlideListener;

/**
 * Registers listeners of page slides.
 */
public interface SlideListenerRegistry {
    void addListener(PageSlideListener listener);
    void removeListener(PageSlideListener listener);
    void release();
}
