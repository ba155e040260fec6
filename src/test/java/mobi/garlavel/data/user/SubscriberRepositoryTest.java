package mobi.garlavel.data.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import garlavel.backend.BackendServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.Map;

import mobi.garlavel.data.dao.UserDao;
import mobi.garlavel.data.entity_new.UserEntity;
import mobi.garlavel.data.user.mergers.UserMerger;
import mobi.garlavel.domain.mappers.SubscriberMapper;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.retrofit.RestResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Subscribing keeps the user in the cache; a later, thinner copy of that user updates it without losing what it lacks. */
@RunWith(RobolectricTestRunner.class)
public class SubscriberRepositoryTest {
    private final Map<String, UserEntity> rows = new HashMap<>();
    private final SubscriberRepository repository = new SubscriberRepository(new SubscriberMapper(), new UserMerger(), new UserDao() {
        @Override
        public UserEntity fetchSubscriberEntity(String userId) {
            return rows.get(userId);
        }

        @Override
        public void insertSubscribeEntity(UserEntity user) {
            rows.put(user.getUserId(), user);
        }

        @Override
        public void deleteSubscriberById(String userId) {
            rows.remove(userId);
        }
    });

    @Test
    public void aSubscribedUserIsCachedAndLaterCopiesMergeIntoIt() throws Exception {
        User dave;
        try (BackendServer server = BackendServer.start(0, 0)) {
            String daveToken = signIn(server, "dave");
            send(server, "PUT", "account/about?about=Cooks%20a%20lot", daveToken);
            String carolToken = signIn(server, "carol");
            dave = profile(server, "users/by_nick/dave", carolToken);
            assertEquals(200, send(server, "PUT", "users/" + dave.id + "/subscribers", carolToken).statusCode());
            dave = profile(server, "users/by_nick/dave", carolToken);
        }
        assertTrue(dave.is_in_subscriptions);
        repository.save(dave, dave.id);

        User mention = new Gson().fromJson("{\"nick\":\"dave_the_cook\"}", User.class);
        repository.save(mention, dave.id);

        User cached = repository.fetch(dave.id);
        assertEquals(dave.id, cached.id);
        assertEquals("dave_the_cook", cached.nick);
        assertEquals("Cooks a lot", cached.about);

        repository.delete(dave.id);
        assertNull(repository.fetch(dave.id));
        assertNull(repository.fetch(null));
    }

    private static String signIn(BackendServer server, String nick) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "oauth/token"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&username=" + nick + "%40example.com&password=" + nick + "-password"))
                .build(), HttpResponse.BodyHandlers.ofString());
        return new Gson().fromJson(response.body(), Map.class).get("access_token").toString();
    }

    private static HttpResponse<String> send(BackendServer server, String method, String path, String token) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Authorization", "Bearer " + token).method(method, HttpRequest.BodyPublishers.noBody()).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private static User profile(BackendServer server, String path, String token) throws Exception {
        RestResponse<User> response = new Gson().fromJson(send(server, "GET", path, token).body(),
                new TypeToken<RestResponse<User>>() { }.getType());
        return response.getData();
    }
}
