/*
 * Signs a user in against a fresh test backend before each test, opens the chat connection as a
 * chat screen would, and drives the chat facade. The test finds the direct chat in the chat list.
 * A message sent to that chat must then show up in two places: as a live update on that chat's
 * subscription, and as the newest entry of its message page. The same message must also survive a
 * round trip through the cache entity conversion. The server is started in the setup and closed
 * after each test, so no backend state carries from one test to the next.
 */
package mobi.garlavel.messenger2.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import io.reactivex.observers.TestObserver;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.messenger2.backend.ChatBackendFacade;
import mobi.garlavel.messenger2.cache.entities.ChatMessageEntityKt;
import mobi.garlavel.messenger2.models.Chat;
import mobi.garlavel.messenger2.models.ChatMessage;
import mobi.garlavel.messenger2.models.ChatMessagesResponse;
import mobi.garlavel.messenger2.models.ChatUpdatedEvent;
import mobi.garlavel.messenger2.socket.ChatConnectionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A chat over the messenger socket, through the app's chat client: the chat list, the live message and the message page. */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketMessagesConverterTest {
    /**
     * Started in connect and closed in close, so each test method gets its own backend.
     */
    private BackendServer server;
    private ChatBackendFacade chats;

    /**
     * The steps run in the app's order: sign in, then fetch the installation, then add a
     * connection consumer. The facade is taken from the graph last, so its socket calls find the
     * connection already in place.
     */
    @Before
    public void connect() throws Exception {
        server = BackendServer.start(0, 0);
        AppGraph graph = new AppGraph(server);
        graph.signIn("alice@example.com", "alice-password");
        graph.component.getAppInstallationManager().fetchInstallation();   // as FetchedInstallationStartup does
        graph.<ChatConnectionManager>get("chatConnectionManagerProvider").addConnectionConsumer();   // as an open chat screen does
        chats = graph.get("chatBackendFacadeProvider");
    }

    @After
    public void close() {
        server.close();
    }

    @Test
    public void aSentMessageArrivesOnTheChatsTopicAndInItsHistory() throws Exception {
        Chat direct = null;
        // The loop goes through the whole list rather than stopping at the first match, so if
        // several chats have type 1 the last one listed is kept.
        for (Chat chat : chats.getChatList(500, false).timeout(5, TimeUnit.SECONDS).blockingFirst().getChatList()) {
            if (chat.getType() == 1) {
                direct = chat;
            }
        }
        assertNotNull("alice's direct chat is listed", direct);

        // Subscribes before sending, so the update caused by the send is already being listened
        // for and cannot be missed.
        TestObserver<ChatUpdatedEvent> updates = chats.subscribeToChatUpdates(direct.getName()).test();
        String text = "See you at noon";
        assertTrue(chats.sendMessageToChat(direct.getName(), 1, text, Map.of()).timeout(5, TimeUnit.SECONDS).blockingFirst().isSuccessful());
        // Blocks until one update has arrived or the observer's default wait runs out; in the
        // second case the get(0) below fails.
        updates.awaitCount(1);
        assertEquals(text, updates.values().get(0).getMessage().getText());

        // The asserts below show what this call returns with Long.MAX_VALUE, "next" and a count of
        // 1: only the newest message, plus cursors for paging further.
        ChatMessagesResponse page = chats.loadChatMessages(direct.getName(), Long.MAX_VALUE, "next", 1, false)
                .timeout(5, TimeUnit.SECONDS).blockingFirst();
        assertEquals(1, page.getMessages().size());
        ChatMessage newest = page.getMessages().get(0);
        assertEquals(text, newest.getText());
        assertTrue("older messages are there to page up to", page.hasMoreUp());
        // The up cursor is one below the newest message's timestamp. For example, a newest
        // timestamp of 1000 gives up = 999, so paging up starts just past the message already
        // shown.
        assertEquals(newest.getTimestamp() - 1, (long) page.getUp());

        // the cache keeps what the chat screen shows
        ChatMessage cached = ChatMessageEntityKt.toApiModel(ChatMessageEntityKt.toEntity(newest, direct.getName()));
        // The message goes through toEntity and back through toApiModel; only the id, the text and
        // the timestamp are checked to come back unchanged.
        assertEquals(newest.getId(), cached.getId());
        assertEquals(text, cached.getText());
        assertEquals(newest.getTimestamp(), cached.getTimestamp());
    }
}
