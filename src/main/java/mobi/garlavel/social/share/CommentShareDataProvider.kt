/*
 * Builds the share payloads for a comment on a GarlaVel content item. Each ShareDataProvider
 * override returns a ShareContent from a destination-specific builder, or null where the
 * destination is not offered. Links and default texts come from ShareUtils, keyed by
 * ShareDestination, so each destination gets its own link. Instances come from the assisted
 * Factory, which supplies content, comment and category, while Context is injected. Twitter has
 * the most logic: it attaches a picture only for static content and assembles its text from the
 * caption or from tags.
 */
package mobi.garlavel.social.share

import sharing.ShareDestination
import android.content.Context

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlin.math.min

import mobi.garlavel.R
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.ContentUtils

/**
 * category may be null and is only passed on to the ShareCommentRefer built in getShareRefer.
 */
class CommentShareDataProvider @AssistedInject constructor(private val context: Context,
                                                                    @Assisted private val content: GarlaVel,
                                                                    @Assisted private val comment: Comment,
                                                                    @Assisted private val category: String?) : ShareDataProvider() {

    @AssistedFactory
    interface Factory {
        fun create(content: GarlaVel, comment: Comment, category: String?): CommentShareDataProvider
    }

    override fun facebookContent(): ShareContent {
        return ShareLinkContent.FacebookShareLinkBuilder()
                .setLink(ShareUtils.makeShareCommentLink(content, ShareDestination.FACEBOOK, comment))
                .build()
    }

    override fun facebookMessengerContent(): ShareContent {
        return ShareLinkContent.FBMessengerShareLinkBuilder()
                .setLink(ShareUtils.makeShareCommentLink(content, ShareDestination.FBMSG, comment))
                .build()
    }

    /**
     * Chat and Snapchat return null for comment shares.
     */
    override fun chatContent(): ShareContent? {
        return null
    }

    override fun whatsappContent(): ShareContent {
        return ShareLinkContent.WhatsappShareLinkBuilder()
                .setText(ShareUtils.makeShareCommentDefaultText(context, content, comment, ShareDestination.WHATSAPP))
                .build()
    }

    override fun vkContent(): ShareContent {
        return ShareLinkContent.VkShareLinkBuilder()
                .setText(ShareUtils.makeShareCommentDefaultText(context, content, comment, ShareDestination.VK))
                .build()
    }

    override fun twitterContent(): ShareContent {
        val twitterBuilder = ShareLinkContent.TwitterShareLinkBuilder()
        // -1 marks an unknown size. It is replaced only for GIF content whose gif is non-null.
        var videoBytes = -1L
        if (content.isGifContent) {
            val gif = content.gif
            if (gif != null) {
                videoBytes = gif.bytes
            }
        }
        // The picture is attached only to static content of unknown size or under 3 MB
        if (!content.isVideoContent && (videoBytes == -1L || videoBytes < 3145728L) && !content.isGifContent) {
            twitterBuilder
                    .setPicture(content.url)
                    .setPictureBytes(videoBytes)
        }

        val contentCaptionText = ShareUtils.getContentCaptionText(content)
        val shareCommentLink = ShareUtils.makeShareCommentLink(content, ShareDestination.TWITTER, comment)
        val hashTagStr = context.getString(R.string.sharing_hashtag)
        // cutText is the comment link and the hashtag string on two lines, and both branches set
        // it as the cut text.
        val cutText = "$shareCommentLink\n$hashTagStr"
        if (contentCaptionText.isNullOrEmpty()) {
            var hashTagsStr: String? = null
            val hashTags = content.tags
            if (hashTags != null && hashTags.isNotEmpty()) {
                val builder = StringBuilder()
                // At most the first three tags are used, each written as '#', the tag and a
                // trailing space. Five tags give three entries and one tag gives one.
                for (i in 0 until min(3, hashTags.size)) {
                    builder.append('#').append(hashTags[i]).append(' ')
                }
                hashTagsStr = builder.toString()
            }
            // With no tags this falls back to cutText. Otherwise the text is the tags, a newline,
            // then the link and the hashtag string on separate lines.
            twitterBuilder.setText(if (hashTagsStr.isNullOrEmpty()) cutText else hashTagsStr + '\n'.toString() + shareCommentLink + '\n' + hashTagStr)
            twitterBuilder.setCutText(cutText)
        } else {
            // With a caption, the text is the caption, the link and the hashtag string on three
            // lines, and the method returns here.
            return twitterBuilder
                    .setText("$contentCaptionText\n$shareCommentLink\n$hashTagStr")
                    .setCutText(cutText)
                    .build()
        }
        return twitterBuilder.build()
    }

    override fun snapchatContent(): ShareContent? {
        return null
    }

    override fun odnoklassnikiContent(): ShareContent {
        return ShareLinkContent.OdnoklassnikiShareLinkBuilder()
                .setText(ShareUtils.makeShareCommentDefaultText(context, content, comment, ShareDestination.ODNOKLASSNIKI))
                .build()
    }

    /**
     * The email attaches the picture from content.url. Its text is the share title, the comment
     * link, a blank line and the promo string.
     */
    override fun emailContent(): ShareContent {
        val emailShareBuilder = ShareLinkContent.EmailShareBuilder()
                .setTitle(ShareUtils.getEmailShareSubject(context))
                .setPicture(content.url)
        val emailText = ("${ShareUtils.makeShareTitle(context, content)}\n" +
                "${ShareUtils.makeShareCommentLink(content, ShareDestination.EMAIL, comment)}\n\n" +
                context.getString(R.string.sharing_email_promo_text))
        emailShareBuilder.setText(emailText)
        return emailShareBuilder.build()
    }

    override fun smsContent(): ShareContent {
        return ShareLinkContent.TextShareBuilder()
                .setText(ShareUtils.makeShareCommentDefaultText(context, content, comment, ShareDestination.SMS))
                .build()
    }

    /**
     * Instagram and Instagram Stories both share the picture from ContentUtils.getShareUrl instead
     * of a comment link.
     */
    override fun instagramContent(): ShareContent {
        return ShareImageContent.InstagramShareImageBuilder()
                .setPicture(ContentUtils.getShareUrl(content))
                .build()
    }

    /**
     * The send intent uses the share title as its title and also puts it before the comment link,
     * joined with " - ".
     */
    override fun intentSendContent(): ShareContent {
        val shareTitle = ShareUtils.makeShareTitle(context, content)
        val shareCommentLink = ShareUtils.makeShareCommentLink(content, ShareDestination.INTENT_SEND, comment)
        return ShareLinkContent.IntentShareLinkBuilder()
                .setTitle(shareTitle)
                .setText("$shareTitle - $shareCommentLink")
                .build()
    }

    /**
     * LinkedIn uses the plain ShareLinkBuilder with the default comment text.
     */
    override fun linkedInContent(): ShareContent? {
        return ShareLinkContent.ShareLinkBuilder()
                .setText(ShareUtils.makeShareCommentDefaultText(context, content, comment, ShareDestination.LINKED_IN))
                .build()
    }

    override fun instaStoriesContent(): ShareContent {
        return ShareImageContent.InstagramShareImageBuilder()
                .setPicture(ContentUtils.getShareUrl(content))
                .build()
    }

    /**
     * The referral record holds the comment, the content and the category, which may be null.
     */
    override fun getShareRefer(): ShareCommentRefer {
        return ShareCommentRefer(comment, content, category)
    }

}
