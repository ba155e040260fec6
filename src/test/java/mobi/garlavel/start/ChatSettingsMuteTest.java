package mobi.garlavel.start;

import static mobi.garlavel.start.ChatListUpdateTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gnext.x.R;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.messenger2.ui.chatsettings.ChatSettingsFragment;
import mobi.garlavel.view.settings.SettingsItemLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * In a chat's settings (carol joins "Dog lovers" from the invite, then opens "Memes talk" and taps its title), a second
 * tap on the notifications switch in the same visit unmutes the chat that the first tap muted. A class of its own: the
 * invite is taken once a started app.
 */
public class ChatSettingsMuteTest extends StartedApp {

    @Test
    public void aSecondTapOnTheNotificationsSwitchUnmutes() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, StartedApp.startedWithNewChats()).setup().get();
        RecyclerView chats = ChatListUpdateTest.acceptTheInvite(menu);
        for (int i = 0; i < 100 && row(chats, "Memes talk") == null; i++) StartTest.idle();
        ChatListUpdateTest.openChat(menu, row(chats, "Memes talk")).requireView().findViewById(R.id.tvChatName).performClick();
        ChatSettingsFragment settings = null;
        for (int i = 0; i < 100 && (settings == null || settings.getView() == null); i++) {
            StartTest.idle();
            for (Fragment f : menu.getSupportFragmentManager().getFragments()) if (f instanceof ChatSettingsFragment) settings = (ChatSettingsFragment) f;
        }
        SettingsItemLayout notifications = settings.requireView().findViewById(R.id.settingsItemNotifications);
        assertTrue(notifications.getSwitchState());

        notifications.performClick();
        StartTest.idle();
        AlertDialog mute = (AlertDialog) ShadowDialog.getLatestDialog();
        mute.getListView().performItemClick(null, 0, 0);
        for (int i = 0; i < 100 && notifications.getSwitchState(); i++) StartTest.idle();
        assertEquals(false, notifications.getSwitchState());

        notifications.performClick();
        for (int i = 0; i < 100 && !notifications.getSwitchState() && ShadowDialog.getLatestDialog() == mute; i++) StartTest.idle();
        assertSame(mute, ShadowDialog.getLatestDialog());
        assertTrue(notifications.getSwitchState());
    }
}
