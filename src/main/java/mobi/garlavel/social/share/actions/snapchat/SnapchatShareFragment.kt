package mobi.garlavel.social.share.actions.snapchat

import android.content.Intent

import com.gnext.x.R
import intents.AppInstallChecker
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareContent
import co.milavia.bricks.extras.os.IntentsMonitor

/**
 * Sends the share, with its copied file when it has one, to the Snapchat app.
 */
class SnapchatShareFragment : FileShareFragment<ShareContent>() {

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
        shareIntent.setPackage("com.snapchat.android")
        if (AppInstallChecker.canResolveIntent(requireActivity(), shareIntent)) {
            IntentsMonitor.beforeStartActivity(shareIntent)
            requireActivity().startActivity(shareIntent)
            onShareSuccess()
        } else {
            onShareError()
        }
    }

    override fun getErrorDetail(): String = getString(R.string.social_net_snapchat)
}
