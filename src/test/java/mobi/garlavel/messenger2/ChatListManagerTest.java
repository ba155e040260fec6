package mobi.garlavel.messenger2;

import static org.junit.Assert.assertEquals;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.messenger2.models.Chat;
import mobi.garlavel.messenger2.socket.ChatConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chats screen's list: loaded from the chat server for the signed-in user, then kept for the next opening. */
@RunWith(RobolectricTestRunner.class)
public class ChatListManagerTest {

    @Test
    public void theUsersChatsAreLoadedAndCached() throws Exception {
        try (BackendServer server = BackendServer.start(0, 0)) {
            AppGraph graph = new AppGraph(server);
            graph.signIn("dave@example.com", "dave-password");
            graph.component.getAppInstallationManager().fetchInstallation();   // as FetchedInstallationStartup does
            graph.<ChatConnectionManager>get("chatConnectionManagerProvider").addConnectionConsumer();   // as the chat list screen does
            ChatListManager chats = graph.get("chatListManagerProvider");

            List<Chat> loaded = chats.loadChatList(false).timeout(5, TimeUnit.SECONDS).blockingFirst().getChatList();
            assertEquals(1, loaded.size());
            assertEquals("Memes talk", loaded.get(0).getTitle());
            assertEquals("Welcome to the memes talk", loaded.get(0).getLastMessage().getText());

            // the list the screen shows first the next time it opens
            List<Chat> cached = chats.getChatListFromCache().timeout(5, TimeUnit.SECONDS).blockingFirst().getChatList();
            assertEquals(List.of("memes_talk"), cached.stream().map(Chat::getName).toList());
        }
    }
}
