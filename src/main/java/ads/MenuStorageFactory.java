package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import menu.MenuStorage;
import app.mainmenu.MenuExperimentsHelper;
import prefs.Preferences;
import app.session.SessionStorage;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

public final class MenuStorageFactory implements Factory<MenuStorage> {
    /**
     * The SessionStorage parameter is named prefetchStorage and goes first, ahead of preferences,
     * the vertical feed criterion and the menu experiments helper.
     */
    public static MenuStorage provideMenuStorage(ActivityModule module, SessionStorage prefetchStorage, Preferences preferences, VerticalFeedCriterion verticalFeedCriterion, MenuExperimentsHelper menuExperimentsHelper) {
        return Preconditions.d(module.provideMenuStorage(prefetchStorage, preferences, verticalFeedCriterion, menuExperimentsHelper));
    }
}
