package mobi.garlavel.social.auth.login.email;

import static org.junit.Assert.assertEquals;

import co.milavia.auth.entities.AuthInfo;
import co.milavia.auth.entities.LoginError;
import co.milavia.auth.entities.LoginResult;
import co.milavia.auth.rest.content.AccessToken;
import co.milavia.auth.type.AuthSystem;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.injection.email.EmailLoginTokenFunction;
import mobi.garlavel.social.auth.login.util.CommonLoginActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in with e-mail and password: the typed credentials get the account's token; a token that can't be used is refused. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginInteractorTest {
    private BackendServer server;
    private AppGraph graph;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0, 0);
        graph = new AppGraph(server);
    }

    @After
    public void tearDown() {
        server.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theTypedCredentialsGetTheAccountsToken() throws Exception {
        // as EmailLoginModule makes it for the login screen: the token request is the app's GarlaVelOAuthRequest
        EmailLoginInteractor interactor = new EmailLoginInteractor(graph.app, new EmailLoginTokenFunction(graph.get("garlaVelOAuthRequestProvider")));
        AuthInfo info = new AuthInfo(AuthSystem.EMAIL);
        info.setEmail("carol@example.com");
        info.setPassword("carol-password");

        TestObserver<LoginResult> login = interactor.performLogin(info).test();

        login.assertNoErrors().assertComplete().assertValueCount(1);
        LoginResult result = login.values().get(0);
        assertEquals(AuthSystem.EMAIL, result.getAuthSystem());
        // the app then reads the account with that token
        AuthSessionManager sessions = graph.component.getAuthSessionManager();
        CommonLoginActions.INSTANCE.setAuthInfo(sessions, result.getAccessToken(), AuthSystem.EMAIL);
        LoginResult account = CommonLoginActions.INSTANCE.getAccount(sessions, AuthSystem.EMAIL, result.getAccessToken()).blockingFirst();
        assertEquals("carol", account.getUser().getName());
    }

    @Test
    public void anEmptyOrExpiredTokenEndsTheLoginWithAnError() {
        for (AccessToken token : List.of(new AccessToken("", 3600), new AccessToken("t0k3n", 0))) {
            EmailLoginInteractor interactor = new EmailLoginInteractor(graph.app, (ctx, system, credentials) -> Observable.just(token));
            AuthInfo info = new AuthInfo(AuthSystem.EMAIL);

            TestObserver<LoginResult> login = interactor.performLogin(info).test();

            login.assertNoValues().assertError(LoginError.class);
            assertEquals("The server sent no access token. Please try again.", login.errors().get(0).getMessage());
        }
    }
}
