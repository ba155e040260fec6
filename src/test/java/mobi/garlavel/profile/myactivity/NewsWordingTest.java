package mobi.garlavel.profile.myactivity;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import mobi.garlavel.R;
import mobi.garlavel.app.Navigator;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The own profile's News tab words each row by its event (MyActivityResourceHelper's bound texts), not by its time alone. */
public class NewsWordingTest extends StartedApp {

    @Test
    public void aSmileRowSaysWhatHappened() throws Exception {
        started();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
                Navigator.navigateToMenu(RuntimeEnvironment.getApplication(), MainMenuItem.MY_PROFILE)).setup().get();
        for (int i = 0; i < 100 && (menu.findViewById(R.id.profileTabs) == null
                || ((ViewGroup) menu.findViewById(R.id.profileTabs)).getChildCount() < 4); i++) StartTest.idle();
        ((ViewGroup) menu.findViewById(R.id.profileTabs)).getChildAt(3).performClick();
        TextView event = null;
        for (int i = 0; i < 100 && event == null; i++) {
            StartTest.idle();
            event = menu.findViewById(R.id.eventText);
        }
        // the seed's latest news: dave smiled at carol's "One more level"
        String text = event.getText().toString();
        assertTrue(text, text.startsWith(menu.getString(R.string.activity_smile_text) + "   "));
    }
}
