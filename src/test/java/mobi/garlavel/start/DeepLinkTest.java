package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.gnext.x.R;
import com.google.gson.JsonObject;

import mobi.garlavel.gallery.MonoGalleryFragment;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.splash.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A shared link, opened as a device opens it (StartActivity takes the app's links): the app's own routing takes it
 * through the splash to the main screen, which shows what the link names, loaded from the backend stand-in.
 */
public class DeepLinkTest extends StartedApp {

    @Test
    public void aPostLinkOpensThePost() throws Exception {
        // bob's post tagged "work", which is not in the featured feed
        JsonObject post = firstPostTagged("work");
        String id = post.get("id").getAsString();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://memesite.example/picture/deadline-tomorrow-" + id + "?utm=share"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Activity start = Robolectric.buildActivity(StartActivity.class, view).setup().get();
        // the app isn't up yet: the link waits for the splash
        Intent toSplash = shadowOf(start).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        assertEquals(view.getData(), toSplash.getData());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        Intent next = StartedApp.nextStarted(splash);
        assertTrue("the splash starts the linked screen", next != null);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("intent.type.content", next.getStringExtra("intent.type"));
        assertEquals(id, next.<MonoGalleryIntentInfo>getParcelableExtra("intent.payload").getContentId());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        TextView author = null;
        for (int i = 0; i < 100 && (author == null || author.getText().length() == 0); i++) {
            StartTest.idle();
            author = StartTest.shows(menu.getSupportFragmentManager(), MonoGalleryFragment.class) ? menu.findViewById(R.id.authorNick) : null;
        }
        assertTrue("the main screen shows the post's gallery", author != null);
        assertEquals("the post's author", "bob", author.getText().toString());
    }
}
