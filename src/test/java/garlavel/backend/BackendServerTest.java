package garlavel.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Starts the backend stand-in (stubs/server) on free loopback ports and goes through it over HTTP and its
 * chat socket the way the app does: sign in with e-mail and password, register, read the featured feed,
 * post a comment and read it back, send a chat message and find it in the chat.
 */
public class BackendServerTest {

    private BackendServer server;
    private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void signInRegisterAndComment() throws Exception {
        // a wrong password is refused the way the app's OAuth request expects
        HttpResponse<String> refused = post("oauth/token", null,
                form("grant_type", "password", "username", "alice@example.com", "password", "wrong"));
        assertEquals(400, refused.statusCode());
        assertEquals("invalid_grant", json(refused).getAsJsonObject().get("error").getAsString());

        // registration, then sign-in as the new user
        HttpResponse<String> registered = send("POST", "users?reg_type=email&nick=erin&email=erin%40example.com"
                + "&password=erin-password&mailing=false", null, null);
        assertEquals(200, registered.statusCode());
        String token = signIn("erin@example.com", "erin-password");
        JsonObject account = data(send("GET", "account", token, null)).getAsJsonObject();
        assertEquals("erin", account.get("nick").getAsString());
        assertEquals("erin@example.com", account.get("email").getAsString());

        // the featured feed has the seed items, with pictures the stand-in serves itself
        JsonObject feed = data(send("GET", "feeds/featured?limit=3", token, null)).getAsJsonObject();
        JsonArray items = feed.getAsJsonObject("content").getAsJsonArray("items");
        assertEquals(3, items.size());
        assertTrue(feed.getAsJsonObject("content").getAsJsonObject("paging").get("hasNext").getAsBoolean());
        JsonObject item = items.get(0).getAsJsonObject();
        String cid = item.get("id").getAsString();
        HttpResponse<byte[]> picture = http.send(HttpRequest.newBuilder(URI.create(item.get("url").getAsString())).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, picture.statusCode());
        assertEquals((byte) 0x89, picture.body()[0]);
        int commentsBefore = item.getAsJsonObject("num").get("comments").getAsInt();

        // a posted comment is in the next read
        String text = "First from erin " + System.nanoTime();
        JsonObject posted = data(send("POST", "content/" + cid + "/comments?text=" + enc(text) + "&from=feed", token, null))
                .getAsJsonObject();
        String commentId = posted.get("id").getAsString();
        assertEquals(text, posted.getAsJsonObject("comment").get("text").getAsString());

        JsonArray comments = data(send("GET", "content/" + cid + "/comments?limit=50", null, null)).getAsJsonObject()
                .getAsJsonObject("comments").getAsJsonArray("items");
        JsonObject found = null;
        for (JsonElement c : comments) {
            if (c.getAsJsonObject().get("id").getAsString().equals(commentId)) {
                found = c.getAsJsonObject();
            }
        }
        assertNotNull("the posted comment is read back", found);
        assertEquals(text, found.get("text").getAsString());
        assertEquals("erin", found.getAsJsonObject("user").get("nick").getAsString());
        JsonObject content = data(send("GET", "content/" + cid, token, null)).getAsJsonObject();
        assertEquals(commentsBefore + 1, content.getAsJsonObject("num").get("comments").getAsInt());

        // a reply counts on its comment, and the author of the item hears of the comment
        send("POST", "content/" + cid + "/comments/" + commentId + "/replies?text=" + enc("a reply"), token, null);
        JsonArray replies = data(send("GET", "content/" + cid + "/comments/" + commentId + "/replies?limit=10", null, null))
                .getAsJsonObject().getAsJsonObject("replies").getAsJsonArray("items");
        assertEquals("a reply", replies.get(0).getAsJsonObject().get("text").getAsString());

        // a smile is counted once; a second one is refused
        JsonObject smiles = data(send("PUT", "content/" + cid + "/smiles?from=feed", token, null)).getAsJsonObject();
        assertEquals(content.getAsJsonObject("num").get("smiles").getAsInt() + 1, smiles.get("num_smiles").getAsInt());
        assertEquals(403, send("PUT", "content/" + cid + "/smiles?from=feed", token, null).statusCode());

        // an unknown token is the 401 "invalid_grant" on which the app signs out
        HttpResponse<String> stale = send("GET", "account", "not-a-token", null);
        assertEquals(401, stale.statusCode());
        assertEquals("invalid_grant", json(stale).getAsJsonObject().get("error").getAsString());
    }

