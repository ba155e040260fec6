package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import co.milavia.app_settings.entities.RawAppSetting;

import com.gnext.x.R;

import java.util.HashMap;
import java.util.Map;

import mobi.garlavel.di.Injector;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * With the new chats on (android_new_chats), the main screen shows a pending invite to a chat as a dialog: bob's
 * invite of carol to "Dog lovers" on the stand-in.
 */
public class ChatInviteTest extends StartedApp {

    @Test
    public void thePendingInviteShowsAsADialogOverTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = StartedApp.nextStarted(splash);
        Map<String, Object> on = new HashMap<>(Map.of("is_enabled", true));
        Injector.getAppComponent().getAppFeaturesHelper().getNewChats()
                .setRawAppSetting(new RawAppSetting("android_new_chats", new HashMap<>(), on));
        Robolectric.buildActivity(MenuActivity.class, next).setup();
        Dialog dialog = null;
        for (int i = 0; i < 100 && (dialog == null || !dialog.isShowing()); i++) {
            StartTest.idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue("an invite dialog shows", dialog != null && dialog.isShowing());
        assertEquals("Dog lovers", ((TextView) dialog.findViewById(R.id.tvChatTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tvInviteText)).getText().toString().startsWith("bob"));
    }
}
