package mobi.garlavel.social.share.whatsapp

import com.gnext.x.R
import mobi.garlavel.social.share.AppFileShareFragment

/**
 * Sends the share, with its copied picture when it has one, to WhatsApp.
 */
class WhatsappShareImageFragment : AppFileShareFragment() {

    override val targetPackage = "com.whatsapp"

    override fun getErrorDetail(): String = getString(R.string.feed_action_share_via_whatsapp)
}
