package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.gnext.x.R;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.messenger2.ui.chatscreen.ChatScreenFragment;
import mobi.garlavel.search.explore.ExploreMainFragment;
import mobi.garlavel.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * On Explore, a finger's tap on the empty search field opens the search: the field keeps the focus, the glider (the
 * toolbar) slides away and the search pane shows; its Chats tab shows the chats found, and Back from a chat found returns
 * to the search.
 */
@Config(application = ExploreSearchTest.App.class)
public class ExploreSearchTest extends StartedApp {

    /**
     * The returning user's app, with the Chats tab's features an earlier session received: the splash waits at most its
     * timeout for the stand-in's settings, then goes on with these, so the tab does not hang on how fast the machine answers.
     */
    public static class App extends StartTest.StartApplication {
        @Override
        public void onCreate() {
            StartTest.receivedFeatures(this, "android_new_chats", "chat_open_chats_announcement_explore");
            super.onCreate();
        }
    }

    @Test
    public void aTapOnTheSearchFieldOpensTheSearch() throws Exception {
        MenuActivity menu = openSearch();
        View field = menu.findViewById(R.id.etSearch);

        assertTrue("the field has the focus", field.hasFocus());
        assertFalse("the glider is hidden", menu.findViewById(R.id.glider).isShown());
        assertTrue("the search pane shows", menu.findViewById(R.id.search_container).getVisibility() == View.VISIBLE);
    }

    /** A query, a pause (the connections the app keeps sit idle), then the Chats tab: it shows the chat found. */
    @Test
    public void theChatsTabAfterAPauseShowsTheChatFound() throws Exception {
        MenuActivity menu = openSearch();
        ((EditText) menu.findViewById(R.id.etSearch)).setText("mem");
        for (int i = 0; i < 30; i++) StartTest.idle();
        Thread.sleep(41_000);
        ((ViewGroup) menu.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        TextView chat = null;
        for (int i = 0; i < 100 && chat == null; i++) {
            StartTest.idle();
            chat = StartedApp.shownText(menu.findViewById(R.id.search_container), "Memes talk");
        }
        assertNotNull("the Chats tab shows the chat found for 'mem'", chat);
    }

    /** Back from a chat opened on the Chats tab returns to the search with its query, not to the featured feed. */
    @Test
    public void backFromTheChatFoundReturnsToTheSearch() throws Exception {
        MenuActivity menu = openSearch();
        ((EditText) menu.findViewById(R.id.etSearch)).setText("mem");
        for (int i = 0; i < 30; i++) StartTest.idle();
        ((ViewGroup) menu.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            StartTest.idle();
            row = StartedApp.shownText(menu.findViewById(R.id.search_container), "Memes talk");
        }
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        FragmentManager fragments = menu.getSupportFragmentManager();
        for (int i = 0; i < 100 && !StartTest.shows(fragments, ChatScreenFragment.class); i++) StartTest.idle();
        assertTrue("the chat opens", StartTest.shows(fragments, ChatScreenFragment.class));

        menu.onBackPressed();
        for (int i = 0; i < 20; i++) StartTest.idle();
        assertFalse("Back leaves the chat", StartTest.shows(fragments, ChatScreenFragment.class));
        assertTrue("for Explore", StartTest.shows(fragments, ExploreMainFragment.class));
        assertEquals("its search keeps the query", "mem", ((EditText) menu.findViewById(R.id.etSearch)).getText().toString());
    }

    private static MenuActivity openSearch() throws Exception {
        Intent next = StartedApp.nextStarted(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        MainMenuTest.exploreShown(menu);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);   // a touch screen's
        View field = menu.findViewById(R.id.etSearch);
        int[] at = new int[2];
        field.getLocationInWindow(at);
        float x = at[0] + field.getWidth() / 2f, y = at[1] + field.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        menu.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        for (int i = 0; i < 10; i++) StartTest.idle();
        return menu;
    }
}
