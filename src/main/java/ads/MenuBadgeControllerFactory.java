/*
 * Builds the MenuBadgeController through ActivityModule.provideMenuBadgeController from the menu
 * repository, obtained on every get(), and deferred access to the auth session manager and three
 * badge sources. The controller decides if and when each deferred input is created, and each
 * wrapper calls its provider at most once. The factory holds only the module and its providers.
 */
package ads;

import badges.NotificationsBadgeSource;
import badges.UnreadMessagesBadgeSource;
import badges.UpdatesBadgeSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import menubadge.MenuBadgeController;
import menubadge.MenuRepository;
import mobi.garlavel.social.auth.AuthSessionManager;
import dagger.Lazy;

public final class MenuBadgeControllerFactory implements Factory<MenuBadgeController> {
    private final ActivityModule module;
    /**
     * The only eagerly resolved input, so its provider runs even if the controller never touches
     * the badge sources.
     */
    private final javax.inject.Provider<MenuRepository> menuRepositoryProvider;
    private final javax.inject.Provider<AuthSessionManager> authSessionManagerProvider;
    /**
     * The three badge source providers have distinct types, so the compiler checks their order in
     * the constructor and in create().
     */
    private final javax.inject.Provider<UnreadMessagesBadgeSource> unreadMessagesBadgeSourceProvider;
    private final javax.inject.Provider<NotificationsBadgeSource> notificationsBadgeSourceProvider;
    private final javax.inject.Provider<UpdatesBadgeSource> updatesBadgeSourceProvider;

    /**
     * Only stores providers; nothing is requested until get().
     */
    public MenuBadgeControllerFactory(ActivityModule module, javax.inject.Provider<MenuRepository> menuRepositoryProvider, javax.inject.Provider<AuthSessionManager> authSessionManagerProvider, javax.inject.Provider<UnreadMessagesBadgeSource> unreadMessagesBadgeSourceProvider, javax.inject.Provider<NotificationsBadgeSource> notificationsBadgeSourceProvider, javax.inject.Provider<UpdatesBadgeSource> updatesBadgeSourceProvider) {
        this.module = module;
        this.menuRepositoryProvider = menuRepositoryProvider;
        this.authSessionManagerProvider = authSessionManagerProvider;
        this.unreadMessagesBadgeSourceProvider = unreadMessagesBadgeSourceProvider;
        this.notificationsBadgeSourceProvider = notificationsBadgeSourceProvider;
        this.updatesBadgeSourceProvider = updatesBadgeSourceProvider;
    }

    @Override
    public MenuBadgeController get() {
        // menuRepositoryProvider.get() runs first, and the four wrappers are built afterwards
        // without calling their providers, so a failing repository provider means none of them is
        // created.
        return provideMenuBadgeController(module, menuRepositoryProvider.get(), dagger.internal.DoubleCheck.lazy(authSessionManagerProvider), dagger.internal.DoubleCheck.lazy(unreadMessagesBadgeSourceProvider), dagger.internal.DoubleCheck.lazy(notificationsBadgeSourceProvider), dagger.internal.DoubleCheck.lazy(updatesBadgeSourceProvider));
    }

    /**
     * Static form of the constructor taking the same six arguments in the same order.
     */
    public static MenuBadgeControllerFactory create(ActivityModule module, javax.inject.Provider<MenuRepository> menuRepositoryProvider, javax.inject.Provider<AuthSessionManager> authSessionManagerProvider, javax.inject.Provider<UnreadMessagesBadgeSource> unreadMessagesBadgeSourceProvider, javax.inject.Provider<NotificationsBadgeSource> notificationsBadgeSourceProvider, javax.inject.Provider<UpdatesBadgeSource> updatesBadgeSourceProvider) {
        return new MenuBadgeControllerFactory(module, menuRepositoryProvider, authSessionManagerProvider, unreadMessagesBadgeSourceProvider, notificationsBadgeSourceProvider, updatesBadgeSourceProvider);
    }

    /**
     * MenuRepository is resolved; the auth session manager and the unread messages, notifications
     * and updates badge sources go as Lazy wrappers in that order.
     */
    public static MenuBadgeController provideMenuBadgeController(ActivityModule module, MenuRepository menuRepository, Lazy<AuthSessionManager> authSessionManagerProvider, Lazy<UnreadMessagesBadgeSource> unreadMessagesBadgeSourceProvider, Lazy<NotificationsBadgeSource> notificationsBadgeSourceProvider, Lazy<UpdatesBadgeSource> updatesBadgeSourceProvider) {
        // A null controller from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideMenuBadgeController(menuRepository, authSessionManagerProvider, unreadMessagesBadgeSourceProvider, notificationsBadgeSourceProvider, updatesBadgeSourceProvider));
    }
}
