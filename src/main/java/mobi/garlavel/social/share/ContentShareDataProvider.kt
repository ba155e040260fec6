/*
 * Turns one GarlaVel item into a ShareContent payload per destination by overriding the
 * ShareDataProvider hooks. Each hook fills a destination-specific builder from the item's link,
 * picture and caption. Most text destinations get a link from ShareUtils.makeShareLink tagged with
 * their ShareDestination, while chat uses the item's raw link. getShareRefer supplies the content
 * id and feed source that ShareController reads back to send share statistics. The item and
 * tracking provider are fixed per instance, so a new provider is made through Factory for every
 * shared item.
 */
package mobi.garlavel.social.share

import sharing.ShareDestination
import android.content.Context
import android.text.TextUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import mobi.garlavel.R
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.sms.impl.DefaultSmsContentShareTextDecorator
import mobi.garlavel.util.ContentUtils

/**
 * Builds the share payload for one GarlaVel item for each destination. The item and the tracking
 * provider are passed per share through Factory, and the other dependencies are injected.
 */
class ContentShareDataProvider @AssistedInject constructor(
    private val context: Context,
    @Assisted private val content: GarlaVel,
    @Assisted private val trackingValueProvider: TrackingValueProvider,
    private val smsContentShareTextDecorator: DefaultSmsContentShareTextDecorator
) : ShareDataProvider() {

    @AssistedFactory
    interface Factory {
        fun create(
            content: GarlaVel,
            trackingValueProvider: TrackingValueProvider
        ): ContentShareDataProvider
    }

    /**
     * Chat shares the thumbnail's proportional URL and the item's own link, not a
     * destination-tagged link from makeShareLink.
     */
    override fun chatContent(): ShareContent {
        return ShareLinkContent.ChatShareLinkBuilder()
            .setPicture(content.thumb.proportional_url)
            .setLink(content.link)
            .build()
    }

    override fun emailContent(): ShareContent {
        val title = ShareUtils.getEmailShareSubject(context)
        // %n inserts the platform line separator, so the body is title, link, an empty line, then
        // the promo string.
        val shareText = String.format(
            "%s%n%s%n%n%s",
            ShareUtils.makeShareTitle(context, content),
            ShareUtils.makeShareLink(content, ShareDestination.EMAIL),
            context.getString(R.string.sharing_email_promo_text)
        )
        return ShareLinkContent.EmailShareBuilder()
            .setTitle(title)
            .setPicture(content.url)
            .setText(shareText)
            .build()
    }

    override fun facebookMessengerContent(): ShareContent {
        return ShareLinkContent.FBMessengerShareLinkBuilder()
            .setLink(ShareUtils.makeShareLink(content, ShareDestination.FBMSG))
            .build()
    }

    override fun facebookContent(): ShareContent {
        return ShareLinkContent.FacebookShareLinkBuilder()
            .setLink(ShareUtils.makeShareLink(content, ShareDestination.FACEBOOK))
            .build()
    }

    /**
     * Stories and the Instagram feed build the same image-only payload from
     * ContentUtils.getShareUrl, and neither carries text or a link.
     */
    override fun instaStoriesContent(): ShareContent {
        return ShareImageContent.InstagramShareImageBuilder()
                .setPicture(ContentUtils.getShareUrl(content))
                .build()
    }

    override fun instagramContent(): ShareContent {
        return ShareImageContent.InstagramShareImageBuilder()
                .setPicture(ContentUtils.getShareUrl(content))
                .build()
    }

    override fun linkedInContent(): ShareContent {
        return ShareLinkContent.ShareLinkBuilder()
                .setText(ShareUtils.makeDefaultSharingText(context, content, ShareDestination.LINKED_IN))
                .build()
    }

    override fun getShareRefer(): ShareRefer {
        return ShareRefer().apply {
            // ShareController.trackShare matches this type string to send a content share stat, so
            // renaming it stops that tracking.
            shareType = "SHARE_ELEMENT_CONTENT"
            contentId = content.id
            // The feed source depends on the category of the tracking provider passed to
            // Factory.create.
            contentFeedSource = content.getFeedSource(trackingValueProvider.category)
        }
    }

    override fun odnoklassnikiContent(): ShareContent {
        return ShareLinkContent.OdnoklassnikiShareLinkBuilder()
            .setText(ShareUtils.makeDefaultSharingText(context, content, ShareDestination.ODNOKLASSNIKI))
            .build()
    }

    override fun smsContent(): ShareContent {
        return ShareLinkContent.TextShareBuilder()
                .setText(smsContentShareTextDecorator.getText(content))
                .build()
    }

    override fun intentSendContent(): ShareContent {

        val shareText = ShareUtils.makeShareTitle(context, content)
        val link = ShareUtils.makeShareLink(content, ShareDestination.INTENT_SEND)
        // The text is the title, a space-hyphen-space, then the link, e.g. "My title - <link>".
        return ShareLinkContent.IntentShareLinkBuilder()
            .setTitle(shareText)
            .setText("$shareText - $link")
            .build()
    }

    override fun snapchatContent(): ShareContent? {
        val link = ShareUtils.makeShareLink(content, ShareDestination.SNAPCHAT)
        val builder = ShareLinkContent.SnapchatShareLinkBuilder()
                .setPicture(ContentUtils.getShareUrl(content))
                .setText(link)
        // The cut text is the bare link, which here equals the full text.
        builder.cutText = link
        return builder.build()
    }

    override fun twitterContent(): ShareContent {
        val builder = ShareLinkContent.TwitterShareLinkBuilder()
        var tags: String? = null
        val gif = if (content.isGifContent) content.gif else null
        val gifSize: Long = gif?.bytes ?: -1
        // A picture is attached only for content that is neither video nor GIF. For a still image,
        // gif is null and gifSize is -1, so every term is false and the branch runs. Any GIF is
        // excluded by isGifContent, whatever its size.
        if (!(content.isVideoContent
            || gifSize != -1L && gifSize >= 3145728L
            || content.isGifContent)) {
            builder.setPicture(content.url)
            builder.setPictureBytes(gifSize)
        }
        val defaultSharingText = ShareUtils.getContentCaptionText(content)
        val link = ShareUtils.makeShareLink(content, ShareDestination.TWITTER)
        val hashTag = context.getString(R.string.sharing_hashtag)

        // With a caption, the text is caption, link and hashtag on three lines, and the cut text
        // keeps only the link and hashtag.
        if (!TextUtils.isEmpty(defaultSharingText)) {
            return builder
                .setText(String.format("%s%n%s%n%s", defaultSharingText, link, hashTag))
                .setCutText(String.format("%s%n%s", link, hashTag))
                .build()
        }

        // Without a caption, up to three tags are shared as hashtags
        if (content.tags != null && content.tags.isNotEmpty()) {
            val tagsBuilder = StringBuilder()
            var i = 0
            // For tags [a, b, c, d] this yields "#a #b #c ", including the trailing space.
            while (i < 3 && i < content.tags.size) {
                tagsBuilder.append("#")
                    .append(content.tags[i])
                    .append(" ")
                i++
            }
            tags = tagsBuilder.toString()
        }

        val defaultText = String.format("%s%n%s", link, hashTag)
        // tags stays null when the item has no tags, and TextUtils.isEmpty treats null as empty,
        // so the default link-and-hashtag text is used.
        val text = if (TextUtils.isEmpty(tags)) {
            defaultText
        } else {
            String.format("%s%n%s%n%s", tags, link, hashTag)
        }
        // The cut text is always the link and hashtag, whether or not tags were added.
        builder
                .setText(text)
                .setCutText(defaultText)
        return builder.build()
    }

    override fun vkContent(): ShareContent {
        return ShareLinkContent.VkShareLinkBuilder()
            .setText(ShareUtils.makeDefaultSharingText(context, content, ShareDestination.VK))
            .build()
    }

    override fun whatsappContent(): ShareContent {
        return ShareLinkContent.WhatsappShareLinkBuilder()
            .setText(ShareUtils.makeDefaultSharingText(context, content, ShareDestination.WHATSAPP))
            .build()
    }
}
