package mobi.garlavel.social.auth.register.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import co.milavia.auth.entities.AuthInfo;
import co.milavia.auth.entities.RegisterError;
import co.milavia.auth.util.AuthHelper.AuthErrorType;
import co.milavia.auth.validation.RemoteSocialValueValidator;

import garlavel.backend.AppGraph;
import garlavel.backend.BackendServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.social.auth.injection.email.EmailRegisterModule;
import mobi.garlavel.social.auth.register.GarlaVelRegisterController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registering with e-mail: the form unlocks only when every field passes, a taken nick blocks it, the server's refusal is shown. */
@RunWith(RobolectricTestRunner.class)
public class EmailRegisterPresenterTest {
    private final List<String> shown = new ArrayList<>();
    private BackendServer server;
    private AppGraph graph;
    private IEmailRegisterPresenter presenter;
    private TestObserver<AuthInfo> registered;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0, 0);
        graph = new AppGraph(server);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GarlaVelRegisterController controller = new GarlaVelRegisterController();
        registered = controller.observe().test();
        // as the register screen's graph (EmailRegisterModule) makes them: the checks and the registration are the app's requests
        RecordingView view = new RecordingView();
        EmailRegisterModule module = new EmailRegisterModule(view, activity.getLifecycle());
        IEmailRegisterInteractor interactor = module.provideEmailLoginModel(graph.component.getAuthSessionManager(), new RemoteSocialValueValidator());
        presenter = module.provideEmailLoginPresenter(view, interactor, controller, new RequestErrorConsumer(graph.component.getGson()), activity);
    }

    @After
    public void tearDown() {
        server.close();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private void fillIn(String nick, String email) {
        presenter.onEmailChanged(email, true);
        presenter.onNickChanged(nick, true);
        presenter.onPasswordChanged("erin-pass1", true);
        presenter.onConfirmPasswordChanged("erin-pass1", "erin-pass1", true);
        presenter.onTermsAcceptanceChanged(true, false);
    }

    @Test
    public void aCompleteFormRegistersTheAccount() throws Exception {
        fillIn("erin", "erin@example.com");
        assertTrue(presenter.canStartRegister());

        presenter.startRegister(false);

        assertEquals(List.of("email REMOTE_CHECK", "email NONE", "nick REMOTE_CHECK", "nick NONE", "password NONE",
                "valid true", "progress", "success"), shown);
        registered.assertValueCount(1).assertComplete();
        assertEquals("erin", registered.values().get(0).getNick());
        graph.signIn("erin@example.com", "erin-pass1");   // the new account signs in
        assertEquals("erin", GarlaVelRestRequestRx.Account.INSTANCE.get().blockingFirst().getData().nick);
    }

    @Test
    public void aTakenNickOrABadEmailKeepsRegistrationOff() {
        fillIn("bob", "erin@");
        assertTrue(shown.toString(), shown.contains("nick BUSY"));
        assertTrue(shown.contains("email INVALID"));
        assertFalse("an e-mail that fails locally is not checked remotely", shown.contains("email REMOTE_CHECK"));

        presenter.startRegister(false);
        assertFalse(presenter.canStartRegister());
        assertFalse(shown.contains("progress"));
        registered.assertNoValues().assertNoErrors();
    }

    @Test
    public void theServersRefusalIsShownAndEndsTheRegistration() {
        String longNick = "erin_with_a_much_too_long_nickname";   // fine locally, the server takes at most 32
        fillIn(longNick, "erin@example.com");

        presenter.startRegister(true);

        assertTrue(shown.toString(), shown.contains("error A nick has 2 to 32 letters, digits, '_', '-' or '.'"));
        assertFalse(shown.contains("success"));
        registered.assertError(RegisterError.class);
    }

    private class RecordingView implements IEmailRegisterView {
        @Override
        public Consumer<FunCorpRestError> getVerificationErrorConsumer() {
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
            shown.add("error " + registerError.getErrorDescription());
        }

        @Override
        public void showSuccessRegister() {
            shown.add("success");
        }
    }
}
