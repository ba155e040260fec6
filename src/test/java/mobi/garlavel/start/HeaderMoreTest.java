package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;
import com.google.gson.JsonElement;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.GarlaVel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** With the sharing popup with buttons (2020_09_08_sharing_popup at B), a touch on the featured page header's "more" opens the post's actions, which run. */
@Config(application = HeaderMoreTest.App.class)
public class HeaderMoreTest extends StartedApp {

    /** The returning user's app, with the experiment. */
    public static class App extends StartTest.StartApplication {
        @Override
        public void onCreate() {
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
        GallerySwipeTest.tap(pager.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore));
        TextView republish = sheetRow(menu, R.string.feed_action_republish);
        assertNotNull("a touch on more opens the post's actions", republish);
        GallerySwipeTest.tap(republish);
        for (int i = 0; i < 30 && !getAs("carol", "content/" + content.id).get("is_republished").getAsBoolean(); i++) StartTest.idle();
        assertTrue("the sheet's Republish reaches the server", getAs("carol", "content/" + content.id).get("is_republished").getAsBoolean());
    }

    /** On carol's own post the header's "more" offers Delete (as the gallery allows it), which, confirmed, deletes the post at the server. */
    @Test
    public void moreDeletesTheOwnPost() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        GalleryFragment gallery = GalleryTapsTest.featuredShown(menu);
        for (int i = 0; i < 20 && !"carol".equals(gallery.getCurrentContent().creator.nick); i++) {
            gallery.scrollToNextItem();
            StartTest.idle();
        }
        String id = deleteByMore(menu, gallery);
        assertEquals("the confirmed Delete deletes the post at the server", 404, callAs("carol", "GET", "content/" + id));
        assertFalse("and the post leaves the feed", gallery.getFeed().getList().stream().anyMatch(c -> c.id.equals(id)));
    }

    /** Carol's own post opened alone, as her profile's grid opens it: deleted from the header's more, the gallery holds no page. */
    @Test
    public void deletingThePostOpenedAloneLeavesNoPage() throws Exception {
        String id = null;
        for (JsonElement post : getAs("carol", "timelines/users/" + getAs("carol", "account").get("id").getAsString()).getAsJsonObject("content").getAsJsonArray("items")) {
            if (id == null && "carol".equals(post.getAsJsonObject().getAsJsonObject("creator").get("nick").getAsString())) id = post.getAsJsonObject().get("id").getAsString();
        }
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, Navigator.navigateToMonoGallery(RuntimeEnvironment.getApplication(), new MonoGalleryIntentInfo(id, 0))).setup().get();
        GalleryFragment gallery = null;
        for (int i = 0; i < 100 && (gallery == null || gallery.getCurrentContent() == null); i++) {
            StartTest.idle();
            gallery = (GalleryFragment) menu.getSupportFragmentManager().getFragments().stream().filter(GalleryFragment.class::isInstance).findFirst().orElse(null);
        }
        deleteByMore(menu, gallery);
        assertEquals("the deleted post was its one page", 0, ((RecyclerView) menu.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** The central post deleted by touch: the header's more, Delete, Yes; its id, once it left the feed. */
    private String deleteByMore(MenuActivity menu, GalleryFragment gallery) throws Exception {
        String id = gallery.getCurrentContent().id;
        RecyclerView pager = menu.findViewById(R.id.recycler_view);
        GallerySwipeTest.tap(pager.findViewHolderForAdapterPosition(gallery.getPagerController().getCurrentItem()).itemView.findViewById(R.id.ivMore));
        TextView delete = sheetRow(menu, R.string.feed_action_remove_work);
        assertNotNull("more on carol's own post offers Delete", delete);
        GallerySwipeTest.tap(delete);
        StartTest.idle();
        GallerySwipeTest.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        for (int i = 0; i < 100 && gallery.getFeed().getList().stream().anyMatch(c -> c.id.equals(id)); i++) StartTest.idle();
        return id;
    }

    /** The shown sheet's row with the given text, awaited. */
    private TextView sheetRow(MenuActivity menu, int text) throws Exception {
        TextView row = null;
        for (int i = 0; i < 30 && row == null; i++) {
            StartTest.idle();
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && row == null) row = shownText(shown.getWindow().getDecorView(), menu.getString(text));
            }
        }
        return row;
    }
}
