/*
 * Keeps the chosen claim and kind of ad issue in two fields, which setClaim and setClaimSubtype
 * update together with their text views. Every change, including each edit of the description,
 * ends in updateActionState, which turns the send action on or off. onActionClick checks the email
 * again, builds the subject and the ticket text and hands them to a mail app through
 * ACTION_SENDTO. The activity finishes only when a mail app was started.
 */
package mobi.garlavel.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.analytics2.AnalyticsHub;
import appinfo.AppInfo;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import mobi.garlavel.R;
import mobi.garlavel.ads.report.AdReportParcelableData;
import mobi.garlavel.profile.EmailActionActivity;

/**
 * The support form: the user picks a type of claim (and, for ad issues, the kind of issue),
 * describes the problem and gives an email to be answered at. Send writes the ticket from the
 * template into a mail to the support address and returns RESULT_OK; leaving without sending
 * returns RESULT_CANCELED. Started with the action "ads_issue" and a list under "ADS_REPORT_DATA"
 * (see AdReportManager), the form opens on the ad-issue claim and adds the reported ads to the
 * ticket.
 */
public class FeedbackActivity extends EmailActionActivity {

    /**
     * Matched against the launching intent's action in onCreate to open the form on the ad-issue
     * claim.
     */
    public static final String ACTION_ADS_ISSUE = "ads_issue";
    public static final String EXTRA_ADS_REPORT_DATA = "ADS_REPORT_DATA";

    /**
     * The kind-of-issue row, mSubtypeClaimLayout, is shown only while the claim is the ad-issue
     * one.
     */
    TextView mClaimEdit;
    View mSubtypeClaimLayout;
    TextView mSubtypeClaimEdit;
    EditText mDescriptionEdit;

    /**
     * These are the dialog choices. The chosen text itself is stored as claim or claimSubtype, so
     * isAdsIssue works by comparing texts.
     */
    String[] mClaimTexts;
    String[] mAdsIssueTypesTexts;
    String mActionSendText;
    String mTypeOfClaimPlaceHolderText;
    String mTypeOfAdIssuePlaceHolder;
    String mTypeOfClaimAdsIssuesText;
    /**
     * Format string filled by createTicketText with seven arguments in this order: subject,
     * description, email, app version, device, OS release and ad reports.
     */
    String mSupportTicketTemplateText;
    String mActionShareWorkText;
    String mErrorEmailInvalidFormatText;

    private Unbinder unbinder;
    /**
     * Null until a claim is chosen. claimSubtype stays null unless the claim is the ad-issue one
     * and a kind was picked.
     */
    private String claim;
    private String claimSubtype;

