package mobi.garlavel.social.share.email

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.gnext.x.R
import intents.AppInstallChecker
import mobi.garlavel.social.share.ShareFragment
import mobi.garlavel.social.share.ShareLinkContent
import co.milavia.bricks.extras.os.IntentsMonitor

/**
 * Opens a mail app with the subject and text of the share.
 */
class EmailShareFragment : ShareFragment<ShareLinkContent>() {

    override fun onShareReady() {
        val linkContent = shareContent
        // A mailto: intent is answered only by mail apps; the address is filled when one is set.
        val shareIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (linkContent.email ?: ""))).apply {
            if (!TextUtils.isEmpty(linkContent.title)) {
                putExtra(Intent.EXTRA_SUBJECT, linkContent.title)
            }
            putExtra(Intent.EXTRA_TEXT, linkContent.url)
        }
        if (AppInstallChecker.canResolveIntent(requireActivity(), shareIntent)) {
            IntentsMonitor.beforeStartActivity(shareIntent)
            requireActivity().startActivity(shareIntent)
            onShareSuccess()
        } else {
            onShareError()
        }
    }

    override fun getErrorDetail(): String = getString(R.string.feed_action_share_via_email)
}
