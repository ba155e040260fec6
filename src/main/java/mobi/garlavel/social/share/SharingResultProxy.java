/*
 * Activity-scoped bridge between a share screen and its caller: reads the share type and content
 * from the starting intent and ends the activity with a result that echoes both back. cancel and
 * succeed finish with RESULT_CANCELED and RESULT_OK; fail shows an error first and then also
 * finishes as cancelled.
 */
package mobi.garlavel.social.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.gnext.x.R;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;

import mobi.garlavel.social.share.actions.ContentAction;

import app.analytics2.AnalyticsHub;

@ActivityScope
public class SharingResultProxy {
    private final Activity activity;
    private ContentAction shareType;
    private ShareContent shareContent;

    @Inject
    public SharingResultProxy(Activity activity) {
        this.activity = activity;
    }

    private void finishWithResult(int result) {
        Intent data = new Intent();
        data.putExtra("INTENT_SHARE_TYPE", shareType);
        data.putExtra("INTENT_SHARE_CONTENT", shareContent);
        activity.setResult(result, data);
        activity.finish();
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public ContentAction getShareType() {
        return shareType;
    }

    /**
     * Runs from the activity's onCreate; until then shareType and shareContent stay null.
     */
    protected void readIntentExtras(Intent intent) {
        shareType = (ContentAction) intent.getSerializableExtra("INTENT_SHARE_TYPE");
        shareContent = (ShareContent) intent.getParcelableExtra("INTENT_SHARE_CONTENT");
    }

    public void cancel() {
        finishWithResult(Activity.RESULT_CANCELED);
    }

    public void fail(String errorMessage) {
        // An empty message, or any Facebook share, shows the detailed failure text formatted with
        // the share type's own label instead of the given message.
        if (TextUtils.isEmpty(errorMessage) || shareType == ContentAction.FACEBOOK) {
            Object[] content = new Object[1];
            content[0] = activity.getString(shareType.text);

            AnalyticsHub.getStatsStore().showError(
                    activity,
                    activity.getString(R.string.social_nets_error_detailed_contact_fail, content));
        } else {
            AnalyticsHub.getStatsStore().showError(activity, errorMessage);
        }

        finishWithResult(Activity.RESULT_CANCELED);
    }

    public void succeed() {
        finishWithResult(Activity.RESULT_OK);
    }
}
