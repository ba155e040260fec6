/*
 * Supplies the SMS share title unchanged, unlike the custom SMS decorator, which wraps the same
 * title from ShareUtils.makeShareTitle in an extra phrase.
 */
package mobi.garlavel.social.share.sms.impl

import android.content.Context
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.ShareUtils
import mobi.garlavel.social.share.sms.SmsContentShareTitleDecorator

/**
 * The regular share title of the content.
 */
class DefaultSmsContentShareTitleDecorator(private val context: Context) : SmsContentShareTitleDecorator {

    override fun getTitle(content: GarlaVel): String = ShareUtils.makeShareTitle(context, content)
}
