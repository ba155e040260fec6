package mobi.garlavel.social.share.facebook

import com.gnext.x.R
import mobi.garlavel.social.share.AppFileShareFragment

/**
 * Sends the share, with its copied picture when it has one, to the Facebook app.
 */
class FacebookShareImageFragment : AppFileShareFragment() {

    override val targetPackage = "com.facebook.katana"

    override fun getErrorDetail(): String = getString(R.string.social_nets_facebook)
}
