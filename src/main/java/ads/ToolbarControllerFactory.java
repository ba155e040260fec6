package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galleryui.GalleryUiController;
import mobi.garlavel.main.menu.NotificationCounterManager;
import stats.EventsTracker;
import toolbar.ToolbarController;
import xz.a_2;

/**
 * Builds the toolbar controller from display flags and three wrapped collaborators.
 */
public final class ToolbarControllerFactory implements Factory<ToolbarController> {
    /**
     * Five adjacent booleans are forwarded positionally, and swapping any two still compiles, so
     * their order must match createToolbarController exactly.
     */
    public static ToolbarController provideToolbarController(ScreenModule module, boolean showBack, boolean showTitle, boolean showSearch, boolean showMenu, boolean showNotifications, a_2<NotificationCounterManager> notificationCounterManagerProvider, a_2<GalleryUiController> galleryUiControllerProvider, a_2<EventsTracker> eventsTrackerProvider) {
        return Preconditions.d(module.createToolbarController(showBack, showTitle, showSearch, showMenu, showNotifications, notificationCounterManagerProvider, galleryUiControllerProvider, eventsTrackerProvider));
    }
}
