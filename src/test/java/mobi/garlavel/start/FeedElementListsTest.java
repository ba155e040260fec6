/*
 * Checks two extra elements of the featured feed against the local test server. It first marks
 * every other supported element type as viewed for the carol account, so only the open chats and
 * collective elements are placed among the posts. The menu screen is then built and paged by the
 * helper `element` to each element in turn, and their rows and hint texts are checked. Finally the
 * second collective cell is tapped, and the test waits for a collective gallery to load and land
 * on that post. `element` assumes `GalleryTapsTest.featuredShown` has already put the feed on
 * screen.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import mobi.garlavel.gallery.CollectiveFragment;
import mobi.garlavel.gallery.GalleryFragment;
import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveAdapter;
import mobi.garlavel.gallery.items.recycleview.GalleryItemViewType;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.extraElements.ExtraElement;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The featured feed's open chats element (its 3rd page) lists the open chat carol has not joined, and the collective's
 * element (its 6th) the collective's posts in a grid, whose second cell opens the Collective at that post; each with its
 * swipe hint in words. Carol has seen the other elements.
 */
public class FeedElementListsTest extends StartedApp {

    @Test
    public void theOpenChatsAndCollectiveElementsShowTheirRows() throws Exception {
        // Each type other than the two under test gets a PUT to its viewed endpoint before the
        // screen is built. Without this, other elements could take the pages the helper steps
        // through.
        for (String type : ExtraElement.SUPPORTED_TYPES) {
            if (!type.equals("open_chats_v2") && !type.equals("collective_b")) callAs("carol", "PUT", "feeds/extra_elements/" + type + "/viewed");
        }
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, started()).setup().get();
        GalleryFragment gallery = GalleryTapsTest.featuredShown(menu);
        View chats = element(gallery, GalleryItemViewType.ELEMENTS_OPEN_CHATS_V2, R.id.rvOpenChats);
        // The adapter's item count is checked rather than the laid-out children, so the result
        // does not depend on how many rows fit on screen.
        assertEquals("it lists the open chat carol has not joined, once", 1, ((RecyclerView) chats.findViewById(R.id.rvOpenChats)).getAdapter().getItemCount());
        assertEquals("Swipe to continue", ((TextView) chats.findViewById(R.id.headeredListSwipeToContinue)).getText().toString());
        View collective = element(gallery, GalleryItemViewType.ELEMENTS_COLLECTIVE, R.id.headeredList);
        assertEquals("Swipe to continue", ((TextView) collective.findViewById(R.id.headeredListSwipeToContinue)).getText().toString());
        RecyclerView cells = collective.findViewById(R.id.headeredList);
        // `scrollToPosition` only requests a layout. The holder for position 1 exists once the
        // looper has run, so the loop idles up to 20 times.
        cells.scrollToPosition(1);
        for (int i = 0; i < 20 && cells.findViewHolderForAdapterPosition(1) == null; i++) StartTest.idle();
        // The tapped post's id is taken from the adapter's data before the click, so the final
        // comparison does not rely on any view.
        String tapped = ((GarlaVel) ((ElementCollectiveAdapter) cells.getAdapter()).getItems().get(1).getData()).id;
        cells.findViewHolderForAdapterPosition(1).itemView.performClick();
        GalleryFragment opened = null;
        // Polls up to 100 idles for a `CollectiveFragment` whose feed has loaded and is non-empty.
        // It is read as a `GalleryFragment` to reach its feed and pager.
        for (int i = 0; i < 100 && (opened == null || opened.getFeed() == null || opened.getFeed().isEmpty()); i++) {
            StartTest.idle();
            opened = (GalleryFragment) menu.getSupportFragmentManager().getFragments().stream().filter(CollectiveFragment.class::isInstance).findFirst().orElse(null);
        }
        // The pager's current item indexes the loaded list, so this proves the gallery opened at
        // the tapped post and not merely at its first one.
        assertEquals("the Collective opens at the post tapped", tapped, opened.getFeed().getList().get(opened.getPagerController().getCurrentItem()).id);
    }

    /** The feed swiped on to the element of this view type, once its list shows rows: the element's page. */
    static View element(GalleryFragment gallery, int viewType, int list) throws InterruptedException {
        RecyclerView pager = gallery.requireView().findViewById(R.id.recycler_view);
        int page = gallery.getPagerController().getCurrentItem();
        // Takes at most 8 steps. After each `scrollToNextItem` it waits up to 30 idles for the
        // current item to change, then re-reads the page. If the type is never reached, the
        // assertion below reports the last page.
        for (int step = 0; step < 8 && pager.getAdapter().getItemViewType(page) != viewType; step++) {
            gallery.scrollToNextItem();
            for (int i = 0; i < 30 && gallery.getPagerController().getCurrentItem() == page; i++) StartTest.idle();
            page = gallery.getPagerController().getCurrentItem();
        }
        assertEquals("the element's page shows", viewType, pager.getAdapter().getItemViewType(page));
        // A view holder exists only for laid-out positions; after the loop the current page is the
        // one on screen.
        View element = pager.findViewHolderForAdapterPosition(page).itemView;
        RecyclerView rows = element.findViewById(list);
        // The element's rows are filled asynchronously, so this waits up to 50 idles for a first
        // child.
        for (int i = 0; i < 50 && rows.getChildCount() == 0; i++) StartTest.idle();
        assertTrue("it shows its rows", rows.getChildCount() > 0);
        return element;
    }
}
