/*
 * Lets the user request a password-reset email for the address typed in the inherited email field.
 * Tapping the action records an analytics event carrying the screen it was opened from, then sends
 * a reset_password request; on success a notification is shown and the screen finishes. onCreate
 * restores the email text, sets the hint and button label, and reads the opening source from the
 * intent.
 */
package mobi.garlavel.social.auth.login.email.reset;

import android.os.Bundle;

import javax.inject.Inject;

import com.gnext.x.R;

import mobi.garlavel.profile.EmailActionActivity;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;

import app.analytics2.AnalyticsHub;

import stats.StatsStore;

import mobi.garlavel.profile.settings.analytics.PasswordResetAnalyticsManager;

public class EmailPasswordResetActivity extends EmailActionActivity {

    @Inject
    PasswordResetAnalyticsManager analytics;

    /**
     * Only the success path is overridden: the parent's handling runs first, then the notification
     * and finish; other outcomes use the parent callback's behaviour.
     */
    private final GarlaVelRestCallback<Void, EmailPasswordResetActivity> resetCallback = new FailoverGarlaVelRestCallback<Void, EmailPasswordResetActivity>() {
        @Override
        public void onSuccessResponse(EmailPasswordResetActivity restCaller, int taskId, RestResponse<Void> response) {
            super.onSuccessResponse(restCaller, taskId, response);
            StatsStore statsStore = AnalyticsHub.getStatsStore();
            statsStore.showNotification(getApplicationContext(), R.string.profile_settings_reset_password_notification);
            finish();
        }
    };

    private String openingFrom = "";

    @Override
    protected int getHintMessageId() {
        return R.string.profile_settings_reset_password_dialog_description;
    }

    @Override
    protected void onActionClick() {
        requestPasswordReset();
    }

    public void requestPasswordReset() {
        analytics.trackPasswordResetTapped("", openingFrom);
        GarlaVelRestRequest.Account.passwordChangeRequest(this, "reset_password", emailEditText.getText().toString(), resetCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreEmailText();
        setEmailMessage(getHintMessageId());
        // Replaces the empty default; getStringExtra yields null when the intent carries no such
        // extra.
        openingFrom = getIntent().getStringExtra("SETTINGS_OPENING_FROM_EXTRA");
        setActionText(getString(R.string.profile_settings_reset_password_btn));
    }
}