    @Test
    public void chatMessageReachesTheChat() throws Exception {
        String token = signIn("alice@example.com", "alice-password");
        BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        WebSocket socket = http.newWebSocketBuilder()
                .header("Authorization", "Bearer " + token)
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
        try {
            socket.sendText("[1,\"co.milavia.chat.garlavel\",{\"authmethods\":[\"ticket\"],\"roles\":{}}]", true).get();
            assertEquals(2, next(frames).get(0).getAsInt()); // WELCOME

            socket.sendText("[48,1,{},\"co.milavia.chat.list_chats\",[500],{}]", true).get();
            JsonArray result = next(frames);
            assertEquals(50, result.get(0).getAsInt());
            String chatName = null;
            for (JsonElement chat : result.get(4).getAsJsonObject().getAsJsonArray("chats")) {
                if (chat.getAsJsonObject().get("type").getAsInt() == 1) {
                    chatName = chat.getAsJsonObject().get("name").getAsString();
                }
            }
            assertNotNull("alice has a direct chat", chatName);

            String topic = "co.milavia.chat.chat." + chatName;
            socket.sendText("[32,2,{},\"" + topic + "\"]", true).get();
            JsonArray subscribed = next(frames);
            assertEquals(33, subscribed.get(0).getAsInt());
            long subscription = subscribed.get(2).getAsLong();

            String text = "Hello from the test " + System.nanoTime();
            socket.sendText("[16,3,{\"acknowledge\":true,\"exclude_me\":false},\"" + topic + "\",[200,1,\"" + text + "\",{}],{}]", true).get();
            boolean acknowledged = false;
            boolean delivered = false;
            for (int i = 0; i < 2; i++) {
                JsonArray frame = next(frames);
                if (frame.get(0).getAsInt() == 17) {
                    acknowledged = frame.get(1).getAsLong() == 3;
                } else if (frame.get(0).getAsInt() == 36) {
                    assertEquals(subscription, frame.get(1).getAsLong());
                    delivered = text.equals(frame.get(5).getAsJsonObject().getAsJsonObject("message").get("text").getAsString());
                }
            }
            assertTrue("the publish is acknowledged", acknowledged);
            assertTrue("the message reaches the chat's subscribers", delivered);

            socket.sendText("[48,4,{},\"co.milavia.chat.list_messages\",[],{\"chat_name\":\"" + chatName
                    + "\",\"limit\":10,\"next\":" + Long.MAX_VALUE + "}]", true).get();
            JsonArray messages = next(frames).get(4).getAsJsonObject().getAsJsonArray("messages");
            assertEquals(text, messages.get(0).getAsJsonObject().get("text").getAsString());
            assertFalse(messages.get(0).getAsJsonObject().get("id").getAsString().isEmpty());
        } finally {
            socket.sendClose(WebSocket.NORMAL_CLOSURE, "done");
        }
    }

    private String signIn(String email, String password) throws Exception {
        HttpResponse<String> response = post("oauth/token", null, form("grant_type", "password", "username", email, "password", password));
        assertEquals(200, response.statusCode());
        return json(response).getAsJsonObject().get("access_token").getAsString();
    }

    private HttpResponse<String> post(String path, String token, String form) throws Exception {
        return send("POST", path, token, form);
    }

    private HttpResponse<String> send(String method, String path, String token, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path)).timeout(Duration.ofSeconds(10))
                .method(method, form == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(form));
        if (form != null) {
            request.header("Content-Type", "application/x-www-form-urlencoded");
        }
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonElement json(HttpResponse<String> response) {
        return JsonParser.parseString(response.body());
    }

    private static JsonElement data(HttpResponse<String> response) {
        assertEquals(response.body(), 200, response.statusCode());
        JsonObject envelope = json(response).getAsJsonObject();
        assertEquals(200, envelope.get("status").getAsInt());
        return envelope.get("data");
    }

    private static JsonArray next(BlockingQueue<String> frames) throws InterruptedException {
        String frame = frames.poll(5, TimeUnit.SECONDS);
        assertNotNull("a frame from the chat socket", frame);
        return JsonParser.parseString(frame).getAsJsonArray();
    }

    private static String form(String... pairs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            sb.append(i == 0 ? "" : "&").append(enc(pairs[i])).append('=').append(enc(pairs[i + 1]));
        }
        return sb.toString();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
