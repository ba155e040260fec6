/*
 * Maps each destination to one of three payloads. imageContent goes to Facebook, intent send,
 * WhatsApp and Snapchat; the Instagram image builder goes to Instagram and its stories;
 * textContent goes to the rest. Each call builds a new content object, none of them sets contentId
 * or shareRefer, and those travel through getShareRefer instead.
 */
package mobi.garlavel.social.share

import mobi.garlavel.gallery.items.app.AppShareData

/**
 * Builds the share payload of an app item that is a picture. Destinations that take a file get the
 * picture (copied before sharing); text destinations get the description, or the picture's URL when
 * there is none.
 */
class ImageShareDataProvider(
    private val appShare: AppShareData,
    private val contentId: String,
    private val feedSource: String?
) : ShareDataProvider() {

    /**
     * description is asserted non-null once hasDescription is true. Example: description "Cat"
     * gives "Cat", and no description gives the picture's URL.
     */
    private val text: String
        get() = if (appShare.hasDescription()) appShare.description!! else appShare.url

    /**
     * The picture URL becomes imageUrl and, through the base, fileUrl.
     */
    private fun imageContent(): ShareContent =
        ShareImageContent.ShareImageBuilder().setPicture(appShare.url).build()

    /**
     * The text becomes the description, so the content's url is this same text unless it is empty.
     */
    private fun textContent(): ShareContent =
        ShareLinkContent.ShareLinkBuilder().setText(text).build()

    /**
     * Tags the share for stats as an image element with this contentId; feedSource may be null.
     */
    override fun getShareRefer(): ShareRefer {
        return ShareRefer().apply {
            shareType = "SHARE_ELEMENT_IMAGE"
            contentId = this@ImageShareDataProvider.contentId
            contentFeedSource = feedSource
        }
    }

    override fun facebookContent(): ShareContent = imageContent()

    override fun twitterContent(): ShareContent = textContent()

    override fun intentSendContent(): ShareContent = imageContent()

    override fun whatsappContent(): ShareContent = imageContent()

    override fun facebookMessengerContent(): ShareContent = textContent()

    override fun instagramContent(): ShareContent =
        ShareImageContent.InstagramShareImageBuilder().setPicture(appShare.url).build()

    override fun vkContent(): ShareContent = textContent()

    override fun smsContent(): ShareContent = textContent()

    override fun emailContent(): ShareContent = textContent()

    override fun instaStoriesContent(): ShareContent =
        ShareImageContent.InstagramShareImageBuilder().setPicture(appShare.url).build()

    override fun odnoklassnikiContent(): ShareContent = textContent()

    override fun snapchatContent(): ShareContent = imageContent()

    override fun linkedInContent(): ShareContent = textContent()

    override fun chatContent(): ShareContent = textContent()
}
