/*
 * Shares through the system share sheet: builds a send intent with the subject and text, attaching
 * the copied file's Uri when one exists, and opens a chooser.
 */
package mobi.garlavel.social.share;

import android.content.Intent;
import android.text.TextUtils;

import intents.AppInstallChecker;

import co.milavia.bricks.extras.os.IntentsMonitor;

import com.gnext.x.R;

/**
 * Implements default android share content (text + picture) with {@link Intent#ACTION_SEND}
 */
public class IntentShareFragment extends FileShareFragment<ShareContent> {

    /**
     * Text-only intent; the subject extra is added only when non-empty, and the type is always
     * text/plain.
     */
    private static Intent createSendIntent(String subject, String content) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        if (!TextUtils.isEmpty(subject)) {
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        sendIntent.setType("text/plain");

        return sendIntent;
    }

    @Override
    protected void onShareReady() {
        Intent shareIntent;
        // A link-only share (no text) sends its link as the text, as ShareLinkContent.url does.
        String text = TextUtils.isEmpty(shareContent.text) ? shareContent.link : shareContent.text;
        // copiedUri is set only after a copy succeeded or was restored from saved state; otherwise
        // the share is text only.
        if (copiedUri != null) {
            shareIntent = AppInstallChecker.createShareIntent(shareContent.subject, text, getMimeType(), copiedUri);
        } else {
            shareIntent = createSendIntent(shareContent.subject, text);
        }

        // Success is reported as soon as the chooser starts, not when the user picks a target; if
        // no app can handle the intent, the error path runs.
        if (AppInstallChecker.canResolveIntent(getActivity(), shareIntent)) {
            final Intent chooser = Intent.createChooser(shareIntent, getString(R.string.feed_action_share_work));
            IntentsMonitor.monitor(chooser);
            getActivity().startActivity(chooser);
            onShareSuccess();
        } else {
            onShareError();
        }
    }

    @Override
    protected String getErrorDetail() {
        return null;
    }
}
