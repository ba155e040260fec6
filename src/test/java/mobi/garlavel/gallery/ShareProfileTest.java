/*
 * Follows the featured post's author to a profile screen and checks the link its share sheet
 * sends. Each step builds the next activity from the intent the previous one started: splash to
 * menu, menu to profile, profile to ShareActivity, ShareActivity to the chooser. The chooser's
 * wrapped EXTRA_INTENT carries the shared text. The test waits for the profile's nick text before
 * clicking its share menu item.
 */
package mobi.garlavel.gallery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.gnext.x.R;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.social.share.ShareActivity;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A profile, opened from the featured post's author: its share sheet's More sends the profile's link to the system's
 * chooser (a link-only share, whose text is empty).
 */
public class ShareProfileTest extends StartedApp {

    @Test
    public void moreFromTheProfileSendsItsLink() throws Exception {
        Intent next = StartedApp.nextStarted(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        User author = ShareSheetTest.featuredShown(menu).getCurrentContent().creator;
        menu.findViewById(R.id.authorNick).performClick();
        MenuActivity profile = Robolectric.buildActivity(MenuActivity.class, StartedApp.nextStarted(menu)).setup().get();
        TextView nick = null;
        // Waits until the profile shows a non-empty nick, a sign its data has loaded before
        // sharing.
        for (int i = 0; i < 100 && (nick == null || nick.getText().length() == 0); i++) {
            StartTest.idle();
            nick = profile.findViewById(R.id.profileNickName);
        }
        // Uses the sheetAction form that takes a runnable to open the sheet, here a click on the
        // profile's share menu item.
        ShareSheetTest.sheetAction(profile, () -> shadowOf(profile).clickMenuItem(R.id.profileShare), R.string.feed_action_more).performClick();

        ShareActivity sharing = Robolectric.buildActivity(ShareActivity.class, StartedApp.nextStarted(profile)).setup().get();
        // The chooser intent wraps the actual send intent in EXTRA_INTENT, so the text is read
        // from the inner one.
        Intent sent = StartedApp.nextStarted(sharing).getParcelableExtra(Intent.EXTRA_INTENT);   // the chooser's
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // Checks containment, not equality, fails when the text is null, and puts the text
        // actually sent into the message.
        assertTrue("the share carries " + author.nick + "'s profile link, not " + text, text != null && text.contains(author.web_url));
    }
}
