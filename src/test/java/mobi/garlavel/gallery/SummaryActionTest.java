/*
 * Builds the main menu directly, waits for the featured gallery to show an item, and checks that
 * the sliding summary panel starts collapsed. Tapping the share sheet's summary action must bring
 * the panel to the expanded state and show the item creator's nick in the cover author view.
 */
package mobi.garlavel.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.gnext.x.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The share sheet's Summary opens the featured gallery's top panel on the summary of the item shown. */
public class SummaryActionTest extends StartedApp {

    @Test
    public void theSummaryActionOpensTheSummaryOfTheItem() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        FeaturedFragment featured = ShareSheetTest.featuredShown(menu);
        GarlaVel content = featured.getCurrentContent();
        SlidingUpPanelLayout panel = menu.findViewById(R.id.slidingLayout);
        assertEquals("the summary panel is closed", SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());

        ShareSheetTest.sheetAction(menu, featured, R.string.feed_action_show_summary).performClick();
        // Runs at most 30 rounds of one scroll step plus an idle, and stops early once the panel
        // reports EXPANDED; if it never does, the assertion below fails.
        for (int i = 0; i < 30 && panel.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED; i++) {
            panel.computeScroll();   // the frames a device draws while the panel settles
            StartTest.idle();
        }
        assertEquals("the summary panel opens", SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        TextView author = menu.findViewById(R.id.coverAuthorText);
        assertTrue("on the item's summary", author.isShown() && content.creator.nick.contentEquals(author.getText()));
    }
}
