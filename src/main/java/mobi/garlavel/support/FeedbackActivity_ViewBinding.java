/*
 * Connects FeedbackActivity to its layout by looking up four views and copying a set of string and
 * string-array resources into the activity's fields. This comes on top of whatever the parent
 * EmailActionActivity binding does. The two-argument constructor runs the parent binding first and
 * then fills this activity's fields, while unbind clears the four view fields and then hands off
 * to the parent. The resource values are read once at bind time and are left in place by unbind.
 */
package mobi.garlavel.support;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.profile.EmailActionActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends EmailActionActivity_ViewBinding {

    private FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity activity) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window, and the required lookups throw if the content has not been set yet.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mClaimEdit = null;
            target.mSubtypeClaimLayout = null;
            target.mSubtypeClaimEdit = null;
            target.mDescriptionEdit = null;

            super.unbind();
        }
    }

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View view) {
        super(target, view);
        this.target = target;

        target.mClaimEdit = Utils.findRequiredViewAsType(view, R.id.claim,
                "field 'mClaimEdit'", TextView.class);
        target.mSubtypeClaimLayout = Utils.findRequiredView(view, R.id.claimSubtypeLayout,
                "field 'mSubtypeClaimLayout'");
        target.mSubtypeClaimEdit = Utils.findRequiredViewAsType(view, R.id.claimSubtype,
                "field 'mSubtypeClaimEdit'", TextView.class);
        // This id comes from a different R class than the other ids here. A missing view or one
        // that is not an EditText throws at bind time.
        target.mDescriptionEdit = Utils.findRequiredViewAsType(view, com.gnext.x.R.id.description,
                "field 'mDescriptionEdit'", EditText.class);
        Resources res = view.getContext().getResources();
        target.mClaimTexts = res.getStringArray(R.array.feedback_claim);
        target.mAdsIssueTypesTexts = res.getStringArray(R.array.feedback_ads_issue_types);
        target.mActionSendText = res.getString(R.string.messenger_chat_sharing_popup_submit);
        target.mTypeOfClaimPlaceHolderText = res.getString(R.string.feedback_type_of_claim_placeholder);
        target.mTypeOfAdIssuePlaceHolder = res.getString(R.string.feedback_type_of_ad_issue_placeholder);
        target.mTypeOfClaimAdsIssuesText = res.getString(R.string.feedback_type_of_claim_ads_issues);
        target.mSupportTicketTemplateText = res.getString(R.string.support_ticket_template_android);
        target.mActionShareWorkText = res.getString(R.string.feed_action_share_work);
        target.mErrorEmailInvalidFormatText = res.getString(R.string.error_email_invalid_format);
    }
}
