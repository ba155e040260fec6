package mobi.garlavel.social.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gnext.x.R;

import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.social.auth.login.ab.NewFragmentLoginView;
import mobi.garlavel.social.auth.login.email.reset.EmailPasswordResetActivity;
import mobi.garlavel.start.StartTest;
import mobi.garlavel.start.StartedApp;
import mobi.garlavel.view.MultifunctionalEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The e-mail sign-in as AuthActivity shows it over the started app (AuthScreenManager's intent): its login page signs in with an account of
 * the stand-in and closes with its result, and its "Forgot password?" opens the reset, which the stand-in answers. Back on its register
 * page returns to the login page, and Back there closes it. After a rebuild, its "Sign up" still shows the register page.
 */
public class EmailAuthTest extends StartedApp {

    @Test
    public void theLoginPageSignsIn() throws Exception {
        AuthActivity auth = loginPage("alice@example.com");
        auth.findViewById(R.id.loginButton).performClick();
        assertAliceSignsIn(auth);
        assertEquals("with its result", Activity.RESULT_OK, shadowOf(auth).getResultCode());
    }

    @Test
    public void theResetReachesTheServer() throws Exception {
        AuthActivity auth = loginPage("alice@example.com");
        auth.findViewById(R.id.forgotPassword).performClick();
        Intent next = nextStarted(auth);
        assertNotNull("the reset opens", next);
        EmailPasswordResetActivity reset = Robolectric.buildActivity(EmailPasswordResetActivity.class, next).setup().get();
        MultifunctionalEditText email = reset.findViewById(R.id.email);
        assertEquals("it takes the typed address", "alice@example.com", email.getText().toString());
        email.setText("zed@example.com");
        resetWith(reset);
        assertFalse("the stand-in has no such account: the reset stays", reset.isFinishing());
        email.setText("alice@example.com");
        resetWith(reset);
        assertTrue("the stand-in sent alice's reset: the screen closes", reset.isFinishing());
    }

    /** A login asked for after the captcha starts once the address becomes valid, and signs in with that address. */
    @Test
    public void theLoginAfterTheCaptchaTakesTheNewAddress() throws Exception {
        AuthActivity auth = loginPage("alice@example.com");
        MultifunctionalEditText email = auth.findViewById(R.id.usernameLayout);
        email.setText("alice");
        for (int i = 0; i < 10; i++) StartTest.idle();
        Fragment home = auth.getSupportFragmentManager().findFragmentByTag("NewAuthHomeFragment");
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof NewFragmentLoginView) ((NewFragmentLoginView) page).getLoginPresenter().onLoginAfterCaptcha();
        }
        email.setText("alice@example.com");
        assertAliceSignsIn(auth);
    }

    private static void assertAliceSignsIn(AuthActivity auth) throws Exception {
        String nick = null;
        for (int i = 0; i < 100 && !("alice".equals(nick) && auth.isFinishing()); i++) {
            StartTest.idle();
            nick = AuthSessionManager.getSession().getUserInfo().nick;
        }
        assertEquals("the session is alice's", "alice", nick);
        assertTrue("the sign-in closes", auth.isFinishing());
    }

    /** Back on the register page (the login page's "Sign up") returns to the login page; Back there closes the sign-in. */
    @Test
    public void backLeavesTheRegisterPageThenTheSignIn() throws Exception {
        AuthActivity auth = loginPage("alice@example.com");
        ViewPager pager = auth.findViewById(R.id.viewPager);
        int login = pager.getCurrentItem();
        signUp(auth);
        assertNotEquals("Sign up shows the register page", login, pager.getCurrentItem());

        auth.onBackPressed();
        StartTest.idle();
        assertEquals("Back returns to the login page", login, pager.getCurrentItem());
        assertTrue(auth.findViewById(R.id.loginButton).isShown());
        auth.onBackPressed();
        StartTest.idle();
        assertTrue("Back on the login page closes the sign-in", auth.isFinishing());
    }

    /** After a rebuild (recreate) the login page's "Sign up" still shows the register page: the restored pages get the navigator. */
    @Test
    public void signUpWorksAfterARebuild() throws Exception {
        ActivityController<AuthActivity> c = Robolectric.buildActivity(AuthActivity.class, AuthActivity.createAuthIntent(
                Robolectric.buildActivity(MenuActivity.class, started()).setup().get(), "profile")).setup();
        for (int i = 0; i < 50 && c.get().findViewById(R.id.loginButton) == null; i++) StartTest.idle();
        c.recreate();
        for (int i = 0; i < 50 && c.get().findViewById(R.id.loginButton) == null; i++) StartTest.idle();
        ViewPager pager = c.get().findViewById(R.id.viewPager);
        int login = pager.getCurrentItem();
        signUp(c.get());
        assertNotEquals("Sign up shows the register page", login, pager.getCurrentItem());
    }

    /** "Sign up" on the login page. */
    private static void signUp(AuthActivity auth) throws InterruptedException {
        Fragment home = auth.getSupportFragmentManager().findFragmentByTag("NewAuthHomeFragment");
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof NewFragmentLoginView) page.requireView().findViewById(R.id.signUpButton).performClick();
        }
        StartTest.idle();
    }

    /** AuthActivity on its login page, with this address and alice's password typed in and taken (Log in enabled). */
    private static AuthActivity loginPage(String address) throws InterruptedException {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, started()).setup().get();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, AuthActivity.createAuthIntent(menu, "profile")).setup().get();
        for (int i = 0; i < 50 && auth.findViewById(R.id.loginButton) == null; i++) StartTest.idle();
        View login = auth.findViewById(R.id.loginButton);
        assertNotNull("the login page shows", login);
        ((MultifunctionalEditText) auth.findViewById(R.id.usernameLayout)).setText(address);
        ((MultifunctionalEditText) auth.findViewById(R.id.passwordLayout)).setText("alice-password");
        for (int i = 0; i < 50 && !login.isEnabled(); i++) StartTest.idle();
        assertTrue("the login page takes the address and password", login.isEnabled());
        return auth;
    }

    private static void resetWith(EmailPasswordResetActivity reset) throws InterruptedException {
        View action = reset.findViewById(R.id.action_view);
        for (int i = 0; i < 50 && !action.isEnabled(); i++) StartTest.idle();
        action.performClick();
        for (int i = 0; i < 30 && !reset.isFinishing(); i++) StartTest.idle();
    }
}
