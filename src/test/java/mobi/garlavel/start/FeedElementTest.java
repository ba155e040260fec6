/*
 * Drives the featured feed's extra elements against the local test server. The first test pages to
 * the invite friends element and walks the contacts permission through Robolectric's shadow
 * activity. It then polls the server's extra_elements endpoint as carol until invite_friends is
 * gone, and pages on past the element. The other two tests call `offer` first. It reaches the
 * server's `HttpServer` by reflection and adds a context that answers extra_elements with one
 * chosen element. `elementList` waits for that response through the static `served` flag, then
 * pages to the element and waits for its rows. `offerNoMore` removes the context after each test.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.MonoGalleryFragment;
import mobi.garlavel.gallery.items.elements.invite.contacts.ChooseContactsFragment;
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.User;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * From the start, the featured feed shows the stand-in's invite friends element among its posts, at the page the feed
 * elements' first look names (the stand-in's feed_garlavel_element: first_look 3); its button asks to read the contacts,
 * which allowed open (and the button opens them from then on), and the stand-in takes it as seen. A tap on a top creator
 * opens that profile (and the screen, left with the element in the feed, goes without a crash), one on a trending
 * comment (its row a comment's) the comment's post.
 */
public class FeedElementTest extends StartedApp {

    @Test
    public void theFeaturedFeedShowsTheInviteFriendsElementAtItsFirstLook() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, started()).setup().get();
        GalleryFragment gallery = GalleryTapsTest.featuredShown(menu);
        RecyclerView.Adapter<?> pages = ((RecyclerView) menu.findViewById(R.id.recycler_view)).getAdapter();
        // `page` starts at 0 rather than at the pager's current item, so the loop assumes the feed
        // opens on its first page. The loop takes at most 5 steps.
        int page = 0;
        for (int step = 0; step < 5 && pages.getItemViewType(page) != GalleryItemViewType.ELEMENTS_INVITE_FRIENDS; step++) {
            gallery.scrollToNextItem();
            for (int i = 0; i < 30 && gallery.getPagerController().getCurrentItem() == page; i++) StartTest.idle();
            page = gallery.getPagerController().getCurrentItem();
        }
        // The index is zero-based, so 2 is the third page.
        assertEquals("the invite friends element is the 3rd page", 2, page);
        assertNotNull("it shows", shownText(menu.getWindow().getDecorView(), "Invite your friends"));
        // With the contacts permission not yet granted, the click produces a permission request
        // that the shadow activity records; no contacts list opens yet.
        shownText(menu.getWindow().getDecorView(), "Choose friends").performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(menu).getLastRequestedPermission();
        assertEquals("its button asks to read the contacts", Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // The grant is recorded on the shadow application before the result is delivered by hand,
        // because Robolectric shows no dialog. The second tap then finds the permission already
        // held.
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        menu.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        for (int i = 0; i < 30 && !StartTest.shows(menu.getSupportFragmentManager(), ChooseContactsFragment.class); i++) StartTest.idle();
        assertTrue("allowed, the contacts open", StartTest.shows(menu.getSupportFragmentManager(), ChooseContactsFragment.class));
        // Pops the contacts screen so the feed and its button are shown again.
        menu.getSupportFragmentManager().popBackStackImmediate();
        shownText(menu.getWindow().getDecorView(), "Choose friends").performClick();
        for (int i = 0; i < 30 && !StartTest.shows(menu.getSupportFragmentManager(), ChooseContactsFragment.class); i++) StartTest.idle();
        assertTrue("and the button opens them now", StartTest.shows(menu.getSupportFragmentManager(), ChooseContactsFragment.class));
        // The shadow's last request is still the same object, which proves the second tap made no
        // new request.
        assertSame("without asking again", asked, shadowOf(menu).getLastRequestedPermission());
        menu.getSupportFragmentManager().popBackStackImmediate();
        // While the pager rests on an element page, the gallery has no current post.
        assertNull("no post is current on it", gallery.getCurrentContent());
        String carol = StartTest.signIn("carol@example.com", "carol-password");
        boolean offered = true;
        // Polls up to 60 times with carol's bearer token. The loop stops once the response body no
        // longer contains the text invite_friends anywhere.
        for (int i = 0; i < 60 && offered; i++) {
            StartTest.idle();
            HttpURLConnection get = (HttpURLConnection) new URL(StartTest.server().baseUrl() + "feeds/extra_elements").openConnection();
            get.setRequestProperty("Authorization", "Bearer " + carol);
            offered = new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("invite_friends");
        }
        assertFalse("seen, the stand-in offers it no more", offered);
        gallery.scrollToNextItem();
        for (int i = 0; i < 30 && gallery.getCurrentContent() == null; i++) StartTest.idle();
        // The two posts before the element are list entries 0 and 1, so the page after the element
        // shows entry 2, although it is the fourth page.
        assertEquals("the next page is the feed's 3rd post", gallery.getFeed().getList().get(2).id, gallery.getCurrentContent().id);
    }

    @Test
    public void aTapOnATopCreatorOpensThatProfile() throws Exception {
        // The override must exist before the activity is built, so that the screen's first fetch
        // of extra elements is answered by it.
        offer("top_creators");
        ActivityController<MenuActivity> screen = Robolectric.buildActivity(MenuActivity.class, started()).setup();
        MenuActivity menu = screen.get();
        // Child 0 is the first laid-out row of the element's list.
        View creator = elementList(menu, GalleryItemViewType.ELEMENTS_TOP_CREATORS).getChildAt(0);
        String nick = ((TextView) creator.findViewById(R.id.topCreatorNick)).getText().toString();
        creator.performClick();
        // Robolectric records the started intent instead of launching it, so the profile's `User`
        // extra can be read straight from it.
        Intent profile = shadowOf(menu).getNextStartedActivity();
        assertEquals("the screen opens the creator's profile", nick, profile.<User>getParcelableExtra("intent.profile_data").nick);
        // Runs the activity through pause, stop and destroy while the element is still in the
        // feed. The test passes as long as none of these steps throws.
        screen.pause().stop().destroy();
    }

    @Test
    public void aTapOnATrendingCommentOpensItsPost() throws Exception {
        // `offer` returns the same JSON it serves, so the first comment's text and cid can be
        // compared with what the screen shows.
        JsonObject comment = offer("trending_comments").getAsJsonArray("comments").get(0).getAsJsonObject();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, started()).setup().get();
        View row = elementList(menu, GalleryItemViewType.ELEMENTS_TRENDING_COMMENTS).getChildAt(0);
        assertEquals("the row is the comment's", comment.get("text").getAsString(), ((TextView) row.findViewById(R.id.commentText)).getText().toString());
        row.performClick();
        GalleryFragment post = null;
        // Polls up to 100 idles for a `MonoGalleryFragment` that has a current post.
        for (int i = 0; i < 100 && (post == null || post.getCurrentContent() == null); i++) {
            StartTest.idle();
            post = (GalleryFragment) menu.getSupportFragmentManager().getFragments().stream().filter(MonoGalleryFragment.class::isInstance).findFirst().orElse(null);
        }
        // The comment's cid is compared with the opened post's id.
        assertEquals("the comment's post opens", comment.get("cid").getAsString(), post.getCurrentContent().id);
    }

    /**
     * Kept so that `offerNoMore` can remove the added context. It stays null in any test that does
     * not call `offer`.
     */
    private HttpServer http;

    /** The app has fetched the offered element: the gallery places it only once it holds it. */
    private static volatile boolean served;

    /** The stand-in's element of this type, which it then offers alone (as the probes do), so that it is the feed's first. */
    private JsonObject offer(String type) throws IOException, ReflectiveOperationException {
        // Searches up to 50 elements fetched as carol, and the last element of the matching type
        // wins. If none matches, `element` stays null and the concatenation below writes null into
        // the array.
        JsonObject element = null;
        for (JsonElement e : getAs("carol", "feeds/extra_elements?limit=50").getAsJsonArray("elements")) {
            if (type.equals(e.getAsJsonObject().get("type").getAsString())) element = e.getAsJsonObject();
        }
        // Wraps the single element in the status/data envelope, as a one-entry elements array.
        byte[] body = ("{\"status\":200,\"data\":{\"elements\":[" + element + "]}}").getBytes(StandardCharsets.UTF_8);
        // Reads the test server's private `http` field by reflection to reach its `HttpServer`.
        Field f = StartTest.server().getClass().getDeclaredField("http");
        f.setAccessible(true);
        http = (HttpServer) f.get(StartTest.server());
        // `served` is static, so it is reset before the context exists; otherwise a true value
        // left by an earlier test would let `elementList` go on too early.
        served = false;
        // `HttpServer` matches contexts by path prefix, and the query string is not part of the
        // path. Requests such as feeds/extra_elements?limit=50 therefore reach this handler.
        http.createContext("/feeds/extra_elements", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The content length is the byte array's length, because the UTF-8 bytes are exactly
            // what gets written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // The flag is set only after the body is written and the exchange closed. It is
            // volatile because the handler runs on the server's thread.
            served = true;
        });
        return element;
    }

    @After
    public void offerNoMore() {
        if (http != null) http.removeContext("/feeds/extra_elements");
    }

    /** The list of the featured feed's element of this view type, swiped to, once it shows rows. */
    private static RecyclerView elementList(MenuActivity menu, int viewType) throws InterruptedException {
        GalleryFragment gallery = GalleryTapsTest.featuredShown(menu);
        // Waits up to 100 idles for the served response, then 10 more so the gallery can place the
        // element.
        for (int i = 0; i < 100 && !served; i++) StartTest.idle();
        for (int i = 0; i < 10; i++) StartTest.idle();
        RecyclerView pager = menu.findViewById(R.id.recycler_view);
        // Takes at most 5 steps, reading the current item afresh on each check. Each step waits up
        // to 30 idles for the page to change.
        for (int step = 0; step < 5 && pager.getAdapter().getItemViewType(gallery.getPagerController().getCurrentItem()) != viewType; step++) {
            int page = gallery.getPagerController().getCurrentItem();
            gallery.scrollToNextItem();
            for (int i = 0; i < 30 && gallery.getPagerController().getCurrentItem() == page; i++) StartTest.idle();
        }
        for (int i = 0; i < 10; i++) StartTest.idle();
        // Both element kinds tested here keep their rows in a list with the same `headeredList`
        // id.
        RecyclerView list = pager.findViewHolderForAdapterPosition(gallery.getPagerController().getCurrentItem()).itemView.findViewById(R.id.headeredList);
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) StartTest.idle();
        assertTrue("the element shows its rows", list.getChildCount() > 0);
        return list;
    }
}
