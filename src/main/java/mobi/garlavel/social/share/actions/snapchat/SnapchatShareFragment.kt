package mobi.garlavel.social.share.actions.snapchat

import com.gnext.x.R
import mobi.garlavel.social.share.AppFileShareFragment

/**
 * Sends the share, with its copied file when it has one, to the Snapchat app.
 */
class SnapchatShareFragment : AppFileShareFragment() {

    override val targetPackage = "com.snapchat.android"

    override fun getErrorDetail(): String = getString(R.string.social_net_snapchat)
}