    @Override
    protected int getHintMessageId() {
        return R.string.feedback_email_placeholder;
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.feedback_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        // Set to canceled first, so leaving without sending reports RESULT_CANCELED. onActionClick
        // replaces it with RESULT_OK only after a mail app starts.
        setResult(Activity.RESULT_CANCELED);
        setActionText(mActionSendText);
        setEmailMessage(getHintMessageId());
        if (getIntentEmail() != null) {
            restoreEmailText();
        }
        mClaimEdit.setHint(mTypeOfClaimPlaceHolderText);
        mSubtypeClaimEdit.setHint(mTypeOfAdIssuePlaceHolder);
        mClaimEdit.setOnClickListener(v -> chooseClaim());
        mSubtypeClaimEdit.setOnClickListener(v -> chooseClaimSubtype());
        // Only afterTextChanged does anything: each edit re-checks whether send can be enabled.
        mDescriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateActionState();
            }
        });
        // Runs last, once hints and listeners are set. It ends in updateActionState, so the send
        // action starts in the right state. A null claim hides the kind row.
        setClaim(ACTION_ADS_ISSUE.equals(getIntent().getAction()) ? mTypeOfClaimAdsIssuesText : null);
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views once; the field is then cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Send is enabled once the email checks out, a claim (and for ad issues its kind) is chosen
     * and the description is not blank.
     */
    @Override
    protected void updateActionState() {
        // Claims other than the ad-issue one need no kind, so this is true for them.
        boolean subtypeReady = !isAdsIssue() || claimSubtype != null;
        // Whitespace-only text counts as blank. The null check covers calls made before the view
        // field is set.
        boolean describedReady = mDescriptionEdit != null
                && !TextUtils.isEmpty(mDescriptionEdit.getText().toString().trim());
        setActionEnabled(getEmailError() == co.milavia.auth.util.AuthHelper.AuthErrorType.NONE
                && claim != null && subtypeReady && describedReady);
    }

    @Override
    protected void onActionClick() {
        // The trimmed email is what goes into the ticket text.
        String email = emailEditText.getText().toString().trim();
        // Checked again even though send is enabled only for a valid email. On error the field
        // shows the message and state, and nothing is sent.
        if (getEmailError() != co.milavia.auth.util.AuthHelper.AuthErrorType.NONE) {
            emailEditText.setMessageText(mErrorEmailInvalidFormatText);
            emailEditText.setState(mobi.garlavel.view.MultifunctionalEditText.State.ERROR);
            return;
        }
        // A claim A with kind B gives the subject "A: B". Any other claim is used as the subject
        // unchanged.
        String subject = isAdsIssue() && claimSubtype != null ? claim + ": " + claimSubtype : claim;
        // ACTION_SENDTO with a bare mailto: URI lets only mail apps answer. The recipient, subject
        // and body travel as extras.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mail.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.support_garlavel_email)});
        mail.putExtra(Intent.EXTRA_SUBJECT, subject);
        mail.putExtra(Intent.EXTRA_TEXT, createTicketText(subject, email));
        // With no app to take the mail, a note is shown and the form stays open with its result
        // still canceled.
        try {
            startActivity(mail);
        } catch (ActivityNotFoundException e) {
            AnalyticsHub.getInstance().showNote(coordinatorLayout, R.string.feed_action_share_no_email_client_alert, 0);
            return;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Each ad report becomes one line: type, status, id and tier separated by spaces. Without a
     * report list the reports part is empty.
     */
    private String createTicketText(String subject, String email) {
        StringBuilder reports = new StringBuilder();
        ArrayList<AdReportParcelableData> reportList = getIntent().getParcelableArrayListExtra(EXTRA_ADS_REPORT_DATA);
        if (reportList != null) {
            for (AdReportParcelableData report : reportList) {
                reports.append(report.getAdType()).append(' ')
                        .append(report.getAdStatus()).append(' ')
                        .append(report.getAdId()).append(' ')
                        .append(report.getAdTier()).append('\n');
            }
        }
        return String.format(mSupportTicketTemplateText,
                subject,
                mDescriptionEdit.getText().toString().trim(),
                email,
                AppInfo.getVersionName(),
                Build.MANUFACTURER + " " + Build.MODEL,
                Build.VERSION.RELEASE,
                reports.toString());
    }

    /**
     * The constant is on the left, so a null claim gives false.
     */
    private boolean isAdsIssue() {
        return mTypeOfClaimAdsIssuesText.equals(claim);
    }

    /**
     * Picking an item stores its text as the claim. Dismissing the dialog changes nothing.
     */
    private void chooseClaim() {
        new AlertDialog.Builder(this)
                .setTitle(mTypeOfClaimPlaceHolderText)
                .setItems(mClaimTexts, (dialog, which) -> setClaim(mClaimTexts[which]))
                .show();
    }

    private void chooseClaimSubtype() {
        new AlertDialog.Builder(this)
                .setTitle(mTypeOfAdIssuePlaceHolder)
                .setItems(mAdsIssueTypesTexts, (dialog, which) -> setClaimSubtype(mAdsIssueTypesTexts[which]))
                .show();
    }

    private void setClaim(String claim) {
        this.claim = claim;
        mClaimEdit.setText(claim);
        // The kind of issue is asked only for ad issues.
        mSubtypeClaimLayout.setVisibility(isAdsIssue() ? View.VISIBLE : View.GONE);
        // Leaving the ad-issue claim clears the kind, so switching back asks for it again.
        if (!isAdsIssue()) {
            setClaimSubtype(null);
        }
        updateActionState();
    }

    /**
     * Also called with null from setClaim, which empties the field so its hint shows again.
     */
    private void setClaimSubtype(String claimSubtype) {
        this.claimSubtype = claimSubtype;
        mSubtypeClaimEdit.setText(claimSubtype);
        updateActionState();
    }
}
