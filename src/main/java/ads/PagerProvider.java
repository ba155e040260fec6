package ads;

import appinfo.AppInfo;
import pager.PagerManager;
import prefs.Preferences;

public final class PagerProvider implements yz.c_2<PagerManager> {

    /**
     * The pager manager is built by AppModule from Preferences and AppInfo.
     */
    public static PagerManager providePager(AppModule module, Preferences preferences, AppInfo appInfo) {
        return yz.e_2.d(module.providePager(preferences, appInfo));
    }
}
