/*
 * Builds a send intent for the copied file, aims it at one app package, and starts it only when
 * something can take it, reporting success or error.
 */
package mobi.garlavel.social.share.instagram

import android.content.Intent

import com.gnext.x.R
import intents.AppInstallChecker
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareImageContent
import co.milavia.bricks.extras.os.IntentsMonitor

/**
 * Sends the copied picture of the share to the Instagram app.
 */
class InstagramShareFragment : FileShareFragment<ShareImageContent>() {

    override fun onShareReady() {
        // Instagram takes the copied picture only, without text.
        val shareIntent = AppInstallChecker.createShareIntent(null, null, mimeType, copiedUri).apply {
            // With the package set, the intent resolves only to that app, so when it is not
            // installed the check below fails.
            setPackage("com.instagram.android")
        }
        if (AppInstallChecker.canResolveIntent(requireActivity(), shareIntent)) {
            IntentsMonitor.beforeStartActivity(shareIntent)
            requireActivity().startActivity(shareIntent)
            onShareSuccess()
        } else {
            onShareError()
        }
    }

    override fun getErrorDetail(): String = getString(R.string.social_net_instagram)
}
