package mobi.garlavel.social.share.whatsapp

import android.content.Intent

import com.gnext.x.R
import intents.AppInstallChecker
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareContent
import co.milavia.bricks.extras.os.IntentsMonitor

/**
 * Sends the share, with its copied picture when it has one, to WhatsApp.
 */
class WhatsappShareImageFragment : FileShareFragment<ShareContent>() {

    override fun onShareReady() {
        val content = shareContent
        val text = content.text ?: content.link
        val shareIntent = if (copiedUri != null) {
            AppInstallChecker.createShareIntent(content.subject, text, mimeType, copiedUri)
        } else {
            Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }
        }
        shareIntent.setPackage("com.whatsapp")
        if (AppInstallChecker.canResolveIntent(requireActivity(), shareIntent)) {
            IntentsMonitor.beforeStartActivity(shareIntent)
            requireActivity().startActivity(shareIntent)
            onShareSuccess()
        } else {
            onShareError()
        }
    }

    override fun getErrorDetail(): String = getString(R.string.feed_action_share_via_whatsapp)
}
