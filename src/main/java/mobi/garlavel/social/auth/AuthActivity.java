package mobi.garlavel.social.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import co.milavia.auth.social.token.SocialTokenProvider;
import mobi.garlavel.R;
import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.social.auth.anlytics.AuthReasonUtils;
import mobi.garlavel.social.auth.home.ab.RealAuthResultController;

/**
 * The sign-in screen. It opens the auth home, and its fragments do the login or registration.
 * The reason the screen was opened is kept in the intent for analytics, and the caller's callback
 * params are handed back with the result (see RealAuthResultController).
 */
public class AuthActivity extends GarlaVelActivity {

    public static final String INTENT_CALLBACK_PARAMS = "mobi.garlavel.social.auth.AuthActivity.INTENT_CALLBACK_PARAMS";
    public static final String AUTH_REASON = "mobi.garlavel.social.auth.AuthActivity.AUTH_REASON";

    private static final String HOME_SCREEN_KEY = "NewAuthHomeFragment";

    @Inject
    RootNavigationController rootNavigationController;

    @Inject
    SocialTokenProvider socialTokenProvider;

    @Inject
    InnerAnalytic innerAnalytic;

    @Inject
    RealAuthResultController authResultController;

    public static Intent createIntent(@NonNull Context context, @NonNull String reason) {
        return new Intent(context, AuthActivity.class).putExtra(AUTH_REASON, reason);
    }

    public static Intent createAuthIntent(@NonNull Context context, @NonNull String reason) {
        return createAuthIntent(context, reason, null);
    }

    /**
     * The callback params come back as the extras of the result intent.
     */
    public static Intent createAuthIntent(@NonNull Context context, @NonNull String reason, @Nullable Bundle callbackParams) {
        Intent intent = createIntent(context, reason);
        if (callbackParams != null) {
            intent.putExtra(INTENT_CALLBACK_PARAMS, callbackParams);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wizard);
        authResultController.attach();

        // The home screen is opened and the screen counted as viewed only on first creation.
        if (savedInstanceState == null) {
            innerAnalytic.innerEvents().trackRegistrationViewed(AuthReasonUtils.INSTANCE.getReasonFromIntent(getIntent()));
            rootNavigationController.navigateTo(HOME_SCREEN_KEY);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The front screen goes first (the auth home's sign-up page returns to the log-in page); otherwise the router
     * leaves the screen, and from the home screen (the first back stack entry) the activity.
     */
    @Override
    public void onBackPressed() {
        if (frontFragmentHandledBackPress()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            innerAnalytic.innerEvents().trackRegistrationClosed(AuthReasonUtils.INSTANCE.getReasonFromIntent(getIntent()));
        }
        rootNavigationController.exit();
    }

    @Override
    protected void onDestroy() {
        authResultController.detach();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        rootNavigationController.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        rootNavigationController.resume();
    }
}
