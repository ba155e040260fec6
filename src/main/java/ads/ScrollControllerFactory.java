package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import scrolling.ScrollController;
import gallery.tracking.ScrollTracker;
import xz.a_2;

/**
 * ScrollTracker is forwarded as an a_2 wrapper, so it is not obtained in this method.
 */
public final class ScrollControllerFactory implements Factory<ScrollController> {
    public static ScrollController provideScrollController(PresentationModule module, a_2<ScrollTracker> scrollTrackerProvider) {
        return Preconditions.d(module.createScrollController(scrollTrackerProvider));
    }
}
