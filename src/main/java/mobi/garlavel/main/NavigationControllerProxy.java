package mobi.garlavel.main;

import android.content.Intent;
import android.content.Context;

/**
 * Opens what a start intent asks for from inside an activity's screens: in the menu activity through
 * its menu navigation, elsewhere by starting the intent.
 */
public interface NavigationControllerProxy {

    void processStartIntent(Intent intent);

    void openProfile(Context context, String userId);
}
