/*
 * Builds the ToolbarController through ScreenModule from five visibility flags, read on every
 * get(), and deferred access to the notification counter manager, the GalleryUiController and the
 * events tracker. The flags are unboxed on the way into provideToolbarController, while the three
 * collaborators are fetched only when the controller first calls get() on their wrappers. Because
 * GalleryUiController comes behind a Lazy, building a toolbar controller does not by itself
 * request the UI controller.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import galleryui.GalleryUiController;
import mobi.garlavel.main.menu.NotificationCounterManager;
import stats.EventsTracker;
import toolbar.ToolbarController;
import dagger.Lazy;

public final class ToolbarControllerFactory implements Factory<ToolbarController> {
    private final ScreenModule module;
    /**
     * The five Boolean providers share one type and are told apart only by position; a null value
     * from any of them throws NullPointerException during unboxing.
     */
    private final javax.inject.Provider<Boolean> showBackProvider;
    private final javax.inject.Provider<Boolean> showTitleProvider;
    private final javax.inject.Provider<Boolean> showSearchProvider;
    private final javax.inject.Provider<Boolean> showMenuProvider;
    private final javax.inject.Provider<Boolean> showNotificationsProvider;
    private final javax.inject.Provider<NotificationCounterManager> notificationCounterManagerProvider;
    private final javax.inject.Provider<GalleryUiController> galleryUiControllerProvider;
    private final javax.inject.Provider<EventsTracker> eventsTrackerProvider;

    /**
     * Stores providers only; no flag is read before get().
     */
    public ToolbarControllerFactory(ScreenModule module, javax.inject.Provider<Boolean> showBackProvider, javax.inject.Provider<Boolean> showTitleProvider, javax.inject.Provider<Boolean> showSearchProvider, javax.inject.Provider<Boolean> showMenuProvider, javax.inject.Provider<Boolean> showNotificationsProvider, javax.inject.Provider<NotificationCounterManager> notificationCounterManagerProvider, javax.inject.Provider<GalleryUiController> galleryUiControllerProvider, javax.inject.Provider<EventsTracker> eventsTrackerProvider) {
        this.module = module;
        this.showBackProvider = showBackProvider;
        this.showTitleProvider = showTitleProvider;
        this.showSearchProvider = showSearchProvider;
        this.showMenuProvider = showMenuProvider;
        this.showNotificationsProvider = showNotificationsProvider;
        this.notificationCounterManagerProvider = notificationCounterManagerProvider;
        this.galleryUiControllerProvider = galleryUiControllerProvider;
        this.eventsTrackerProvider = eventsTrackerProvider;
    }

    @Override
    public ToolbarController get() {
        // Left to right: the back, title, search, menu and notifications flags are read, then
        // three wrappers are made without calling their providers. If showSearchProvider throws,
        // the menu and notifications flags are never read, and no controller is built.
        return provideToolbarController(module, showBackProvider.get(), showTitleProvider.get(), showSearchProvider.get(), showMenuProvider.get(), showNotificationsProvider.get(), dagger.internal.DoubleCheck.lazy(notificationCounterManagerProvider), dagger.internal.DoubleCheck.lazy(galleryUiControllerProvider), dagger.internal.DoubleCheck.lazy(eventsTrackerProvider));
    }

    /**
     * Same nine arguments as the constructor; swapping two Boolean providers compiles and passes
     * each flag in the other's place, for example showMenu ending up where showSearch belongs.
     */
    public static ToolbarControllerFactory create(ScreenModule module, javax.inject.Provider<Boolean> showBackProvider, javax.inject.Provider<Boolean> showTitleProvider, javax.inject.Provider<Boolean> showSearchProvider, javax.inject.Provider<Boolean> showMenuProvider, javax.inject.Provider<Boolean> showNotificationsProvider, javax.inject.Provider<NotificationCounterManager> notificationCounterManagerProvider, javax.inject.Provider<GalleryUiController> galleryUiControllerProvider, javax.inject.Provider<EventsTracker> eventsTrackerProvider) {
        return new ToolbarControllerFactory(module, showBackProvider, showTitleProvider, showSearchProvider, showMenuProvider, showNotificationsProvider, notificationCounterManagerProvider, galleryUiControllerProvider, eventsTrackerProvider);
    }

    public static ToolbarController provideToolbarController(ScreenModule module, boolean showBack, boolean showTitle, boolean showSearch, boolean showMenu, boolean showNotifications, Lazy<NotificationCounterManager> notificationCounterManagerProvider, Lazy<GalleryUiController> galleryUiControllerProvider, Lazy<EventsTracker> eventsTrackerProvider) {
        // A null controller from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createToolbarController(showBack, showTitle, showSearch, showMenu, showNotifications, notificationCounterManagerProvider, galleryUiControllerProvider, eventsTrackerProvider));
    }
}
