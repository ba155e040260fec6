/*
 * Lets the user change the account email. The entered address is checked for format and for being
 * different from the current one, then sent to the server under the dialog.change_email task tag.
 * While the request is in flight the action stays disabled. On success the new email is stored in
 * the auth session and the screen finishes with RESULT_OK and a changed_email extra. On failure
 * the action is re-enabled. Back press cancels the pending request by that tag.
 */
package mobi.garlavel.profile.settings.common.editemail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gnext.x.R;

import app.analytics2.AnalyticsHub;
import mobi.garlavel.util.GarlaVelUtils;

import mobi.garlavel.profile.EmailActionActivity;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.retrofit.FailoverGarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.social.auth.AuthSessionManager;

public class EditEmailActivity extends EmailActionActivity {

    private String originalEmail;

    @Override
    protected int getHintMessageId() {
        return R.string.profile_settings_change_email_hint;
    }

    @Override
    protected void onActionClick() {
        // Two cases are rejected locally without any request: a malformed address, and one equal
        // to the email the screen was opened with.
        final String email = emailEditText.getText().toString();
        if (!GarlaVelUtils.isValidEmail(email)) {
            AnalyticsHub.getInstance().showNote(coordinatorLayout, R.string.profile_settings_set_email_wrong_format_error, 0);
        } else if (email.equals(originalEmail)) {
            AnalyticsHub.getInstance().showNote(coordinatorLayout, R.string.profile_settings_set_email_same_error_android, 0);
        } else {
            // The action stays disabled until the callback answers, so repeated taps cannot send
            // duplicate requests.
            setActionEnabled(false);
            GarlaVelRestRequest.Account.emailPutRequest(this, "dialog.change_email", email, new EmailChangeCallback(email));
        }
    }

    @Override
    protected boolean handleBackPress() {
        // Uses the same tag as the request in onActionClick, so leaving the screen drops a pending
        // change.
        getTaskManager().cancel("dialog.change_email");
        return super.handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as the baseline for the same-email check in onActionClick.
        originalEmail = getIntentEmail();
        setEmailMessage(getHintMessageId());
        setActionText(getString(R.string.general_save));
    }

    /**
     * The session copy is updated first, so the stored email already matches when the caller
     * receives the result.
     */
    private void returnChangedEmail(String email) {
        AuthSessionManager.getInstance().updateEmail(email);
        Intent intent = new Intent();
        intent.putExtra("changed_email", email);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Static nested class; the activity arrives with each call. It carries the submitted email, so
     * a success reports exactly what was sent rather than what the field holds now.
     */
    private static final class EmailChangeCallback extends FailoverGarlaVelRestCallback<Void, EditEmailActivity> {

        private String newEmail;

        private EmailChangeCallback(String newEmail) {
            this.newEmail = newEmail;
        }

        @Override
        public void onErrorResponse(EditEmailActivity activity, int code, FunCorpRestError error) {
            // Code 403 is shown as the address already being in use. Every other code goes to the
            // default failover handling.
            if (code == 403) {
                AnalyticsHub.getInstance().showNoteWithType(activity.coordinatorLayout, R.string.profile_settings_set_email_already_use_error_android, AnalyticsHub.ErrorType.DATA_ERROR, 0);
            } else {
                super.onErrorResponse(activity, code, error);
            }
            activity.setActionEnabled(true);
        }

        @Override
        public void onSuccessResponse(EditEmailActivity activity, int code, RestResponse<Void> response) {
            super.onSuccessResponse(activity, code, response);
            activity.setActionEnabled(true);
            activity.returnChangedEmail(newEmail);
        }
    }
}
