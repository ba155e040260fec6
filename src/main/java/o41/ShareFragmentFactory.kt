/*
 * Maps a share destination to a new fragment on each call: each of eleven ContentAction values
 * gets its own fragment class, and every other value falls back to IntentShareFragment. The result
 * is cast to a ShareFragment of the general ShareContent type, so callers can handle every
 * destination through one type.
 */
package o41

import javax.inject.Inject
import mobi.garlavel.social.share.IntentShareFragment
import mobi.garlavel.social.share.ShareContent
import mobi.garlavel.social.share.ShareFragment
import mobi.garlavel.social.share.actions.ContentAction
import mobi.garlavel.social.share.actions.snapchat.SnapchatShareFragment
import mobi.garlavel.social.share.email.EmailShareFragment
import mobi.garlavel.social.share.facebook.FacebookShareImageFragment
import mobi.garlavel.social.share.instagram.InstagramShareFragment
import mobi.garlavel.social.share.instagram.InstagramStoriesShareFragment
import mobi.garlavel.social.share.linkedin.LinkedInShareFragment
import mobi.garlavel.social.share.odnoklassniki.OdnoklassnikiShareFragment
import mobi.garlavel.social.share.sms.MMSShareFragment
import mobi.garlavel.social.share.twitter.TwitterShareFragment
import mobi.garlavel.social.share.vk.VkShareFragment
import mobi.garlavel.social.share.whatsapp.WhatsappShareImageFragment

/**
 * The fragment ShareActivity shares through for each destination. Destinations without a
 * fragment of their own go through the system share sheet (IntentShareFragment).
 */
class ShareFragmentFactory @Inject constructor() {

    /**
     * The final cast is unchecked: the branches are held as ShareFragment<*>, and erased generics
     * leave the content type unverified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(shareType: ContentAction, content: ShareContent): ShareFragment<ShareContent> {
        // The else branch makes the when complete for any ContentAction value, so no value ends
        // without a fragment.
        val fragment: ShareFragment<*> = when (shareType) {
            ContentAction.TWITTER -> TwitterShareFragment()
            ContentAction.EMAIL -> EmailShareFragment()
            ContentAction.SMS -> MMSShareFragment()
            ContentAction.INSTAGRAM -> InstagramShareFragment()
            ContentAction.INSTA_STORIES -> InstagramStoriesShareFragment()
            ContentAction.SNAPCHAT -> SnapchatShareFragment()
            ContentAction.VK -> VkShareFragment()
            ContentAction.ODNOKLASSNIKI -> OdnoklassnikiShareFragment()
            ContentAction.LINKED_IN -> LinkedInShareFragment()
            ContentAction.FACEBOOK -> FacebookShareImageFragment()
            ContentAction.WHATSAPP -> WhatsappShareImageFragment()
            else -> IntentShareFragment()
        }
        // This cast succeeds for every branch, since only the erased ShareFragment class is
        // checked at runtime.
        return fragment as ShareFragment<ShareContent>
    }
}
