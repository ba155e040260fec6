/*
 * Registers an activity in Robolectric's package manager that accepts plain-text ACTION_SEND, then
 * runs the app from splash into the menu and taps the WhatsApp row of the featured gallery's share
 * sheet. The intent the menu starts must open ShareActivity. After ShareActivity is set up and the
 * looper idles, the intent it starts must be an ACTION_SEND addressed to the com.whatsapp package,
 * with text that carries the shown item's link.
 */
package mobi.garlavel.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;


import com.gnext.x.R;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.share.ShareActivity;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The featured gallery's share sheet on a device with WhatsApp: its WhatsApp action sends the post's link to WhatsApp
 * (through ShareActivity's WhatsApp share), not to the system's chooser.
 */
public class ShareToWhatsappTest extends StartedApp {

    @Test
    public void whatsappFromTheShareSheetSendsThePostToWhatsapp() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registering the component alone is not enough: it also needs a filter for ACTION_SEND
        // with text/plain and the default category, since implicit intents resolved for
        // startActivity only match filters that carry CATEGORY_DEFAULT.
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        packages.addActivityIfNotPresent(whatsapp);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(whatsapp, send);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = StartedApp.nextStarted(splash);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        FeaturedFragment featured = ShareSheetTest.featuredShown(menu);
        GarlaVel content = featured.getCurrentContent();
        View toWhatsapp = ShareSheetTest.sheetAction(menu, featured, R.string.feed_action_share_via_whatsapp);
        assertNotNull("the sheet offers WhatsApp", toWhatsapp);
        toWhatsapp.performClick();

        // nextStarted reads the intent the menu started on the tap; ShareActivity is then built
        // from it by hand, because Robolectric does not launch started activities itself.
        Intent share = StartedApp.nextStarted(menu);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareActivity sharing = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        StartTest.idle();
        Intent sent = shadowOf(sharing).getNextStartedActivity();
        assertNotNull("the share goes out", sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("it goes to WhatsApp", "com.whatsapp", sent.getPackage());
        assertTrue("with the post's link", sent.getStringExtra(Intent.EXTRA_TEXT).contains(content.link));
    }
}
