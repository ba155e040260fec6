/*
 * Runs under a custom application that, before the app's own onCreate, sets up the
 * recommended-tabs experiment at variant B on the test backend and stores it as already received,
 * so the start applies it. The test polls until the root container holds a RecommendedFragment
 * whose toolbar menu button is shown, taps that button through GallerySwipeTest.tap, and then
 * polls until the main menu list is shown.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import mobi.garlavel.gallery.recommended.RecommendedFragment;
import mobi.garlavel.main.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The Recommended feed experiment on (the stand-in serves it to the class's tests): the start screen is the
 * Recommended feed, and a touch on its toolbar's menu button opens the main menu.
 */
@Config(application = RecommendedMenuTest.RecommendedApplication.class)
public class RecommendedMenuTest extends StartedApp {

    public static class RecommendedApplication extends StartTest.StartApplication {
        @Override
        public void onCreate() {
            // Must run before super.onCreate(), as receivedExperiments requires, so the pending
            // experiment is already in the app's storage when the start reads it.
            StartTest.receivedExperiments(this, "B", "2021_07_22_tabs_recommended");
            super.onCreate();
        }
    }

    @Test
    public void aTouchOnTheMenuButtonOpensTheMenu() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, started()).setup().get();
        View button = null;
        for (int i = 0; i < 100 && (button == null || !button.isShown()); i++) {
            StartTest.idle();
            Fragment root = menu.getSupportFragmentManager().findFragmentById(R.id.root);
            button = root instanceof RecommendedFragment ? root.requireView().findViewById(R.id.toolbarMainMenuButton) : null;
        }
        assertTrue("the Recommended screen's toolbar shows the menu button", button != null && button.isShown());
        GallerySwipeTest.tap(button);
        RecyclerView items = menu.findViewById(R.id.mainMenuList);
        // The list is looked up again on every round because it need not exist until the menu
        // opens. This loop allows 20 rounds, not 100.
        for (int i = 0; i < 20 && (items == null || !items.isShown() || items.getChildCount() == 0); i++) {
            StartTest.idle();
            items = menu.findViewById(R.id.mainMenuList);
        }
        assertTrue("the touch opens the menu", items != null && items.isShown());
    }
}
