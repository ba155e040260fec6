/*
 * Tracks the gallery pager's scroll state, scroll direction and the position at which the current
 * scroll began, and passes scroll events on to registered PagerScrollListener objects. Central
 * page changes go first to the priority director and then to each listener.
 * observeCentralPageChanged offers the same event as an Observable, backed by a listener that is
 * added on subscribe and removed on dispose. destroy puts every field back to its initial value
 * and drops all listeners.
 */
package mobi.garlavel.gallery_new.scroll;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.di.scope.GalleryScope;
import mobi.garlavel.gallery.PagerScrollListener;
import mobi.garlavel.gallery.ScrollDirection;
import mobi.garlavel.gallery.scroll.ScrollState;

@GalleryScope
public class NewPagerScrollNotifier {

    private final NewPagerScrollPriorityDirector priorityDirector;
    /**
     * Listeners are notified in list order; registerListenerWithPriority inserts at the front.
     * Duplicates are allowed, so a listener registered twice is called twice, and unregister
     * removes only the first match.
     */
    private final List<PagerScrollListener> listeners = new ArrayList<>();
    private ScrollDirection scrollDirection = ScrollDirection.UNKNOWN;
    @NonNull
    private ScrollState scrollState = ScrollState.INACTIVE;

    /**
     * Position reported with the latest switch to ACTIVE, or -1 before the first one and after
     * destroy. It keeps that value through later non-active states: after (ACTIVE, 3) then
     * (INACTIVE, 5), listeners receive (ACTIVE, 3, 3) and then (INACTIVE, 3, 5).
     */
    private int activeScrollPosition = -1;

    @Inject
    public NewPagerScrollNotifier(NewPagerScrollPriorityDirector priorityDirector) {
        this.priorityDirector = priorityDirector;
    }

    public void destroy() {
        scrollState = ScrollState.INACTIVE;
        activeScrollPosition = -1;
        scrollDirection = ScrollDirection.UNKNOWN;
        listeners.clear();
    }

    @NonNull
    public ScrollState getGarlaVelPagerScrollState() {
        return scrollState;
    }

    public ScrollDirection getScrollDirection() {
        return scrollDirection;
    }

    public boolean isScrollInactive() {
        return scrollState == ScrollState.INACTIVE;
    }

    public Observable<Integer> observeCentralPageChanged() {
        return Observable.create(this::bindCentralPageEmitter);
    }

    public void onCentralPageChanged(int previousCentralPage, int currentCentralPage) {
        // The director hears the change before any listener does.
        priorityDirector.onCentralPageChanged(previousCentralPage, currentCentralPage);

        // A snapshot is iterated so that a listener may unregister itself, or an Observable
        // subscription be disposed, during the callback without disturbing the loop.
        List<PagerScrollListener> listeners = new ArrayList<>(this.listeners);
        for (PagerScrollListener scrollListener : listeners) {
            scrollListener.onCentralPageChanged(previousCentralPage, currentCentralPage);
        }
    }

    public void onDirectionChange(ScrollDirection scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    public void onScrollStateChanged(@NonNull ScrollState scrollState, int position) {
        // Repeated reports of the current state are dropped, so listeners only see transitions,
        // and a second ACTIVE report at another position does not move activeScrollPosition.
        if (this.scrollState == scrollState) {
            return;
        }

        if (scrollState == ScrollState.ACTIVE) {
            activeScrollPosition = position;
        }

        this.scrollState = scrollState;
        for (PagerScrollListener scrollListener : listeners) {
            scrollListener.onScrollStateChanged(scrollState, activeScrollPosition, position);
        }
    }

    public void onScrolled(int direction, int dx, int dy) {
        for (PagerScrollListener scrollListener : listeners) {
            // Each call carries the position at which the scroll started, not the current one.
            scrollListener.onScrolled(activeScrollPosition, direction, dx, dy);
        }
    }

    public void registerListener(PagerScrollListener scrollListener) {
        listeners.add(scrollListener);
    }

    public void registerListenerWithPriority(PagerScrollListener scrollListener) {
        listeners.add(0, scrollListener);
    }

    public void unregisterListener(PagerScrollListener scrollListener) {
        listeners.remove(scrollListener);
    }

    /**
     * Each subscription gets its own listener, added at the end of the list, so it is notified
     * after listeners already registered; only the new central page is emitted and the previous
     * one is discarded. The cancellable unregisters that listener on dispose, so events stop and
     * the listener is not kept.
     */
    private void bindCentralPageEmitter(final ObservableEmitter<Integer> emitter) throws Exception {
        final PagerScrollListener scrollListener = new PagerScrollListener() {
            @Override
            public void onCentralPageChanged(int previousCentralPage, int centralPage) {
                emitter.onNext(centralPage);
            }
        };
        registerListener(scrollListener);
        emitter.setCancellable(() -> removeListenerSafely(scrollListener));
    }

    private void removeListenerSafely(PagerScrollListener scrollListener) throws Exception {
        unregisterListener(scrollListener);
    }
}
