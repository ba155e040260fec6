package ads;

import badges.NotificationsBadgeSource;
import badges.UnreadMessagesBadgeSource;
import badges.UpdatesBadgeSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import menubadge.MenuBadgeController;
import menubadge.MenuRepository;
import mobi.garlavel.social.auth.AuthSessionManager;
import xz.a_2;

/**
 * Builds the menu badge controller from the menu repository and wrapped auth and badge sources.
 */
public final class MenuBadgeControllerFactory implements Factory<MenuBadgeController> {
    /**
     * MenuRepository is resolved; the auth session manager and the unread messages, notifications
     * and updates badge sources go as a_2 wrappers in that order.
     */
    public static MenuBadgeController provideMenuBadgeController(ActivityModule module, MenuRepository menuRepository, a_2<AuthSessionManager> authSessionManagerProvider, a_2<UnreadMessagesBadgeSource> unreadMessagesBadgeSourceProvider, a_2<NotificationsBadgeSource> notificationsBadgeSourceProvider, a_2<UpdatesBadgeSource> updatesBadgeSourceProvider) {
        return Preconditions.d(module.provideMenuBadgeController(menuRepository, authSessionManagerProvider, unreadMessagesBadgeSourceProvider, notificationsBadgeSourceProvider, updatesBadgeSourceProvider));
    }
}
