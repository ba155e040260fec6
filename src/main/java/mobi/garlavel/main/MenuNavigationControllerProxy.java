package mobi.garlavel.main;

import android.content.Context;
import android.content.Intent;

/**
 * The navigation proxy of the main screen: intents open inside it, through its intent handler.
 */
public class MenuNavigationControllerProxy implements NavigationControllerProxy {

    private final MenuIntentHandler menuIntentHandler;

    public MenuNavigationControllerProxy(MenuIntentHandler menuIntentHandler) {
        this.menuIntentHandler = menuIntentHandler;
    }

    @Override
    public void processStartIntent(Intent intent) {
        menuIntentHandler.handleIntent(intent);
    }

    @Override
    public void openProfile(Context context, String userId) {
        menuIntentHandler.openProfile(userId);
    }
}
