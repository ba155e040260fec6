/*
 * Builds a region chooser adapter with one entry for the first RegionCode constant and a listener
 * that collects tapped regions into a list. Creating and binding the row's holder must set its
 * text and icon, and a tap on the row must hand exactly that Region to the listener.
 */
package mobi.garlavel.international.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.R;
import mobi.garlavel.international.domain.RegionCode;
import mobi.garlavel.rest.content.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A row of the region chooser: the app's layout inflated through R, bound by ButterKnife, tapped. */
@RunWith(RobolectricTestRunner.class)
public class RegionChooserAdapterTest {
    @Test
    public void aTappedRowReportsItsRegion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Region> clicked = new ArrayList<>();
        // The first declared RegionCode constant is used; the test pairs it with the Brazil
        // drawable and string.
        Region brazil = new Region(RegionCode.values()[0]);
        RegionChooserAdapter adapter = new RegionChooserAdapter(
                List.of(new RegionUIEntity(brazil, R.drawable.brazil, R.string.localization_brazil)), clicked::add);
        FrameLayout parent = new FrameLayout(activity);

        RegionChooserItemHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("Brazil", holder.regionChooserItemText.getText().toString());
        assertNotNull(holder.regionChooserItemIcon.getDrawable());
        holder.itemView.findViewById(R.id.regionChooserItem).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce re-enables clicks from the main looper
        // Comparing whole lists checks both that exactly one click arrived and that it carried
        // this same Region.
        assertEquals(List.of(brazil), clicked);
    }
}
