/*
 * Static setter that puts the debug items provider into the activity's field, which onCreate
 * reads.
 */
package mobi.garlavel.debugpanel;

import app.debugpanel.DebugItemsProvider;

public final class DebugPanelActivityInjector {

    public static void setItemsProvider(DebugPanelActivity injectable, DebugItemsProvider itemsProvider) {
        injectable.mDebugModulesProvider = itemsProvider;
    }
}
