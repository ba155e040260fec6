package mobi.garlavel.social.share.actions.copy

import android.app.Activity
import co.`milavia`.bricks.extras.utils.ClipboardCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.ShareUtils
import mobi.garlavel.util.SnackHelper
import sharing.ShareDestination

/**
 * The "copy link" action of the share popup: puts the content's share link on the clipboard and
 * tells the user it was copied.
 */
class CopyLinkManager @Inject constructor(
    private val activity: Activity,
    private val snackHelper: SnackHelper
) {

    fun copyLink(content: GarlaVel) {
        val url = ShareUtils.makeShareLink(content, ShareDestination.COPY_LINK)
        ClipboardCompat.copyText(activity, activity.getString(R.string.sharing_copy_link_label), url)
        snackHelper.showNotification(activity, R.string.feed_action_copy_link_success_notification)
    }
}
