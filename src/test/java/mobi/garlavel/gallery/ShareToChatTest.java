package mobi.garlavel.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.gnext.x.R;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import mobi.garlavel.di.Injector;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.messenger2.ChatListManager;
import mobi.garlavel.messenger2.models.Chat;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.share.ShareActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * With the new chats on (android_new_chats), the featured gallery's share sheet offers "Chats": it opens the chat share
 * (ShareToChatFragment in ShareActivity), where carol picks alice and shares; the post's link reaches their chat on the
 * stand-in's chat server.
 */
public class ShareToChatTest extends StartedApp {

    @Test
    public void chatsFromTheShareSheetSendThePostToThePickedUser() throws Exception {
        Intent next = StartedApp.startedWithNewChats();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        FeaturedFragment featured = ShareSheetTest.featuredShown(menu);
        GarlaVel content = featured.getCurrentContent();
        View toChats = ShareSheetTest.sheetAction(menu, featured, R.string.profile_settings_notifications_chat_header);
        assertNotNull("the sheet offers the chats", toChats);
        toChats.performClick();

        Intent share = StartedApp.nextStarted(menu);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareActivity sharing = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        RecyclerView targets = sharing.findViewById(R.id.rvChats);
        View alice = null;
        for (int i = 0; i < 300 && alice == null; i++) {   // the chat list comes over the chat socket: slower under load
            StartTest.idle();
            for (int j = 0; j < targets.getChildCount(); j++) {
                TextView nick = targets.getChildAt(j).findViewById(R.id.tvUserNick);
                if (nick != null && "alice".contentEquals(nick.getText())) alice = targets.getChildAt(j);
            }
        }
        assertNotNull("carol's contacts are offered", alice);
        alice.performClick();
        sharing.findViewById(R.id.toolbarActionButton).performClick();
        for (int i = 0; i < 300 && !sharing.isFinishing(); i++) StartTest.idle();
        assertEquals("the share succeeds", Activity.RESULT_OK, shadowOf(sharing).getResultCode());

        // carol's chats on the chat server, as the chat list loads them: the direct chat with alice holds the link
        Field field = Injector.getAppComponent().getClass().getDeclaredField("chatListManagerProvider");
        field.setAccessible(true);
        ChatListManager chats = ((Provider<ChatListManager>) field.get(Injector.getAppComponent())).get();
        List<Chat> loaded = chats.loadChatList(false).timeout(5, TimeUnit.SECONDS).blockingFirst().getChatList();
        assertTrue(loaded.stream().anyMatch(chat -> chat.getUser() != null && "alice".equals(chat.getUser().getNick())
                && chat.getLastMessage() != null && (content.link + " ").equals(chat.getLastMessage().getText())));
    }
}
