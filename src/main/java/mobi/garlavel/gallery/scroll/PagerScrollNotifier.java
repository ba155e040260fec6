package mobi.garlavel.gallery.scroll;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.PagerScrollListener;

/**
 * One instance per gallery scope: the pager of the older gallery reports its scroll here, and the
 * notifier passes it on to the registered listeners and keeps the last scroll state.
 */
@GalleryScope
public class PagerScrollNotifier {

    private final List<PagerScrollListener> listeners = new ArrayList<>();
    @NonNull
    private ScrollState scrollState = ScrollState.INACTIVE;

    /**
     * Where the current scroll started; -1 before the first scroll.
     */
    private int activeScrollPosition = -1;

    @Inject
    public PagerScrollNotifier() {
    }

    public boolean isScrollActive() {
        return scrollState == ScrollState.ACTIVE;
    }

    public void registerListener(PagerScrollListener scrollListener) {
        listeners.add(scrollListener);
    }

    public void unregisterListener(PagerScrollListener scrollListener) {
        listeners.remove(scrollListener);
    }

    public void onCentralPageChanged(int previousCentralPage, int currentCentralPage) {
        for (PagerScrollListener scrollListener : new ArrayList<>(listeners)) {
            scrollListener.onCentralPageChanged(previousCentralPage, currentCentralPage);
        }
    }

    /**
     * A repeated state is ignored, so listeners hear only changes.
     */
    public void onScrollStateChanged(@NonNull ScrollState scrollState, int position) {
        if (this.scrollState == scrollState) {
            return;
        }
        if (scrollState == ScrollState.ACTIVE) {
            activeScrollPosition = position;
        }
        this.scrollState = scrollState;
        for (PagerScrollListener scrollListener : new ArrayList<>(listeners)) {
            scrollListener.onScrollStateChanged(scrollState, activeScrollPosition, position);
        }
    }

    public void onScrolled(int direction, int dx, int dy) {
        for (PagerScrollListener scrollListener : new ArrayList<>(listeners)) {
            scrollListener.onScrolled(activeScrollPosition, direction, dx, dy);
        }
    }
}
