package mobi.garlavel.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import mobi.garlavel.main.menu.navigation.fragments.NonMenuFragmentCreator;

/**
 * The navigation proxy of the activities other than the main screen: an intent is started as an
 * activity; one that names no activity goes to the main screen, which opens what it asks for.
 */
public class NonMenuNavigationControllerProxy implements NavigationControllerProxy {

    private final Activity activity;

    public NonMenuNavigationControllerProxy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void processStartIntent(Intent intent) {
        if (intent.getComponent() == null) {
            intent.setClass(activity, MenuActivity.class);
        }
        activity.startActivity(intent);
    }

    @Override
    public void openProfile(Context context, String userId) {
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("intent.nonmenu.fragment", true);
        intent.putExtra(NonMenuFragmentCreator.ARG_PROFILE_USER_ID, userId);
        context.startActivity(intent);
    }
}
