/*
 * Drives the chat list's create-chat button to the new-chat screen, clicks the row titled with the
 * messenger_open_chats_title string, then types two queries into the open-chats search field and
 * reads the titles of the rows shown. Each wait is a bounded poll of up to 100 rounds of
 * StartTest.idle(), which advances the main looper and sleeps, with the condition checked after
 * each round. The intent from StartedApp.startedWithNewChats() turns the new chats on.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.messenger2.ui.createchat.CreateChatFragment;
import mobi.garlavel.messenger2.ui.openchats.OpenChatsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * With the new chats and the open chats' announcement on (the stand-in's switches), the chat list's new-chat screen offers "Open chats", whose
 * search finds the stand-in's open chat "Memes talk" by its title (after a query that finds nothing).
 */
public class OpenChatsTest extends StartedApp {

    @Test
    public void theOpenChatsShowAndTheirSearchFindsThem() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, StartedApp.startedWithNewChats()).setup().get();
        ChatListMenuTest.chatList(menu).requireView().findViewById(R.id.ivMenuCreateChat).performClick();
        View openChats = null;
        for (int i = 0; i < 100 && openChats == null; i++) {
            StartTest.idle();
            Fragment create = menu.getSupportFragmentManager().findFragmentByTag("CreateChatFragment");
            // A missing fragment or a fragment whose view isn't created yet yields null, so the
            // inner loop is skipped and the outer one idles again instead of throwing.
            RecyclerView sources = create == null || create.getView() == null ? null : create.getView().findViewById(R.id.rvCreateChatUsers);
            for (int j = 0; sources != null && j < sources.getChildCount(); j++) {
                TextView title = sources.getChildAt(j).findViewById(R.id.tvSourceTitle);
                if (title != null && menu.getString(R.string.messenger_open_chats_title).contentEquals(title.getText())) openChats = sources.getChildAt(j);
            }
        }
        assertNotNull("the new-chat screen offers the open chats", openChats);
        openChats.performClick();
        Fragment open = null;
        // Waits until the OpenChatsFragment is both found by tag and resumed, so that requireView
        // below finds its created view.
        for (int i = 0; i < 100 && (open == null || !open.isResumed()); i++) {
            StartTest.idle();
            open = menu.getSupportFragmentManager().findFragmentByTag("OpenChatsFragment");
        }
        RecyclerView rows = open.requireView().findViewById(R.id.rvOpenChats);
        EditText search = open.requireView().findViewById(R.id.etSearch);
        search.setText("zebra");
        // With a count of 0, titles still idles at least once (its i == 0 clause), so the rows are
        // read after the search has had a round to run, not straight after setText.
        assertEquals("nothing for 'zebra'", List.of(), titles(rows, 0));
        search.setText("talk");
        assertEquals("the search's find for 'talk'", List.of("Memes talk"), titles(rows, 1));
    }

    /** The titles of the rows, once there are that many. */
    private static List<String> titles(RecyclerView rows, int count) throws InterruptedException {
        // Rebuilds the list from scratch after every idle and stops once its size equals count or
        // after 100 rounds, returning what the last round read. If the list isn't shown it counts
        // as no rows. For a count of 1, a round that sees two rows loops again and a round that
        // sees one row returns it.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 100 && (i == 0 || titles.size() != count); i++) {
            StartTest.idle();
            titles.clear();
            for (int j = 0; rows.isShown() && j < rows.getChildCount(); j++) {
                titles.add(((TextView) rows.getChildAt(j).findViewById(R.id.tvChatTitle)).getText().toString());
            }
        }
        return titles;
    }
}
