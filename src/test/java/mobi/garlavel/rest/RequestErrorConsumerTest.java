/*
 * Checks how RequestErrorConsumer sorts failures among its five handlers: auth, rest,
 * verification, net and general. Real HTTP failures come from a Retrofit client pointed at a local
 * BackendServer. A connection failure comes from calling that client after the server is closed,
 * and the captcha case comes from a hand-built 422 response. Every handler appends a short label
 * to handled, so each test compares the whole ordered list of dispatches.
 */
package mobi.garlavel.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.milavia.bricks.nets.NetError;

import com.google.gson.Gson;

import garlavel.backend.BackendServer;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.retrofit.RestErrorHelper;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/** A failed request reaches the handler for its kind: sign-in lost, a server refusal, no connection, a captcha. */
@RunWith(RobolectricTestRunner.class)
public class RequestErrorConsumerTest {
    /**
     * A minimal Retrofit interface whose two calls are used only to provoke a 401 and a 404 from
     * the server.
     */
    interface Api {
        @GET("account")
        Observable<Object> account(@Header("Authorization") String authorization);

        @GET("content/{cid}")
        Observable<Object> content(@Path("cid") String cid);
    }

    private final List<String> handled = new ArrayList<>();
    private final RequestErrorConsumer consumer = new RequestErrorConsumer(new Gson());
    private BackendServer server;
    private Api api;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0, 0);
        api = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Api.class);
        // Each label holds the handler's kind plus the fields that tell cases apart, so a failure
        // routed to the wrong handler breaks the list comparison.
        consumer.setAuthErrorConsumer(error -> handled.add("auth " + error.status + " " + error.error));
        consumer.setRestErrorConsumer(error -> handled.add("rest " + error.status + " " + error.error));
        consumer.setVerificationErrorConsumer(error -> handled.add("verification " + RestErrorHelper.getVerificationUrl(error)));
        // The net handler's argument carries the failure as its cause, and the label records
        // whether that cause is an IOException.
        consumer.setNetErrorConsumer(error -> handled.add("net " + (error.getCause() instanceof IOException)));
        consumer.setGeneralErrorConsumer(error -> handled.add("general " + error.getMessage()));
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void eachFailureReachesTheHandlerOfItsKind() throws Exception {
        consumer.accept(failure(api.account("Bearer stale-token")));
        consumer.accept(failure(api.content("no-such-post")));
        // Closing the server mid-test makes the next call fail with an IOException instead of an
        // HTTP error.
        server.close();
        Throwable offline = failure(api.content("no-such-post"));
        assertTrue(offline instanceof IOException);
        consumer.accept(offline);
        consumer.accept(new IllegalStateException("broken"));

        assertEquals(List.of("auth 401 invalid_grant", "rest 404 not_found", "net true", "general broken"), handled);
    }

    @Test
    public void aCaptchaRequestCarriesThePageToOpen() throws Exception {
        // The HttpException's JSON body is parsed into a rest error with status 422, which
        // RestErrorHelper treats as a verification failure.
        FunCorpRestError error = consumer.tryConvertToRestError(captcha()).getFunCorpRestError();
        assertEquals(422, error.status);
        assertTrue(RestErrorHelper.isFailureVerification(error));

        consumer.accept(captcha());
        // A ready NetError reaches the net handler too, and its ConnectException cause counts as
        // an IOException.
        consumer.accept(new NetError(new ConnectException("refused")));
        assertEquals(List.of("verification https://example.com/captcha", "net true"), handled);
    }

    private static HttpException captcha() {
        return new HttpException(Response.error(422, ResponseBody.create(MediaType.get("application/json"),
                "{\"error\":\"need_verification\",\"data\":{\"url\":\"https://example.com/captcha\"}}")));
    }

    private static Throwable failure(Observable<Object> request) {
        // Subscribes, waits up to ten seconds for the call to end and returns its first error. A
        // call that succeeds leaves the list empty, so get(0) throws.
        return request.test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);
    }
}
