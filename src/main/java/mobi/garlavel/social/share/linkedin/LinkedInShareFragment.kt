package mobi.garlavel.social.share.linkedin

import com.gnext.x.R
import intents.AppInstallChecker
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareLinkContent
import co.milavia.bricks.extras.os.IntentsMonitor

class LinkedInShareFragment : FileShareFragment<ShareLinkContent>() {

    override fun onShareReady() {
        // The cast fails if shareContent is null or not a ShareLinkContent.
        val linkContent = shareContent as ShareLinkContent
        val shareIntent = AppInstallChecker.createShareIntent(linkContent.title, (shareContent as ShareLinkContent).url, mimeType, copiedUri).apply {
            // Limits the intent to the LinkedIn app, so the check below fails when it is not
            // installed.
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
