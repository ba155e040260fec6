package mobi.garlavel.social.share.sms.impl

import android.content.Context
import mobi.garlavel.R
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.ShareUtils
import mobi.garlavel.social.share.sms.SmsContentShareTitleDecorator

/**
 * The SMS text experiment's title: the regular share title inside the custom SMS phrase.
 */
class CustomSmsContentShareTitleDecorator(private val context: Context) : SmsContentShareTitleDecorator {

    override fun getTitle(content: GarlaVel): String =
        context.getString(R.string.sharing_sms_custom_title, ShareUtils.makeShareTitle(context, content))
}
