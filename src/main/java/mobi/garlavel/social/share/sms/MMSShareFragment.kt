package mobi.garlavel.social.share.sms

import android.content.Intent
import android.net.Uri
import com.gnext.x.R
import intents.AppInstallChecker
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareLinkContent
import co.milavia.bricks.extras.os.IntentsMonitor

/**
 * Opens the messaging app with the text of the share.
 */
class MMSShareFragment : FileShareFragment<ShareLinkContent>() {

    override fun onShareReady() {
        val linkContent = shareContent
        // With a copied file the message goes out as an MMS with the file attached, otherwise as a
        // text message.
        val shareIntent = if (copiedUri != null) {
            AppInstallChecker.createShareIntent(null, linkContent.url, mimeType, copiedUri).apply {
                putExtra("sms_body", linkContent.url)
            }
        } else {
            Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).apply {
                putExtra("sms_body", linkContent.url)
            }
        }
        if (AppInstallChecker.canResolveIntent(requireActivity(), shareIntent)) {
            IntentsMonitor.beforeStartActivity(shareIntent)
            requireActivity().startActivity(shareIntent)
            onShareSuccess()
        } else {
            onShareError()
        }
    }

    override fun getErrorDetail(): String = getString(R.string.feed_action_share_via_sms)
}
