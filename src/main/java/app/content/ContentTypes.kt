/*
 * Sorts content records into video, image, gif, app and text groups by their type string, and
 * bases playback, thumbnail, size, URL, blocking and validity decisions on those groups. Most
 * GarlaVel checks hand the record's type to the string predicates. The type names are repeated in
 * several lists: isKnownType repeats the video, image and gif names, and getContentSize repeats
 * the image names. A new type string therefore has to be added to each list that should accept it.
 */
package app.content

import android.text.TextUtils
import assertions.Assertions
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.Size
import mobi.garlavel.gallery.ContentPropertiesProvider

object ContentTypes {

    /**
     * Video is tested before image, and everything else becomes "text". That includes gif, app and
     * text_post types, so "gif" gives "text".
     */
    fun getContentKind(contentType: String): String =
        if (isVideoType(contentType)) {
            "video"
        } else if (isImageType(contentType)) {
            "image"
        } else {
            "text"
        }

    /**
     * Only these four strings match. "video" is accepted by isKnownType but returns false here.
     */
    fun isVideoType(contentType: String): Boolean =
        when (contentType) {
            "text_video", "video_clip", "coub", "vine" -> true
            else -> false
        }

    @JvmStatic
    fun isImageType(contentType: String?): Boolean =
        when (contentType) {
            "comics",
            "text_pic",
            "dem",
            "mem",
            "old",
            "pic",
            "caption",
            -> true
            else -> false
        }

    /**
     * Gif names appear in neither the video list nor the image list.
     */
    fun isGifType(contentType: String): Boolean =
        when (contentType) {
            "gif",
            "gif_caption",
            "text_gif",
            -> true
            else -> false
        }

    fun isVideoContent(content: GarlaVel): Boolean = isVideoType(content.type)

    fun isGifContent(content: GarlaVel): Boolean = isGifType(content.type)

    @JvmStatic
    fun isGifWithoutMp4(content: GarlaVel): Boolean =
        when {
            !content.isGifContent -> false
            else -> content.gif?.mp4_url.isNullOrEmpty()
        }

    fun isAppType(type: String?): Boolean = type == "app"

    fun isImageContent(content: GarlaVel?): Boolean = isImageType(content?.type)

    fun isAppContent(content: GarlaVel): Boolean = isAppType(content.type)

    @JvmStatic
    fun isNotAppContent(content: GarlaVel): Boolean = !isAppContent(content)

    @JvmStatic
    fun isKnownType(content: GarlaVel?): Boolean =
        when (content?.type) {
            "text_video",
            "video_clip",
            "comics",
            "text_post",
            "text_gif",
            "text_pic",
            "gif_caption",
            "app",
            "dem",
            "gif",
            "mem",
            "old",
            "pic",
            "coub",
            "vine",
            "video",
            "caption",
            -> true
            else -> false
        }

    @JvmStatic
    fun isTextPost(contentType: String): Boolean = "text_post" == contentType

    /**
     * && binds tighter than ||, so this means video types, or gif content that has a non-empty mp4
     * URL.
     */
    fun isPlayableVideo(content: GarlaVel): Boolean = isVideoType(content.type) || isGifContent(content) && !isGifWithoutMp4(content)

    /**
     * canFaststart must pass first. After that, video types always pass, gif types pass only when
     * the default load source is MP4, and all other types fail.
     */
    fun isMp4Playable(content: GarlaVel): Boolean =
        if (!content.canFaststart()) {
            false
        } else {
            when (content.type) {
                "text_video", "video_clip", "coub", "vine" -> {
                    true
                }
                "text_gif", "gif_caption", "gif" -> {
                    GarlaVel.LoadSource.MP4 == content.getDefaultLoadSource()
                }
                else -> false
            }
        }

