/*
 * Hosts a minimal NewToolbarFragment subclass in a plain AppCompat activity and taps its toolbar's
 * navigation arrow. The fragment's toolbar config asks for the back navigation type but supplies
 * its own click listener. The tap must run that listener and leave the activity unfinished, which
 * shows that default back handling did not take over.
 */
package mobi.garlavel.main.toolbar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import mobi.garlavel.R;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import toolbar.NavigationType;

/** A screen whose ToolbarConfig sets its own navigation click listener: the toolbar's arrow runs it, not back. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarNavigationTest {

    /** A back toolbar whose config sets a navigation listener. */
    public static class Screen extends NewToolbarFragment {
        /**
         * Set by the navigation listener and read by the test after the tap.
         */
        boolean clicked;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Toolbar toolbar = new Toolbar(requireContext());
            toolbar.setId(R.id.toolbar);
            return toolbar;
        }

        @NonNull
        @Override
        public ToolbarConfig.ToolbarBuilder buildToolbarConfig() {
            return super.buildToolbarConfig().setNavigationType(NavigationType.BACK)
                    .setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel).setNavigationClickListener(v -> clicked = true);
        }
    }

    @Test
    public void theConfigsNavigationListenerRunsInsteadOfBack() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The NoActionBar AppCompat theme is set before setup so that the activity is created with
        // it and adds no action bar of its own.
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = host.setup().get();
        Screen screen = new Screen();
        // The controller and view-state holder fields are filled by hand before the fragment is
        // added, so they exist when the fragment builds its view and toolbar config.
        screen.toolbarController = new ToolbarController(activity);
        screen.fragmentViewStatesHolder = new FragmentViewStatesHolderImpl();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();

        StartedApp.arrow((Toolbar) screen.requireView()).performClick();
        assertTrue("the screen's listener ran", screen.clicked);
        assertFalse("and back did not", activity.isFinishing());
    }
}
