/*
 * Shares a link as plain text to the VK app, pinned to its package; the intent is started only
 * when it resolves, and otherwise an error is reported with the VKontakte string as detail.
 */
package mobi.garlavel.social.share.vk

import android.content.Intent
import android.text.TextUtils
import com.gnext.x.R
import intents.AppInstallChecker
import mobi.garlavel.social.share.FileShareFragment
import mobi.garlavel.social.share.ShareLinkContent
import co.milavia.bricks.extras.os.IntentsMonitor

class VkShareFragment : FileShareFragment<ShareLinkContent>() {

    override fun onShareReady() {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // TextUtils.isEmpty treats both a null and an empty title as absent, so in either case
            // no subject extra is added and only the URL is sent.
            if (!TextUtils.isEmpty(shareContent.title)) {
                putExtra(Intent.EXTRA_SUBJECT, shareContent.title)
            }
            putExtra(Intent.EXTRA_TEXT, shareContent.url)
            setPackage("com.vkontakte.android")
            type = "text/plain"
        }
        if (AppInstallChecker.canResolveIntent(requireActivity(), shareIntent)) {
            IntentsMonitor.beforeStartActivity(shareIntent)
            activity!!.startActivity(shareIntent)
            onShareSuccess()
        } else {
            onShareError()
        }
    }

    override fun getErrorDetail(): String = getString(R.string.social_nets_vkontakte)
}
