package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.gallery.explore.channel.ChannelGalleryFragment;
import mobi.garlavel.gallery.explore.channel.ChannelGridFragment;
import mobi.garlavel.gallery.explore.channel.ChannelParams;
import mobi.garlavel.gallery.explore.tag.TagGalleryFragment;
import mobi.garlavel.gallery.explore.tag.TagGridFragment;
import mobi.garlavel.gallery.explore.tag.TagParams;
import mobi.garlavel.main.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A searched tag and an explore channel open their grid on the main screen (Navigator's grid intents), and a tap in the
 * grid opens the older gallery of that tag or channel (the grid's TYPE_TAG / TYPE_CHANNEL intent), with the stand-in's
 * items for it.
 */
public class ExploreGalleryTest extends StartedApp {

    @Test
    public void aTagOrChannelGridOpensItsGalleryOnATap() throws Exception {
        // a searched tag ("funny": carol's two posts, then alice's; the third is tapped) and an explore channel
        // ("food": dave's post only)
        tapInGridShowsAuthor(Navigator.navigateToTagGrid(TagParams.builder().setTag("funny").setRefer(1).build()),
                TagGridFragment.class, TagGalleryFragment.class, 2, "alice");
        tapInGridShowsAuthor(Navigator.navigateToChannelGrid(ChannelParams.builder().setId("food").setName("food").setRefer(2).build()),
                ChannelGridFragment.class, ChannelGalleryFragment.class, 0, "dave");
    }

    private static void tapInGridShowsAuthor(Intent grid, Class<?> gridScreen, Class<?> galleryScreen, int item, String nick) throws InterruptedException {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
                grid.setClass(RuntimeEnvironment.getApplication(), MenuActivity.class)).setup().get();
        RecyclerView items = null;
        for (int i = 0; i < 100 && (items == null || items.getChildCount() <= item); i++) {
            StartTest.idle();
            items = StartTest.shows(menu.getSupportFragmentManager(), gridScreen) ? menu.findViewById(R.id.content_recycler_view) : null;
        }
        assertTrue("the main screen shows the " + gridScreen.getSimpleName() + " with items", items != null && items.getChildCount() > item);
        items.getChildAt(item).performClick();
        TextView author = null;
        for (int i = 0; i < 100 && (author == null || author.getText().length() == 0); i++) {
            StartTest.idle();
            author = StartTest.shows(menu.getSupportFragmentManager(), galleryScreen) ? menu.findViewById(R.id.authorNick) : null;
        }
        assertTrue("a tap in the grid shows the " + galleryScreen.getSimpleName(), author != null);
        assertEquals(nick, author.getText().toString());
    }
}
