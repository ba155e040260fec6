/*
 * Drives EmailRegisterPresenter with a RecordingView that turns every view callback into a short
 * string in the shown list; the tests compare those sequences. StandInInteractor answers the nick
 * and e-mail checks from the TAKEN set and sends the registration itself to a BackendServer over
 * HTTP. The controller's observe() stream is subscribed in setUp, before the presenter exists, so
 * any registered AuthInfo or error it emits is caught. The main-thread scheduler is trampolined,
 * so every presenter reaction has happened by the time the calling method returns. A last test
 * checks the app's Retrofit sign-up call directly.
 */
package mobi.garlavel.social.auth.register.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import co.milavia.auth.entities.AuthInfo;
import co.milavia.auth.entities.RegisterError;
import co.milavia.auth.util.AuthHelper.AuthErrorType;
import co.milavia.auth.validation.FieldAvailability;
import co.milavia.auth.validation.RemoteSocialValueValidator;

import com.google.gson.Gson;

import garlavel.backend.BackendServer;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.social.auth.register.GarlaVelRegisterController;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Registering with e-mail: the form unlocks only when every field passes, a taken nick blocks it, the server's refusal is shown. */
@RunWith(RobolectricTestRunner.class)
public class EmailRegisterPresenterTest {
    private static final Set<String> TAKEN = Set.of("alice", "bob", "carol@example.com");

    /**
     * Filled in call order; assertions compare exact lists or check for single entries.
     */
    private final List<String> shown = new ArrayList<>();
    private final HttpClient http = HttpClient.newHttpClient();
    private BackendServer server;
    private EmailRegisterPresenter presenter;
    /**
     * Receives what the controller emits: one AuthInfo on success, a RegisterError on a refusal.
     */
    private TestObserver<AuthInfo> registered;

    @Before
    public void setUp() throws Exception {
        // Anything the presenter observes on the Android main thread runs at once on the test
        // thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0, 0);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GarlaVelRegisterController controller = new GarlaVelRegisterController();
        registered = controller.observe().test();
        presenter = new EmailRegisterPresenter(new RecordingView(), new StandInInteractor(), controller,
                activity.getLifecycle(), new RequestErrorConsumer(new Gson()), activity.getResources());
    }

    @After
    public void tearDown() {
        server.close();
        RxAndroidPlugins.reset();
    }

    /**
     * Fills the fields in a fixed order: e-mail, nick, password, confirmation, terms.
     */
    private void fillIn(String nick, String email) {
        presenter.onEmailChanged(email, true);
        presenter.onNickChanged(nick, true);
        presenter.onPasswordChanged("erin-pass1", true);
        // The same password twice, so the confirmation matches.
        presenter.onConfirmPasswordChanged("erin-pass1", "erin-pass1", true);
        presenter.onTermsAcceptanceChanged(true, false);
    }

    @Test
    public void aCompleteFormRegistersTheAccount() throws Exception {
        fillIn("erin", "erin@example.com");
        assertTrue(presenter.canStartRegister());

        presenter.startRegister(false);

        // Each field reports REMOTE_CHECK while its availability check runs and NONE once it
        // passes. The password has no remote check. "valid true" comes once every field has
        // passed, and startRegister then adds progress and success.
        assertEquals(List.of("email REMOTE_CHECK", "email NONE", "nick REMOTE_CHECK", "nick NONE", "password NONE",
                "valid true", "progress", "success"), shown);
        registered.assertValueCount(1).assertComplete();
        assertEquals("erin", registered.values().get(0).getNick());
        // Getting a token with the new credentials proves that the server created the account with
        // this password; "%40" is the encoded '@'.
        assertEquals(200, post("oauth/token", "grant_type=password&username=erin%40example.com&password=erin-pass1").statusCode());
    }

    @Test
    public void aTakenNickOrABadEmailKeepsRegistrationOff() {
        // "bob" is in TAKEN, giving BUSY; "erin@" fails the local check, giving INVALID.
        fillIn("bob", "erin@");
        assertTrue(shown.contains("nick BUSY"));
        assertTrue(shown.contains("email INVALID"));
        assertFalse("an e-mail that fails locally is not checked remotely", shown.contains("email REMOTE_CHECK"));

        // With an invalid form, startRegister shows no progress and the controller emits nothing.
        presenter.startRegister(false);
        assertFalse(presenter.canStartRegister());
        assertFalse(shown.contains("progress"));
        registered.assertNoValues().assertNoErrors();
    }