    /**
     * The three named video types read the screen URL from their own nested part. Every other type
     * uses getVideoThumbUrl.
     */
    fun getVideoThumb(content: GarlaVel): String? {
        return when (content.type) {
            "video_clip" -> content.video_clip.screen_url
            "coub" -> content.coub.screen_url
            "vine" -> content.vine.screen_url
            else -> content.getVideoThumbUrl()
        }
    }

    /**
     * Each call fills a new Size. A "pic" of 400x620 gives w 400, h 600, while a "gif" of the same
     * size stays 400x620.
     */
    fun getContentSize(content: GarlaVel): Size {
        val result = Size()
        when (content.type) {
            "comics", "text_pic", "dem", "mem", "old", "pic", "caption" -> {
                // image types are sized without the bottom 20 pixels
                result.h = content.getHeight() - 20
                result.w = content.getWidth()
            }
            else -> {
                result.h = content.getHeight()
                result.w = content.getWidth()
            }
        }
        return result
    }

    /**
     * With noWatermark, the thumb URL must be non-null because of the !! below. The path segment
     * just before "/images/" is replaced everywhere in the URL by exactly "crop:x-20", but only
     * when that segment contains it. Example: ".../q80,crop:x-20/images/a.jpg" becomes
     * ".../crop:x-20/images/a.jpg".
     */
    fun getContentUrl(content: GarlaVel, noWatermark: Boolean): String? {
        return if (noWatermark) {
            val thumbUrl = content.thumb.url
            // The lookbehind and lookahead keep both slashes out of the match, so the match value
            // is only the segment text.
            val regex = Regex("(?<=/)[^/]+(?=/images/)")
            val matchResult = regex.find(thumbUrl!!)
            if (matchResult != null) {
                val parameters = matchResult.value
                val croppedUrl = if (parameters.contains("crop:x-20"))
                    thumbUrl.replace(parameters, "crop:x-20")
                else null
                if (croppedUrl != null) {
                    return croppedUrl
                }
            }
            // If Assertions.fail returns, the share URL is used as the fallback.
            Assertions.fail("No watermark feature is not supported for this content")
            getShareUrl(content)
        } else {
            getShareUrl(content)
        }
    }

    fun getShareUrl(content: GarlaVel): String? {
        // A null or empty shareUrl falls back to url.
        return content.shareUrl?.takeIf { it.isNotEmpty() } ?: content.url
    }

    /**
     * The creator takes precedence over the original author. With neither present, the blocked
     * state is left as it was. Ids are matched by exact string equality.
     */
    fun updateBlockedState(content: GarlaVel, blockedUsers: List<String>) {
        val contentCreator = content.creator
        if (contentCreator != null) {
            val creatorId = contentCreator.id
            content.setContentBlocked(creatorId, blockedUsers.contains(creatorId))
        } else if (content.getOriginalAuthor() != null) {
            content.setContentBlocked(
                content.getOriginalAuthor().id,
                blockedUsers.contains(content.getOriginalAuthor().id)
            )
        }
    }

    @JvmStatic
    fun isBlockedContentItem(content: ContentPropertiesProvider): Boolean = (!content.isWebAppContent() && content.isContentFromBlockedUser())

    @JvmStatic
    fun isContentBlocked(content: ContentPropertiesProvider): Boolean = isBlockedContentItem(content)

    @JvmStatic
    fun isValidContent(content: GarlaVel): Boolean {
        return when {
            TextUtils.isEmpty(content.id) -> false
            TextUtils.isEmpty(content.type) -> false
            TextUtils.equals(content.type, "app") -> content.app != null
            TextUtils.isEmpty(content.getLoadUrl()) -> false
            content.isGifContent -> content.gif != null
            content.isVideoClipContent -> content.video_clip != null
            content.isYoutubeContent -> content.video != null
            content.isVineContent -> content.vine != null
            content.isCoubContent -> content.coub != null
            else -> true
        }
    }

    @JvmStatic
    fun isMediaContent(content: GarlaVel): Boolean = isImageContent(content) || isVideoContent(content) || isGifContent(content)

}
