package sharing

import android.app.Activity
import androidx.fragment.app.Fragment
import mobi.garlavel.social.share.ShareContent
import mobi.garlavel.social.share.ShareUtils
import mobi.garlavel.social.share.actions.ContentAction

/**
 * Shares content through the share screen, whose result comes back to the fragment under the
 * request code.
 */
object ShareHelper {

    @JvmStatic
    fun share(fragment: Fragment, contentAction: ContentAction, content: ShareContent, requestCode: Int) {
        ShareUtils.share(fragment, contentAction, content, requestCode, null)
    }

    /**
     * The url with the destination code that tells where a visit came from.
     */
    @JvmStatic
    fun appendDestination(url: String, destination: ShareDestination): String =
        ShareUtils.makeShareLink(url, destination)

    /**
     * The address an e-mail share goes to: none, so the user picks it in the mail app.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getEmailTarget(activity: Activity): String? = null
}
