package mobi.garlavel.messenger2.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import garlavel.backend.BackendServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.messenger2.cache.entities.ChatMessageEntityKt;
import mobi.garlavel.messenger2.models.Chat;
import mobi.garlavel.messenger2.models.ChatMessage;
import mobi.garlavel.messenger2.models.ChatMessagesResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A chat over the messenger socket: the app's converter reads the chat list, the live message and the message page. */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketMessagesConverterTest {
    private final ChatSocketMessagesConverter converter = new ChatSocketMessagesConverter(new Gson());
    private final BlockingQueue<String> frames = new LinkedBlockingQueue<>();
    private BackendServer server;
    private WebSocket socket;

    @Before
    public void connect() throws Exception {
        server = BackendServer.start(0, 0);
        HttpClient http = HttpClient.newHttpClient();
        HttpResponse<String> token = http.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "oauth/token"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&username=alice%40example.com&password=alice-password"))
                .build(), HttpResponse.BodyHandlers.ofString());
        socket = http.newWebSocketBuilder()
                .header("Authorization", "Bearer " + new JSONObject(token.body()).getString("access_token"))
                .subprotocols("wamp.json")
                .buildAsync(URI.create(server.chatUrl()), new WebSocket.Listener() {
                    private final StringBuilder text = new StringBuilder();

                    @Override
                    public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                        text.append(data);
                        if (last) {
                            frames.add(text.toString());
                            text.setLength(0);
                        }
                        webSocket.request(1);
                        return null;
                    }
                }).get(5, TimeUnit.SECONDS);
        send("[1,\"co.milavia.chat.garlavel\",{\"authmethods\":[\"ticket\"],\"roles\":{}}]");
        assertEquals(2, next().getInt(0));
    }

    @After
    public void close() {
        socket.abort();
        server.close();
    }

    @Test
    public void aSentMessageArrivesOnTheChatsTopicAndInItsHistory() throws Exception {
        send("[48,1,{},\"co.milavia.chat.list_chats\",[500],{}]");
        Chat direct = null;
        for (Chat chat : converter.chatListResponse(next()).getChatList()) {
            if (chat.getType() == 1) {
                direct = chat;
            }
        }
        assertNotNull("alice's direct chat is listed", direct);

        String topic = "co.milavia.chat.chat." + direct.getName();
        send("[32,2,{},\"" + topic + "\"]");
        long subscription = converter.getSubscriptionId(next());

        String text = "See you at noon";
        send("[16,3,{\"exclude_me\":false},\"" + topic + "\",[200,1,\"" + text + "\",{}],{}]");
        JSONArray event = next();
        assertEquals(36, event.getInt(0));
        assertEquals(subscription, converter.getSubscriptionIdFromEvent(event));
        assertEquals(text, event.getJSONObject(5).getJSONObject("message").getString("text"));

        send("[48,4,{},\"co.milavia.chat.list_messages\",[],{\"chat_name\":\"" + direct.getName()
                + "\",\"limit\":1,\"next\":" + Long.MAX_VALUE + "}]");
        ChatMessagesResponse page = converter.getChatMessagesResponse(next());
        assertEquals(1, page.getMessages().size());
        ChatMessage newest = page.getMessages().get(0);
        assertEquals(text, newest.getText());
        assertTrue("older messages are there to page up to", page.hasMoreUp());
        assertEquals(newest.getTimestamp() - 1, (long) page.getUp());

        // the cache keeps what the chat screen shows
        ChatMessage cached = ChatMessageEntityKt.toApiModel(ChatMessageEntityKt.toEntity(newest, direct.getName()));
        assertEquals(newest.getId(), cached.getId());
        assertEquals(text, cached.getText());
        assertEquals(newest.getTimestamp(), cached.getTimestamp());
    }

    private void send(String frame) throws Exception {
        socket.sendText(frame, true).get(5, TimeUnit.SECONDS);
    }

    private JSONArray next() throws Exception {
        String frame = frames.poll(5, TimeUnit.SECONDS);
        assertNotNull("a frame from the chat socket", frame);
        return new JSONArray(frame);
    }
}
