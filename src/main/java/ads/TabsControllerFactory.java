package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.main.menu.NotificationCounterManager;
import prefs.Preferences;
import tabs.TabsController;
import tabsdata.TabsConfig;
import xz.a_2;

public final class TabsControllerFactory implements Factory<TabsController> {
    /**
     * The showTabs flag is resolved; tabs config, notification counter and preferences stay a_2
     * wrappers and are not obtained here.
     */
    public static TabsController provideTabsController(ScreenModule module, boolean showTabs, a_2<TabsConfig> tabsConfigProvider, a_2<NotificationCounterManager> notificationCounterManagerProvider, a_2<Preferences> preferencesProvider) {
        return Preconditions.d(module.createTabsController(showTabs, tabsConfigProvider, notificationCounterManagerProvider, preferencesProvider));
    }
}
