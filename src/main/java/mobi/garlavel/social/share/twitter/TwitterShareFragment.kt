/*
 * Builds a plain-text send intent with only the share URL, bound to one app package, and starts it
 * only when that app can answer, reporting success or error to the base fragment.
 */
package mobi.garlavel.social.share.twitter

import android.content.Intent

import com.gnext.x.R
import intents.AppInstallChecker
import mobi.garlavel.social.share.ShareFragment
import mobi.garlavel.social.share.ShareLinkContent
import co.milavia.bricks.extras.os.IntentsMonitor

/**
 * Sends the text (or the link when there is none) to the Twitter app.
 */
class TwitterShareFragment : ShareFragment<ShareLinkContent>() {

    override fun onShareReady() {
        val linkContent = shareContent
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, linkContent.url)
            setPackage("com.twitter.android")
            type = "text/plain"
        }
        // Checked first since starting an intent that nothing resolves would throw; a missing app
        // becomes onShareError instead.
        if (AppInstallChecker.canResolveIntent(requireActivity(), shareIntent)) {
            IntentsMonitor.beforeStartActivity(shareIntent)
            requireActivity().startActivity(shareIntent)
            onShareSuccess()
        } else {
            onShareError()
        }
    }

    override fun getErrorDetail(): String = getString(R.string.social_nets_twitter)
}
