package mobi.garlavel.main.menu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What a menu action listener does for the actions it takes no part in: nothing. Listeners that
 * spell out every action call these for the ones they leave alone.
 */
public final class MenuActionListenerDefaults {

    private MenuActionListenerDefaults() {
    }

    public static void onMenuHidden(@NonNull MenuActionsDirector.MenuActionListener listener) {
    }

    public static void onMenuItemSelected(@NonNull MenuActionsDirector.MenuActionListener listener,
                                          @Nullable MainMenuItem item) {
    }
}
