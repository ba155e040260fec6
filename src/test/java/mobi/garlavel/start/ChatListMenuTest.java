/*
 * Drives MenuActivity with the new chats to the chat list through chatList, which waits for the
 * toolbar's menu button, opens the main menu, finds the Chats row by its localized title and
 * returns the resumed NewChatListFragment. The first test presses the list's own menu button, then
 * sends two backs and checks where each lands. The second opens a chat, recreates the activity in
 * landscape and checks that back returns to the list. Every wait is a bounded loop of
 * StartTest.idle calls, so a screen that never comes fails at the assert that follows rather than
 * hanging the run.
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import app.placeholder.ActivityInjector;

import mobi.garlavel.gallery.FeaturedFragment;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.main.menu.MenuState;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.messenger2.ui.chatlist.NewChatListFragment;
import mobi.garlavel.messenger2.ui.chatscreen.ChatScreenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * With the new chats on, the chat list (the main menu's Chats) has the menu screens' toolbar: its menu button opens the
 * main menu, and back leaves the chats for the start screen, the featured feed; back from a chat turned with the phone
 * returns to the list.
 */
public class ChatListMenuTest extends StartedApp {

    @Test
    public void theChatListsMenuButtonOpensTheMenuAndBackLeavesTheChats() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the chat list is looked up.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, StartedApp.startedWithNewChats()).setup().get();
        NewChatListFragment list = chatList(menu);
        View button = list.requireView().findViewById(R.id.toolbarMainMenuButton);
        assertTrue("the chat list's toolbar shows the menu button", button != null && button.isShown());
        button.performClick();
        // The state is read from the activity's injected component, the same MenuController the
        // button's click drives.
        MenuController menus = ActivityInjector.getMenuActivityComponent(menu).getMenuController();
        // Up to 50 idles; if the menu never reaches SHOWN, the assert below fails with its
        // message.
        for (int i = 0; i < 50 && menus.getMenuState() != MenuState.SHOWN; i++) StartTest.idle();
        assertEquals("the menu opens", MenuState.SHOWN, menus.getMenuState());

        menu.onBackPressed();   // closes the menu
        // The second back is sent only once the menu reports HIDDEN, so it is the chats, not the
        // closing menu, that handle it.
        for (int i = 0; i < 50 && menus.getMenuState() != MenuState.HIDDEN; i++) StartTest.idle();
        menu.onBackPressed();   // leaves the chats
        for (int i = 0; i < 100 && !StartTest.shows(menu.getSupportFragmentManager(), FeaturedFragment.class); i++) StartTest.idle();
        assertTrue("back shows the featured feed", StartTest.shows(menu.getSupportFragmentManager(), FeaturedFragment.class));
        assertFalse(StartTest.shows(menu.getSupportFragmentManager(), NewChatListFragment.class));
        // Leaving the chats swaps fragments inside the same MenuActivity, so the activity must
        // still be running.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void backFromATurnedChatReturnsToTheList() throws Exception {
        // The controller is kept, not just the activity, because recreate() is needed later and
        // screen.get() then returns the rebuilt instance.
        ActivityController<MenuActivity> screen = Robolectric.buildActivity(MenuActivity.class, StartedApp.startedWithNewChats()).setup();
        RecyclerView chats = chatList(screen.get()).requireView().findViewById(R.id.rvChats);
        // Rows arrive after the chats load; row returns null until a bound child has the title
        // "Memes talk".
        for (int i = 0; i < 100 && ChatListUpdateTest.row(chats, "Memes talk") == null; i++) StartTest.idle();
        ChatListUpdateTest.row(chats, "Memes talk").performClick();
        for (int i = 0; i < 100 && !StartTest.shows(screen.get().getSupportFragmentManager(), ChatScreenFragment.class); i++) StartTest.idle();
        // "+land" adds landscape to the current qualifiers, and recreate() then rebuilds the
        // activity with it, as a turned phone does.
        RuntimeEnvironment.setQualifiers("+land");
        screen.recreate();
        // A fixed 20 idles, since there is no single state to wait on while the recreated screen
        // restores its fragments.
        for (int i = 0; i < 20; i++) StartTest.idle();
        screen.get().onBackPressed();
        for (int i = 0; i < 20; i++) StartTest.idle();
        // Queried on screen.get() after the recreate, so it is the new activity's fragment manager
        // that is checked.
        assertFalse("back leaves the turned chat", StartTest.shows(screen.get().getSupportFragmentManager(), ChatScreenFragment.class));
        assertTrue("for the chat list", StartTest.shows(screen.get().getSupportFragmentManager(), NewChatListFragment.class));
    }

    /** The chat list, opened from the start screen by its toolbar's menu button and the menu's Chats item (on the stand-in's chat socket). */
    public static NewChatListFragment chatList(MenuActivity menu) throws InterruptedException {
        View button = null;
        for (int i = 0; i < 100 && (button == null || !button.isShown()); i++) {
            StartTest.idle();
            button = menu.findViewById(R.id.toolbarMainMenuButton);
        }
        button.performClick();
        // The menu list is looked up once after the click, but its children are read again on each
        // pass because rows bind as the menu fills.
        RecyclerView items = menu.findViewById(R.id.mainMenuList);
        View chats = null;
        for (int i = 0; i < 100 && chats == null; i++) {
            StartTest.idle();
            for (int j = 0; j < items.getChildCount() && chats == null; j++) {
                TextView title = items.getChildAt(j).findViewById(R.id.title);
                // The match uses the app's mainmenu_messenger string, case-insensitively, and the
                // click goes to the row's itemContainer rather than to the title text.
                if (title != null && menu.getString(R.string.mainmenu_messenger).equalsIgnoreCase(title.getText().toString())) chats = items.getChildAt(j).findViewById(R.id.itemContainer);
            }
        }
        chats.performClick();
        // Only a resumed NewChatListFragment is returned, so callers' requireView finds a view;
        // after 100 idles without one the method returns null.
        for (int i = 0; i < 100; i++) {
            StartTest.idle();
            for (androidx.fragment.app.Fragment f : menu.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewChatListFragment && f.isResumed()) return (NewChatListFragment) f;
            }
        }
        return null;
    }
}
