/*
 * Starts the app from its launcher intent through the splash screen into the main menu. It then
 * opens the featured gallery's share sheet through ShareSheetTest's helpers and checks the icon of
 * every action row. Each icon must be a bitmap whose centre pixel differs from every other row's,
 * and more than three distinct colours must appear.
 */
package mobi.garlavel.gallery;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import java.util.HashSet;
import java.util.Set;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.splash.SplashActivity;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The share sheet's actions, side by side, each show a picture of its own colour (placeholder art: one solid shape each). */
public class ShareSheetArtTest extends StartedApp {

    @Test
    public void eachActionShowsItsOwnColour() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, nextStarted(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get())).setup().get();
        // The republish row is looked up only to reach its parent, the RecyclerView that holds
        // every action row.
        RecyclerView actions = (RecyclerView) ShareSheetTest.sheetAction(menu, ShareSheetTest.featuredShown(menu),
                R.string.feed_action_republish).getParent();
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < actions.getChildCount(); i++) {
            Drawable icon = ((ImageView) actions.getChildAt(i).findViewById(R.id.imageView)).getDrawable();
            assertTrue("an image file", icon instanceof BitmapDrawable);
            Bitmap picture = ((BitmapDrawable) icon).getBitmap();
            // HashSet.add returns false for a value already present, so two rows with matching
            // centre pixels fail here.
            assertTrue("a colour of its own", colours.add(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)));
        }
        assertTrue("the sheet shows several actions", colours.size() > 3);
    }
}
