package ads;

import appinfo.AppInfoProvider;
import contentmenu.ContentMenuController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import menuitems.MenuItemsFilter;
import menuitems.MenuItemsListener;
import menuitems.MenuItemsProvider;
import menuitems.MenuItemsTracker;
import app.profile.ProfileUpdateHelper;

/**
 * Builds the content menu controller from the menu items provider, filter, tracker and listener,
 * plus profile and app info helpers.
 */
public final class ContentMenuControllerFactory implements Factory<ContentMenuController> {
    /**
     * All six inputs are resolved instances, not a_2 wrappers, passed in declared order.
     */
    public static ContentMenuController provideContentMenuController(PresentationModule module, MenuItemsProvider menuItemsProvider, MenuItemsFilter menuItemsFilter, MenuItemsTracker menuItemsTracker, MenuItemsListener menuItemsListener, ProfileUpdateHelper profileUpdateHelper, AppInfoProvider appInfoProvider) {
        return Preconditions.d(module.createContentMenuController(menuItemsProvider, menuItemsFilter, menuItemsTracker, menuItemsListener, profileUpdateHelper, appInfoProvider));
    }
}
