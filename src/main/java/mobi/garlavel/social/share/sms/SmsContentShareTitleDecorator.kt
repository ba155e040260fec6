package mobi.garlavel.social.share.sms

import mobi.garlavel.rest.content.GarlaVel

/**
 * The title of a content shared by SMS.
 */
interface SmsContentShareTitleDecorator {
    fun getTitle(content: GarlaVel): String
}
