package mobi.garlavel.social.share

import android.content.Intent

import intents.AppInstallChecker
import co.milavia.bricks.extras.os.IntentsMonitor

/**
 * Sends the share, with its copied file when it has one, to the app of targetPackage: the file
 * with the text (or else the link), or without a file the text alone.
 */
abstract class AppFileShareFragment : FileShareFragment<ShareContent>() {

    protected abstract val targetPackage: String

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
        shareIntent.setPackage(targetPackage)
        if (AppInstallChecker.canResolveIntent(requireActivity(), shareIntent)) {
            IntentsMonitor.beforeStartActivity(shareIntent)
            requireActivity().startActivity(shareIntent)
            onShareSuccess()
        } else {
            onShareError()
        }
    }
}
