package mobi.garlavel.social.share.sms.impl

import android.content.Context
import javax.inject.Inject
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.ShareUtils
import sharing.ShareDestination

/**
 * The text of a content shared by SMS: the default sharing text with the SMS link.
 */
class DefaultSmsContentShareTextDecorator @Inject constructor(private val context: Context) {

    fun getText(content: GarlaVel): String =
        ShareUtils.makeDefaultSharingText(context, content, ShareDestination.SMS)
}
