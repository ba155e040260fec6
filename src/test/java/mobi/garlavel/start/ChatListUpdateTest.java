/*
 * Accepts the chat invite, opens the chat list through ChatListMenuTest.chatList, then sends a
 * message in "Memes talk" and reads the same list again for its order and last message.
 * acceptTheInvite, openChat and row are package helpers that ChatSettingsMuteTest uses too. row
 * and titles look only at the RecyclerView's attached children, so they report the rows laid out,
 * in display order.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.messenger2.ui.chatscreen.ChatScreenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chat list follows the chat server's updates: carol joins "Dog lovers" (the invite dialog), then writes in "Memes
 * talk" with the list under the chat; the update of that chat moves it to the top and keeps the other chat.
 */
public class ChatListUpdateTest extends StartedApp {

    @Test
    public void aChatsUpdateKeepsTheOtherChats() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, StartedApp.startedWithNewChats()).setup().get();
        // The invite dialog must be accepted first; the returned RecyclerView is the list's
        // rvChats.
        RecyclerView chats = acceptTheInvite(menu);
        // Fewer than two titles means rows are still binding.
        for (int i = 0; i < 100 && titles(chats).size() < 2; i++) StartTest.idle();
        assertEquals(List.of("Dog lovers", "Memes talk"), titles(chats));

        // The chats reference is kept while the chat screen shows, and it is read again later to
        // see the update reach the list under the chat.
        ChatScreenFragment chat = openChat(menu, row(chats, "Memes talk"));
        ((EditText) chat.requireView().findViewById(R.id.etMessage)).setText("Fresh memes on Friday");
        chat.requireView().findViewById(R.id.btnSendMessage).performClick();
        // indexOf gives -1 while the row is absent and 1 while it is second, so the loop waits in
        // both cases until it is 0.
        for (int i = 0; i < 100 && titles(chats).indexOf("Memes talk") != 0; i++) StartTest.idle();
        // For example [Dog lovers, Memes talk] must become [Memes talk, Dog lovers]: the updated
        // chat rises and the other chat is still listed.
        assertEquals(List.of("Memes talk", "Dog lovers"), titles(chats));
        assertEquals("Fresh memes on Friday", ((TextView) row(chats, "Memes talk").findViewById(R.id.tvLastMessage)).getText().toString());
    }

    /** Accepts the chat invite that the start shows; the chat list. */
    static RecyclerView acceptTheInvite(MenuActivity menu) throws InterruptedException {
        Dialog invite = null;
        // getLatestDialog returns the most recently created dialog, and the loop waits until it is
        // also showing.
        for (int i = 0; i < 100 && (invite == null || !invite.isShowing()); i++) {
            StartTest.idle();
            invite = ShadowDialog.getLatestDialog();
        }
        invite.findViewById(R.id.btnAcceptInvite).performClick();
        return ChatListMenuTest.chatList(menu).requireView().findViewById(R.id.rvChats);
    }

    /** Taps a chat's row; its screen, once shown. */
    static ChatScreenFragment openChat(MenuActivity menu, View row) throws InterruptedException {
        row.performClick();
        ChatScreenFragment chat = null;
        // The wait ends only once the fragment has a view, so callers may call requireView; with
        // several ChatScreenFragments the last one in the manager's list wins.
        for (int i = 0; i < 100 && (chat == null || chat.getView() == null); i++) {
            StartTest.idle();
            for (Fragment f : menu.getSupportFragmentManager().getFragments()) if (f instanceof ChatScreenFragment) chat = (ChatScreenFragment) f;
        }
        return chat;
    }

    /**
     * Returns the first attached row whose tvChatTitle equals title, compared with contentEquals
     * on the CharSequence; null when no bound row has it.
     */
    static View row(RecyclerView chats, String title) {
        for (int i = 0; i < chats.getChildCount(); i++) {
            TextView t = chats.getChildAt(i).findViewById(R.id.tvChatTitle);
            if (t != null && title.contentEquals(t.getText())) return chats.getChildAt(i);
        }
        return null;
    }

    /**
     * Children with no tvChatTitle are skipped, so the list holds only chat rows.
     */
    private static List<String> titles(RecyclerView chats) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < chats.getChildCount(); i++) {
            TextView title = chats.getChildAt(i).findViewById(R.id.tvChatTitle);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }
}
