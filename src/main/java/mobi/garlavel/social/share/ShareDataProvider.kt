/*
 * Turns a ContentAction into the ShareContent a subclass builds for that share target, then
 * attaches the subclass's share refer to it. getShareData is the entry point: it picks one
 * abstract builder per action, and any action without a builder gets null. Builders declared with
 * a nullable return may also give null when a target has no content. A subclass that overrides
 * getShareData must call super, or the refer is never set.
 */
package mobi.garlavel.social.share

import androidx.annotation.CallSuper
import mobi.garlavel.social.share.actions.ContentAction

/** Provider for all share data */
abstract class ShareDataProvider {

    @CallSuper
    open fun getShareData(action: ContentAction): ShareContent? {
        // The elvis return covers both an unmapped action and a builder that returned null, so
        // getShareRefer is not called for either case.
        val shareContent =
            when (action) {
                ContentAction.FACEBOOK -> facebookContent()
                ContentAction.TWITTER -> twitterContent()
                ContentAction.INTENT_SEND -> intentSendContent()
                ContentAction.FACEBOOK_MESSENGER -> facebookMessengerContent()
                ContentAction.WHATSAPP -> whatsappContent()
                ContentAction.INSTAGRAM -> instagramContent()
                ContentAction.INSTA_STORIES -> instaStoriesContent()
                ContentAction.VK -> vkContent()
                ContentAction.ODNOKLASSNIKI -> odnoklassnikiContent()
                ContentAction.SNAPCHAT -> snapchatContent()
                ContentAction.LINKED_IN -> linkedInContent()
                ContentAction.SMS -> smsContent()
                ContentAction.EMAIL -> emailContent()
                ContentAction.CHAT -> chatContent()
                else -> null
            } ?: return null

        // Only a non-null result reaches this point, so each content that is returned carries a
        // refer, fetched fresh on every call.
        shareContent.shareRefer = getShareRefer()

        return shareContent
    }

    protected abstract fun getShareRefer(): ShareRefer

    protected abstract fun facebookContent(): ShareContent

    protected abstract fun twitterContent(): ShareContent

    protected abstract fun intentSendContent(): ShareContent

    protected abstract fun whatsappContent(): ShareContent

    protected abstract fun facebookMessengerContent(): ShareContent

    /**
     * Nullable builders such as this one let a subclass leave a target out, and getShareData then
     * returns null for it.
     */
    protected abstract fun instagramContent(): ShareContent?

    protected abstract fun vkContent(): ShareContent?

    protected abstract fun smsContent(): ShareContent

    protected abstract fun emailContent(): ShareContent

    protected abstract fun instaStoriesContent(): ShareContent?

    protected abstract fun odnoklassnikiContent(): ShareContent?

    protected abstract fun snapchatContent(): ShareContent?

    protected abstract fun linkedInContent(): ShareContent?

    protected abstract fun chatContent(): ShareContent?
}
