/*
 * Signs in through EmailLoginInteractor with a token source supplied as a lambda, so each test
 * chooses what the source answers. In the first test, the lambda posts the typed e-mail and
 * password to the BackendServer's oauth/token endpoint and returns the real token. The test then
 * calls the account endpoint with that token to check that it belongs to the right account. In the
 * second test, the lambda returns fixed tokens, and the interactor must end the login with a
 * LoginError. setUp starts a new server and trampolines the io scheduler, and tearDown closes the
 * server and undoes the scheduler change.
 */
package mobi.garlavel.social.auth.login.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import co.milavia.auth.entities.AuthInfo;
import co.milavia.auth.entities.LoginError;
import co.milavia.auth.entities.LoginResult;
import co.milavia.auth.login.LoginCredentials;
import co.milavia.auth.rest.content.AccessToken;
import co.milavia.auth.type.AuthSystem;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import garlavel.backend.BackendServer;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Signing in with e-mail and password: the typed credentials get the account's token; a token that can't be used is refused. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginInteractorTest {
    /**
     * One client, used both by requestToken and by the account check that follows a login.
     */
    private final HttpClient http = HttpClient.newHttpClient();
    /**
     * Holds each AuthSystem the interactor passes to the token source, so a test can check that
     * exactly one request was made and that it was for EMAIL.
     */
    private final List<AuthSystem> requestedSystems = new ArrayList<>();
    /**
     * Started in setUp and closed in tearDown, so each test runs against its own server.
     */
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Work that the interactor puts on Schedulers.io() runs on the calling thread instead, so
        // the TestObserver has every event before the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0, 0);
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.close();
        // Undoes the io scheduler override so it does not reach later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void theTypedCredentialsGetTheAccountsToken() throws Exception {
        // The lambda records the requested system and makes the HTTP call only when the interactor
        // subscribes, because fromCallable runs its callable at subscription.
        EmailLoginInteractor interactor = new EmailLoginInteractor(context, (ctx, system, credentials) -> {
            requestedSystems.add(system);
            return Observable.fromCallable(() -> requestToken(credentials));
        });
        AuthInfo info = new AuthInfo(AuthSystem.EMAIL);
        info.setEmail("carol@example.com");
        info.setPassword("carol-password");

        TestObserver<LoginResult> login = interactor.performLogin(info).test();

        // A successful login emits one LoginResult and then completes.
        login.assertNoErrors().assertComplete().assertValueCount(1);
        LoginResult result = login.values().get(0);
        assertEquals(List.of(AuthSystem.EMAIL), requestedSystems);
        assertEquals(AuthSystem.EMAIL, result.getAuthSystem());
        // Sends the returned token as a Bearer header; the account answers with nick "carol" only
        // if the token came from carol's credentials.
        HttpResponse<String> account = http.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "account"))
                .header("Authorization", "Bearer " + result.getAccessToken().getAccessToken()).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals("carol", JsonParser.parseString(account.body()).getAsJsonObject().getAsJsonObject("data").get("nick").getAsString());
    }

    @Test
    public void anEmptyOrExpiredTokenEndsTheLoginWithAnError() {
        // Two cases: an empty token string with 3600 as its second value, and a non-empty token
        // with 0 as its second value. Both must fail with the same message.
        for (AccessToken token : List.of(new AccessToken("", 3600), new AccessToken("t0k3n", 0))) {
            // This source ignores the credentials, so the AuthInfo below needs no e-mail or
            // password.
            EmailLoginInteractor interactor = new EmailLoginInteractor(context, (ctx, system, credentials) -> Observable.just(token));
            AuthInfo info = new AuthInfo(AuthSystem.EMAIL);

            TestObserver<LoginResult> login = interactor.performLogin(info).test();

            login.assertNoValues().assertError(LoginError.class);
            assertEquals("The server sent no access token. Please try again.", login.errors().get(0).getMessage());
        }
    }

    private AccessToken requestToken(LoginCredentials credentials) throws Exception {
        String form = "grant_type=password&username=" + URLEncoder.encode(credentials.getEmail(), StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(credentials.getPassword(), StandardCharsets.UTF_8);
        HttpResponse<String> response = http.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "oauth/token"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        // On a status other than 200, the server's body becomes the failure message.
        assertTrue(response.body(), response.statusCode() == 200);
        // Gson fills AccessToken's fields from the JSON body.
        return new Gson().fromJson(response.body(), AccessToken.class);
    }
}
