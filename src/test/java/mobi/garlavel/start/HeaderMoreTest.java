/*
 * Runs under an application that registers variant B of the sharing-popup experiment before
 * start-up, then works the post actions from a page header's more icon. One test taps Republish
 * and polls the server until is_republished is true. Two tests reach one of the signed-in
 * account's own posts and delete it through deleteByMore, which taps more, Delete and the dialog's
 * positive button. sheetRow searches only shown dialogs, so the action sheet must be a Dialog to
 * be found.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.profile.fragments.ProfileGridFragment;
import mobi.garlavel.rest.content.GarlaVel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** With the sharing popup with buttons (2020_09_08_sharing_popup at B), a touch on the featured page header's "more" opens the post's actions, which run. */
@Config(application = HeaderMoreTest.App.class)
public class HeaderMoreTest extends StartedApp {

    /** The returning user's app, with the experiment. */
    public static class App extends StartTest.StartApplication {
        @Override
        public void onCreate() {
            // receivedExperiments runs before super.onCreate, so the experiment is registered
            // before the application's own start-up.
            StartTest.receivedExperiments(this, "B", "2020_09_08_sharing_popup");
            super.onCreate();
        }
    }

    @Test
    public void moreOpensThePostsActions() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GalleryFragment gallery = GalleryTapsTest.featuredShown(menu);
        GarlaVel content = gallery.getCurrentContent();
        RecyclerView pager = menu.findViewById(R.id.recycler_view);
        // Position 0 is the page featuredShown just waited for.
        GallerySwipeTest.tap(pager.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore));
        TextView republish = sheetRow(menu, R.string.feed_action_republish);
        assertNotNull("a touch on more opens the post's actions", republish);
        GallerySwipeTest.tap(republish);
        // Republish is verified at the server, polling up to 30 times, not on screen.
        for (int i = 0; i < 30 && !getAs("carol", "content/" + content.id).get("is_republished").getAsBoolean(); i++) StartTest.idle();
        assertTrue("the sheet's Republish reaches the server", getAs("carol", "content/" + content.id).get("is_republished").getAsBoolean());
    }

    /** On carol's own post the header's "more" offers Delete (as the gallery allows it), which, confirmed, deletes the post at the server. */
    @Test
    public void moreDeletesTheOwnPost() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GalleryFragment gallery = GalleryTapsTest.featuredShown(menu);
        // Advances at most 20 pages until the current creator's nick matches the signed-in
        // account. deleteByMore then acts on whatever post is current.
        for (int i = 0; i < 20 && !"carol".equals(gallery.getCurrentContent().creator.nick); i++) {
            gallery.scrollToNextItem();
            StartTest.idle();
        }
        String id = deleteByMore(menu, gallery);
        // A fresh GET answering 404 counts as deletion. The feed check relies on deleteByMore's
        // own wait for the post to leave the list.
        assertEquals("the confirmed Delete deletes the post at the server", 404, callAs("carol", "GET", "content/" + id));
        assertFalse("and the post leaves the feed", gallery.getFeed().getList().stream().anyMatch(c -> c.id.equals(id)));
    }

    /** Carol's own post opened alone from her profile's grid: deleted from the header's more, the gallery holds no page, and back on her profile the grid no longer holds it. */
    @Test
    public void deletingThePostOpenedAloneLeavesNoPage() throws Exception {
        started();
        // Opens the profile through the MY_PROFILE navigation intent and waits up to 100 polls for
        // the grid to have children. Clicking the first child starts the activity under test.
        ActivityController<MenuActivity> profile = Robolectric.buildActivity(MenuActivity.class, Navigator.navigateToMenu(RuntimeEnvironment.getApplication(), MainMenuItem.MY_PROFILE)).setup();
        RecyclerView grid = null;
        for (int i = 0; i < 100 && (grid == null || grid.getChildCount() == 0); i++) {
            StartTest.idle();
            grid = profile.get().findViewById(R.id.content_recycler_view);
        }
        grid.getChildAt(0).performClick();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(profile.get()).getNextStartedActivity()).setup().get();
        GalleryFragment gallery = null;
        // Any GalleryFragment counts here, not only FeaturedFragment, once it has a current post.
        for (int i = 0; i < 100 && (gallery == null || gallery.getCurrentContent() == null); i++) {
            StartTest.idle();
            gallery = (GalleryFragment) menu.getSupportFragmentManager().getFragments().stream().filter(GalleryFragment.class::isInstance).findFirst().orElse(null);
        }
        String id = deleteByMore(menu, gallery);
        // An adapter count of 0 means the single page was removed, not replaced by another post.
        assertEquals("the deleted post was its one page", 0, ((RecyclerView) menu.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Back: the profile shows again
        menu.getOnBackPressedDispatcher().onBackPressed();
        // The profile controller is paused and resumed to bring it back. Its grid fragment is then
        // found from the grid view kept earlier and polled until its feed drops the id.
        profile.pause().resume();
        ProfileGridFragment posts = FragmentManager.findFragment(grid);
        for (int i = 0; i < 100 && posts.getFeed().getList().stream().anyMatch(c -> c.id.equals(id)); i++) StartTest.idle();
        assertFalse("her grid no longer holds the post", posts.getFeed().getList().stream().anyMatch(c -> c.id.equals(id)));
    }

    /** The central post deleted by touch: the header's more, Delete, Yes; its id, once it left the feed. */
    private String deleteByMore(MenuActivity menu, GalleryFragment gallery) throws Exception {
        String id = gallery.getCurrentContent().id;
        RecyclerView pager = menu.findViewById(R.id.recycler_view);
        // Uses the controller's current item, not position 0, since moreDeletesTheOwnPost may have
        // scrolled on.
        GallerySwipeTest.tap(pager.findViewHolderForAdapterPosition(gallery.getPagerController().getCurrentItem()).itemView.findViewById(R.id.ivMore));
        TextView delete = sheetRow(menu, R.string.feed_action_remove_work);
        assertNotNull("more on carol's own post offers Delete", delete);
        GallerySwipeTest.tap(delete);
        // One idle lets the confirmation show. The latest dialog is then cast to AlertDialog and
        // its positive button tapped.
        StartTest.idle();
        GallerySwipeTest.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Returns after at most 100 polls even if the post is still listed; callers assert that
        // themselves.
        for (int i = 0; i < 100 && gallery.getFeed().getList().stream().anyMatch(c -> c.id.equals(id)); i++) StartTest.idle();
        return id;
    }

    /** The shown sheet's row with the given text, awaited. */
    private TextView sheetRow(MenuActivity menu, int text) throws Exception {
        TextView row = null;
        for (int i = 0; i < 30 && row == null; i++) {
            StartTest.idle();
            // Each poll scans every dialog Robolectric recorded as shown, skipping closed ones,
            // and keeps the first match. Null is returned after 30 polls without one.
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && row == null) row = shownText(shown.getWindow().getDecorView(), menu.getString(text));
            }
        }
        return row;
    }
}
