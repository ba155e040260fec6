/*
 * Launches the splash with a launcher intent and builds a MenuActivity from the intent it starts.
 * It then walks the user path to Explore: the toolbar menu button, then the menu row whose title
 * matches the Explore string. exploreShown is package-visible so other tests can reuse that path.
 * A second test opens the menu on COLLECTIVE directly and checks the root fragment is a
 * CollectiveFragment holding a post and eight feed entries.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.CollectiveFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.search.explore.ExploreMainFragment;
import mobi.garlavel.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * From the start screen (the featured feed), the menu button of its toolbar opens the main menu, and a tap on the
 * menu's Explore item shows the explore screen. The Collective item's feed shows the stand-in's collective.
 */
public class MainMenuTest extends StartedApp {

    @Test
    public void theToolbarMenuButtonOpensTheMenuAndItsItemsOpenTheirScreens() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = StartedApp.nextStarted(splash);
        exploreShown(Robolectric.buildActivity(MenuActivity.class, next).setup().get());
    }

    /** Opens Explore from the main screen as a user does: the toolbar's menu button, then the menu's Explore item. */
    static void exploreShown(MenuActivity menu) throws InterruptedException {
        View button = null;
        // Re-reads the button each poll until it exists and isShown() is true; being present in
        // the hierarchy is not enough.
        for (int i = 0; i < 100 && (button == null || !button.isShown()); i++) {
            StartTest.idle();
            button = menu.findViewById(R.id.toolbarMainMenuButton);
        }
        assertTrue("the featured feed's toolbar shows the menu button", button != null && button.isShown());
        button.performClick();
        RecyclerView items = menu.findViewById(R.id.mainMenuList);
        for (int i = 0; i < 20 && (!items.isShown() || items.getChildCount() == 0); i++) StartTest.idle();
        assertTrue("the menu opens", items.isShown());
        String explore = menu.getString(R.string.mainmenu_explore);   // shown in lower case
        View item = null;
        for (int i = 0; i < items.getChildCount() && item == null; i++) {
            TextView title = items.getChildAt(i).findViewById(R.id.title);
            // Titles are compared ignoring case, and only among rows currently laid out as
            // children. The click goes to the row's itemContainer, not to the title.
            if (title != null && explore.equalsIgnoreCase(title.getText().toString())) item = items.getChildAt(i).findViewById(R.id.itemContainer);
        }
        assertTrue("the menu lists Explore", item != null);
        item.performClick();
        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            StartTest.idle();
            shown = StartTest.shows(menu.getSupportFragmentManager(), ExploreMainFragment.class);
        }
        assertTrue("the Explore item shows the explore screen", shown);
    }

    @Test
    public void theCollectiveItemShowsTheStandInsCollective() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
                Navigator.navigateToMenu(RuntimeEnvironment.getApplication(), MainMenuItem.COLLECTIVE)).setup().get();
        CollectiveFragment collective = null;
        for (int i = 0; i < 100 && (collective == null || collective.getCurrentContent() == null); i++) {
            StartTest.idle();
            // Only the fragment in R.id.root counts, so a CollectiveFragment placed elsewhere
            // would not end the wait.
            Fragment root = menu.getSupportFragmentManager().findFragmentById(R.id.root);
            collective = root instanceof CollectiveFragment ? (CollectiveFragment) root : null;
        }
        assertTrue("the collective shows a post", collective != null && collective.getCurrentContent() != null);
        assertEquals("the stand-in's eight posts", 8, collective.getFeed().size());
    }
}
