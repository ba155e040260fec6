/*
 * Starts EmailVerificationActivity from Navigator's intent for "comment", waits for its fragment
 * by tag, and drives its two outcomes: changing the address and confirming it. The change test
 * checks the server itself, polling the account request until it returns the new address. With
 * NAME_ASCENDING, aConfirmedAddressClosesTheVerification runs before
 * theVerificationChangesTheAddressOnTheServer, because "a" sorts before "t".
 */
package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gnext.x.R;

import mobi.garlavel.app.Navigator;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.social.auth.email.verification.ChangeEmailFragment;
import mobi.garlavel.social.auth.email.verification.EmailVerificationActivity;
import mobi.garlavel.social.auth.email.verification.EmailVerificationFragment;
import mobi.garlavel.view.MultifunctionalEditText;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The e-mail verification (Navigator's intent, asked before commenting) shows its screen; its "change e-mail" opens
 * the change of address, whose new address reaches the stand-in.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // the change of address last: carol signs in by her first address
public class EmailVerificationTest extends StartedApp {

    @Test
    public void theVerificationChangesTheAddressOnTheServer() throws Exception {
        // The "comment" reason is why the title asserted below is the add-comment title.
        EmailVerificationActivity activity = Robolectric.buildActivity(EmailVerificationActivity.class,
                Navigator.navigateToEmailVerification(RuntimeEnvironment.getApplication(), "comment")).setup().get();
        // shownVerification fails the test itself if the screen never appears, so the view is
        // non-null here.
        View verification = shownVerification(activity);
        assertEquals(activity.getString(R.string.email_verification_add_comment_title),
                ((TextView) verification.findViewById(R.id.confirmEmailTitle)).getText().toString());
        verification.findViewById(R.id.changeEmailButton).performClick();

        View change = null;
        for (int i = 0; i < 50 && change == null; i++) {
            StartTest.idle();
            // Only a resumed fragment's view counts, so the address field exists and takes text
            // when it is set.
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(ChangeEmailFragment.TAG);
            change = shown != null && shown.isResumed() ? shown.getView() : null;
        }
        assertTrue("the change of address shows", change != null);
        ((MultifunctionalEditText) change.findViewById(R.id.confirmEmail)).setText("carol.new@example.com");
        // The confirm button sends the new address; nothing is asserted until the server reports
        // it.
        change.findViewById(R.id.emailConfirmButton).performClick();

        String email = null;
        for (int i = 0; i < 50 && !"carol.new@example.com".equals(email); i++) {
            StartTest.idle();
            // blockingFirst waits for the account request's first result; the email is read again
            // on each pass until it matches or 50 passes end.
            email = GarlaVelRestRequestRx.Account.INSTANCE.get().blockingFirst().data.email;
        }
        assertEquals("the server keeps carol's new address", "carol.new@example.com", email);
    }

    @Test
    public void aConfirmedAddressClosesTheVerification() throws Exception {
        EmailVerificationActivity activity = Robolectric.buildActivity(EmailVerificationActivity.class,
                Navigator.navigateToEmailVerification(RuntimeEnvironment.getApplication(), "comment")).setup().get();
        View verification = shownVerification(activity);
        // Confirms the address as it stands, with no change, so the activity should end with a
        // result.
        verification.findViewById(R.id.emailConfirmButton).performClick();

        // The shadow exposes the result code the activity set; the loop waits until it is
        // RESULT_OK.
        for (int i = 0; i < 50 && shadowOf(activity).getResultCode() != Activity.RESULT_OK; i++) {
            StartTest.idle();
        }
        assertEquals("the confirmed address is the verification's result", Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Unlike the change-of-address wait, this does not require the fragment to be resumed; any
     * view of the fragment found by TAG is enough.
     */
    private static View shownVerification(EmailVerificationActivity activity) throws Exception {
        View verification = null;
        for (int i = 0; i < 50 && verification == null; i++) {
            StartTest.idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(EmailVerificationFragment.TAG);
            verification = shown != null ? shown.getView() : null;
        }
        assertTrue("the verification screen shows", verification != null);
        return verification;
    }
}
