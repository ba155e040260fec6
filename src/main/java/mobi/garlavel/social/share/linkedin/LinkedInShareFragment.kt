/*
 * Shares a link to the LinkedIn app: a share intent built from the content's title, URL, MIME type
 * and copied URI is pinned to the LinkedIn package, and is started only when that package can
 * resolve it, otherwise an error is reported.
 */
package mobi.garlavel.social.share.linkedin

import com.gnext.x.R
import intents.AppInstallChecker
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareLinkContent
import co.milavia.bricks.extras.os.IntentsMonitor

class LinkedInShareFragment : FileShareFragment<ShareLinkContent>() {

    override fun onShareReady() {
        val linkContent = shareContent
        val shareIntent = AppInstallChecker.createShareIntent(linkContent.title, shareContent.url, mimeType, copiedUri).apply {
            setPackage("com.linkedin.android")
        }
        if (AppInstallChecker.canResolveIntent(requireContext(), shareIntent)) {
            IntentsMonitor.beforeStartActivity(shareIntent)
            requireActivity().startActivity(shareIntent)
            onShareSuccess()
        } else {
            onShareError()
        }
    }

    override fun getErrorDetail(): String = getString(R.string.social_net_linkedin)
}
