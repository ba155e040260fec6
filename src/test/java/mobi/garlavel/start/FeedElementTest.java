package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.items.elements.invite.contacts.ChooseContactsFragment;
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType;
import mobi.garlavel.main.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * From the start, the featured feed shows the stand-in's invite friends element among its posts, at the page the feed
 * elements' first look names (the stand-in's feed_garlavel_element: first_look 3); its button asks to read the contacts,
 * which allowed open (and the button opens them from then on), and the stand-in takes it as seen.
 */
public class FeedElementTest extends StartedApp {

    @Test
    public void theFeaturedFeedShowsTheInviteFriendsElementAtItsFirstLook() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, started()).setup().get();
        GalleryFragment gallery = GalleryTapsTest.featuredShown(menu);
        RecyclerView.Adapter<?> pages = ((RecyclerView) menu.findViewById(R.id.recycler_view)).getAdapter();
        int page = 0;
        for (int step = 0; step < 5 && pages.getItemViewType(page) != GalleryItemViewType.ELEMENTS_INVITE_FRIENDS; step++) {
            gallery.scrollToNextItem();
            for (int i = 0; i < 30 && gallery.getPagerController().getCurrentItem() == page; i++) StartTest.idle();
            page = gallery.getPagerController().getCurrentItem();
        }
        assertEquals("the invite friends element is the 3rd page", 2, page);
        assertNotNull("it shows", shownText(menu.getWindow().getDecorView(), "Invite your friends"));
        shownText(menu.getWindow().getDecorView(), "Choose friends").performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(menu).getLastRequestedPermission();
        assertEquals("its button asks to read the contacts", Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        menu.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        for (int i = 0; i < 30 && !StartTest.shows(menu.getSupportFragmentManager(), ChooseContactsFragment.class); i++) StartTest.idle();
        assertTrue("allowed, the contacts open", StartTest.shows(menu.getSupportFragmentManager(), ChooseContactsFragment.class));
        menu.getSupportFragmentManager().popBackStackImmediate();
        shownText(menu.getWindow().getDecorView(), "Choose friends").performClick();
        for (int i = 0; i < 30 && !StartTest.shows(menu.getSupportFragmentManager(), ChooseContactsFragment.class); i++) StartTest.idle();
        assertTrue("and the button opens them now", StartTest.shows(menu.getSupportFragmentManager(), ChooseContactsFragment.class));
        assertSame("without asking again", asked, shadowOf(menu).getLastRequestedPermission());
        menu.getSupportFragmentManager().popBackStackImmediate();
        assertNull("no post is current on it", gallery.getCurrentContent());
        String carol = StartTest.signIn("carol@example.com", "carol-password");
        boolean offered = true;
        for (int i = 0; i < 60 && offered; i++) {
            StartTest.idle();
            HttpURLConnection get = (HttpURLConnection) new URL(StartTest.server().baseUrl() + "feeds/extra_elements").openConnection();
            get.setRequestProperty("Authorization", "Bearer " + carol);
            offered = new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("invite_friends");
        }
        assertFalse("seen, the stand-in offers it no more", offered);
        gallery.scrollToNextItem();
        for (int i = 0; i < 30 && gallery.getCurrentContent() == null; i++) StartTest.idle();
        assertEquals("the next page is the feed's 3rd post", gallery.getFeed().getList().get(2).id, gallery.getCurrentContent().id);
    }
}
