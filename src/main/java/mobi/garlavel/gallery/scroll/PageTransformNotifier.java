package mobi.garlavel.gallery.scroll;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.PageTransformListener;

/**
 * One instance per gallery scope: the page transform of the pager reports here how far each page
 * moved, and every registered listener hears it.
 */
@GalleryScope
public class PageTransformNotifier {

    private final List<PageTransformListener> listeners = new ArrayList<>();

    @Inject
    public PageTransformNotifier() {
    }

    public void registerListener(PageTransformListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(PageTransformListener listener) {
        listeners.remove(listener);
    }

    public void onPageScrollOffsetChanged(int position, float positionOffset) {
        // A copy, so a listener may unregister itself from inside the callback.
        for (PageTransformListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrollOffsetChanged(position, positionOffset);
        }
    }
}