    @Test
    public void theServersRefusalIsShownAndEndsTheRegistration() {
        // The nick is 34 characters long, two more than the server's 32.
        String longNick = "erin_with_a_much_too_long_nickname";   // fine locally, the server takes at most 32
        fillIn(longNick, "erin@example.com");

        presenter.startRegister(true);

        // The error text comes from the server's response body; printing shown as the message
        // exposes the whole sequence if the assertion fails.
        assertTrue(shown.toString(), shown.contains("error A nick has 2 to 32 letters, digits, '_', '-' or '.'"));
        assertFalse(shown.contains("success"));
        registered.assertError(RegisterError.class);
    }

    /** The app's sign-up call sends the password in the body, not in the URL that server and proxy logs keep. */
    @Test
    public void theSignUpCallSendsThePasswordInTheBody() throws Exception {
        List<String> urls = new ArrayList<>();
        // Builds the app's Retrofit interface against the test server, with an interceptor that
        // records each request URL before passing the request on.
        mobi.garlavel.rest.retrofit.Retrofit.FunRestInterface api = new retrofit2.Retrofit.Builder().baseUrl(server.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    urls.add(chain.request().url().toString());
                    return chain.proceed(chain.request());
                }).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build().create(mobi.garlavel.rest.retrofit.Retrofit.FunRestInterface.class);

        // blockingFirst waits until the server answers the sign-up.
        api.register("email", "erin", "erin@example.com", "erin-pass1", null, null, null, false).blockingFirst();

        // The recorded URL, query included, must not contain the password.
        assertFalse(urls.toString(), urls.get(0).contains("erin-pass1"));
        assertEquals("the server took the password", 200,
                post("oauth/token", "grant_type=password&username=erin%40example.com&password=erin-pass1").statusCode());
    }

    /**
     * Sends a form-encoded POST; pathAndQuery may carry a query string of its own.
     */
    private HttpResponse<String> post(String pathAndQuery, String form) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + pathAndQuery))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** The nick and e-mail checks answer from a list of taken values; the registration itself goes to the server. */
    private class StandInInteractor implements IEmailRegisterInteractor {
        /**
         * isSocialValueValid gets the lookup as a lambda, so the availability answer comes from
         * TAKEN instead of the network.
         */
        private final RemoteSocialValueValidator validator = new RemoteSocialValueValidator();

        @Override
        public Observable<Object> checkEmail(String email) {
            // A value is available when TAKEN lacks it; e-mail and nick share the same set.
            return validator.isSocialValueValid(value -> Observable.just(new FieldAvailability(!TAKEN.contains(value))), email);
        }

        @Override
        public Observable<Object> checkNick(String nick) {
            return validator.isSocialValueValid(value -> Observable.just(new FieldAvailability(!TAKEN.contains(value))), nick);
        }

        @Override
        public Observable<AuthInfo> performRegister(AuthInfo authInfo, boolean isMailingAccepted) {
            return Observable.fromCallable(() -> {
                // Nick, e-mail and the mailing flag go in the query; the password goes only in the
                // form body.
                HttpResponse<String> response = post("users?reg_type=email&nick=" + enc(authInfo.getNick()) + "&email="
                        + enc(authInfo.getEmail()) + "&mailing=" + isMailingAccepted, "password=" + enc(authInfo.getPassword()));
                // A status other than 200 becomes Retrofit's HttpException carrying the JSON body,
                // the same type the Retrofit RxJava adapter raises for an HTTP error, so the
                // presenter's error handling sees the server's error body.
                if (response.statusCode() != 200) {
                    throw new HttpException(Response.error(response.statusCode(),
                            ResponseBody.create(MediaType.get("application/json"), response.body())));
                }
                // The same AuthInfo is returned, so the controller emits the nick that was filled
                // in.
                return authInfo;
            });
        }
    }

    private class RecordingView implements IEmailRegisterView {
        @Override
        public Consumer<FunCorpRestError> getVerificationErrorConsumer() {
            // Verification errors are recorded as the word alone, without their detail.
            return error -> shown.add("verification");
        }

        @Override
        public void onAuthInfoValidityChanged(boolean isValid) {
            shown.add("valid " + isValid);
        }

        @Override
        public void showEmailError(AuthErrorType errorType) {
            shown.add("email " + errorType);
        }

        @Override
        public void showNickError(AuthErrorType errorType) {
            shown.add("nick " + errorType);
        }

        @Override
        public void showPasswordError(AuthErrorType errorType) {
            shown.add("password " + errorType);
        }

        @Override
        public void showTermAccpetanceError(AuthErrorType errorType) {
            shown.add("terms " + errorType);
        }

        @Override
        public void showRegisterProgress() {
            shown.add("progress");
        }

        @Override
        public void showRegisterError(RegisterError registerError) {
            // Records the description, so tests can match the server's exact message.
            shown.add("error " + registerError.getErrorDescription());
        }

        @Override
        public void showSuccessRegister() {
            shown.add("success");
        }
    }
}
