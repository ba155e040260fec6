/*
 * Builds the ScrollController through PresentationModule.createScrollController and gives it
 * deferred access to the ScrollTracker; the tracker provider runs only when the controller first
 * calls get() on the wrapper, and at most once per wrapper.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import scrolling.ScrollController;
import gallery.tracking.ScrollTracker;
import dagger.Lazy;

/**
 * ScrollTracker is forwarded as a Lazy wrapper, so it is not obtained in this method.
 */
public final class ScrollControllerFactory implements Factory<ScrollController> {
    private final PresentationModule module;
    private final javax.inject.Provider<ScrollTracker> scrollTrackerProvider;

    public ScrollControllerFactory(PresentationModule module, javax.inject.Provider<ScrollTracker> scrollTrackerProvider) {
        this.module = module;
        this.scrollTrackerProvider = scrollTrackerProvider;
    }

    @Override
    public ScrollController get() {
        // Each call asks DoubleCheck.lazy for a wrapper, so memoization is held by the wrapper
        // given to one controller, not by this factory.
        return provideScrollController(module, dagger.internal.DoubleCheck.lazy(scrollTrackerProvider));
    }

    public static ScrollControllerFactory create(PresentationModule module, javax.inject.Provider<ScrollTracker> scrollTrackerProvider) {
        return new ScrollControllerFactory(module, scrollTrackerProvider);
    }

    public static ScrollController provideScrollController(PresentationModule module, Lazy<ScrollTracker> scrollTrackerProvider) {
        // A null controller raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createScrollController(scrollTrackerProvider));
    }
}
