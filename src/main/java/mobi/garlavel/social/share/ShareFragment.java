/*
 * Base class for share screens: holds the content to share, keeps it across recreation, and turns
 * the outcome into a call on the activity's SharingResultProxy. Subclasses implement onShareReady
 * to perform the share and report through onShareSuccess, onShareError, showThrowableError or
 * onShareCancelled, each of which first dismisses the loading dialog if one is shown. The proxy is
 * fetched in onCreate, so none of these outcome methods can run before it.
 */
package mobi.garlavel.social.share;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gnext.x.R;

import app.placeholder.ActivityInjector;

import mobi.garlavel.app.GarlaVelApplication;
import mobi.garlavel.fragment.IndeterminateProgressFragment;
import mobi.garlavel.main.toolbar.ToolbarFragment;

/**
 * Base fragment for handling sharing content via default Share API
 */
public abstract class ShareFragment<S extends ShareContent> extends ToolbarFragment {
    protected S shareContent;
    /**
     * Set in onCreate from the activity's injector; every outcome ends in a proxy call that
     * finishes the hosting activity.
     */
    SharingResultProxy sharingResultProxy;

    protected String buildErrorMessage(Throwable t) {
        Resources resources = GarlaVelApplication.instance.getResources();
        // Null for a missing throwable or empty message, making showError use its generic text;
        // otherwise the message is followed by the generic failure string.
        return (t == null || TextUtils.isEmpty(t.getMessage()))
                ? null
                : t.getMessage() + " " + resources.getString(R.string.social_nets_error_contact_fail);
    }

    /**
     * Detail inserted into the sharing error message, or null when there is none.
     */
    protected abstract String getErrorDetail();

    /**
     * Mime type is used by media resource for intent Adapter.
     *
     * @return mime type of resource to share.
     */
    protected String getMimeType() {
        return "text/plain";
    }

    /**
     * Called by startShare once shareContent is set.
     */
    protected abstract void onShareReady();

    protected void dismissProgress() {
        DialogFragment progressDialog = (DialogFragment) getChildFragmentManager().findFragmentByTag("dialog.loading");

        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
    }
    protected void onShareCancelled() {
        dismissProgress();
        sharingResultProxy.cancel();
    }

    protected void onShareError() {
        showError(null);
    }

    protected void showError(String message) {
        dismissProgress();

        if (TextUtils.isEmpty(message)) {
            Resources resources = GarlaVelApplication.instance.getResources();

            // With no caller message, the subclass's detail picks the text: an empty detail gives
            // the plain failure string, otherwise the detail is formatted into the detailed one.
            if (TextUtils.isEmpty(getErrorDetail())) {
                message = resources.getString(R.string.social_nets_error_contact_fail);
            } else {
                message = resources.getString(R.string.social_nets_error_detailed_contact_fail, getErrorDetail());
            }
        }

        sharingResultProxy.fail(message);
    }

    protected void showThrowableError(Throwable t) {
        showError(buildErrorMessage(t));
    }

    protected void onShareSuccess() {
        dismissProgress();
        sharingResultProxy.succeed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharingResultProxy = ActivityInjector.from(getActivity()).getSharingResultProxy();
        if (savedInstanceState != null) {
            // Restores the content after recreation; the cast is unchecked, so the stored
            // Parcelable must be of type S.
            shareContent = (S) savedInstanceState.getParcelable("STATE_SHARING_CONTENT");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("STATE_SHARING_CONTENT", shareContent);
    }

    public void startShare(S shareContent) {
        this.shareContent = shareContent;
        onShareReady();
    }

    public void showProgress() {

        FragmentManager fragmentManager = getChildFragmentManager();
        // Reuses a dialog already under the tag, so repeated calls show only one.
        ShareProgressFragment progress = (ShareProgressFragment) fragmentManager.findFragmentByTag("dialog.loading");

        if (progress == null) {
            progress = new ShareProgressFragment();
            progress.show(getChildFragmentManager(), "dialog.loading");
        }

        // Runs the pending show at once, so a later findFragmentByTag or dismissProgress finds the
        // dialog.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Cancelling this dialog by back press or outside tap cancels the whole share through the
     * parent fragment, which must be a ShareFragment.
     */
    static public final class ShareProgressFragment extends IndeterminateProgressFragment {
        @Override
        public void onCancel(DialogInterface dialog) {
            ((ShareFragment) getParentFragment()).onShareCancelled();
            super.onCancel(dialog);
            dismiss();
        }
    }
}
