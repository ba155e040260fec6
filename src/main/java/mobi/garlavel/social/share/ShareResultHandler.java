package mobi.garlavel.social.share;

import android.content.Intent;
import sharetargets.ShareTarget;

/**
 * Handles the result of a share started from a screen and tells where it was shared.
 */
public interface ShareResultHandler {
    ShareTarget handleResult(int requestCode, int resultCode, Intent data, String from, String feedExtra);
}
