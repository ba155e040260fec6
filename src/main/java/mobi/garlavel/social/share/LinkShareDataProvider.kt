/*
 * Created through Factory, which takes the item and the two strings per call while Dagger supplies
 * the Context. Each destination method builds new content with its own builder subclass. Facebook,
 * Messenger and chat get only the link, Snapchat gets the bare URL as text, e-mail adds a subject
 * from ShareUtils, and Instagram and its stories get null.
 */
package mobi.garlavel.social.share

import android.content.Context
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import mobi.garlavel.gallery.items.app.AppShareData

/**
 * Builds the share payload of an app item that is a link, for each destination. Destinations
 * that take text get the description followed by the link; Instagram gets nothing.
 */
class LinkShareDataProvider @AssistedInject constructor(
    private val context: Context,
    @Assisted private val appShare: AppShareData,
    @Assisted("contentId") private val contentId: String,
    @Assisted("feedSource") private val feedSource: String?
) : ShareDataProvider() {

    @AssistedFactory
    interface Factory {
        fun create(
            appShare: AppShareData,
            @Assisted("contentId") contentId: String,
            @Assisted("feedSource") feedSource: String?
        ): LinkShareDataProvider
    }

    /**
     * Example: description "Funny" and URL "u" give "Funny u"; without a description the result is
     * just "u".
     */
    private val text: String
        get() = if (appShare.hasDescription()) "${appShare.description} ${appShare.url}" else appShare.url

    override fun getShareRefer(): ShareRefer {
        return ShareRefer().apply {
            shareType = "SHARE_ELEMENT_LINK"
            contentId = this@LinkShareDataProvider.contentId
            contentFeedSource = feedSource
        }
    }

    /**
     * Sets only the link, so the built description is null and the content's url falls back to the
     * link.
     */
    override fun facebookContent(): ShareContent =
        ShareLinkContent.FacebookShareLinkBuilder().setLink(appShare.url).build()

    override fun twitterContent(): ShareContent =
        ShareLinkContent.TwitterShareLinkBuilder().setText(text).build()

    override fun intentSendContent(): ShareContent =
        ShareLinkContent.IntentShareLinkBuilder().setText(text).build()

    override fun whatsappContent(): ShareContent =
        ShareLinkContent.WhatsappShareLinkBuilder().setText(text).build()

    override fun facebookMessengerContent(): ShareContent =
        ShareLinkContent.FBMessengerShareLinkBuilder().setLink(appShare.url).build()

    override fun instagramContent(): ShareContent? = null

    override fun vkContent(): ShareContent =
        ShareLinkContent.VkShareLinkBuilder().setText(text).build()

    override fun smsContent(): ShareContent =
        ShareLinkContent.TextShareBuilder().setText(text).build()

    /**
     * The subject comes from ShareUtils for this Context; the body is the same text as the other
     * text destinations get.
     */
    override fun emailContent(): ShareContent =
        ShareLinkContent.EmailShareBuilder()
            .setTitle(ShareUtils.getEmailShareSubject(context))
            .setText(text)
            .build()

    override fun instaStoriesContent(): ShareContent? = null

    override fun odnoklassnikiContent(): ShareContent =
        ShareLinkContent.OdnoklassnikiShareLinkBuilder().setText(text).build()

    /**
     * Snapchat gets the URL alone as text, without the description.
     */
    override fun snapchatContent(): ShareContent =
        ShareLinkContent.SnapchatShareLinkBuilder().setText(appShare.url).build()

    override fun linkedInContent(): ShareContent =
        ShareLinkContent.ShareLinkBuilder().setText(text).build()

    /**
     * Link only, as for Facebook: the description stays null.
     */
    override fun chatContent(): ShareContent =
        ShareLinkContent.ChatShareLinkBuilder().setLink(appShare.url).build()
}
