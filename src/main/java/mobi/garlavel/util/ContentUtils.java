/*
 * Static helpers that classify GarlaVel content by its type string and derive properties from it:
 * media kind, streamability, byte size, display size and ratio, thumbnail, share and subtitle
 * URLs, consistency, and the blocked-author state. Most methods switch on type independently, so a
 * new type has to be added to each relevant switch (isKnownType, isImage, isVideo, isGif,
 * isSupportedVideoFormat, getContentSize and others). A switch on a null String throws
 * NullPointerException, so those methods need a non-null type. The type "video" is known and
 * counts as a supported video format, but isVideo returns false for it.
 */
package mobi.garlavel.util;

import android.graphics.Point;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import mobi.garlavel.gallery.ContentPropertiesProvider;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.Size;
import mobi.garlavel.rest.content.Subtitle;
import mobi.garlavel.rest.content.SubtitlesKt;

public class ContentUtils {

    /**
     * Subtracted from the reported height of image types in getContentSize; a "pic" with height
     * 620 yields h = 600.
     */
    public static final int WATERMARK_HEIGHT = 20;

    public static boolean canBeStreamed(GarlaVel garlaVel) {
        // The faststart check applies to every type, so even a "vine" is not streamable without
        // it.
        if (!garlaVel.canFaststart()) {
            return false;
        }
        switch (garlaVel.type) {
            case "vine":
            case "video_clip":
            case "coub":
                return true;
            case "gif":
            case "gif_caption":
                // GIF types stream only when their default source is MP4.
                return garlaVel.getDefaultLoadSource() == GarlaVel.LoadSource.MP4;
        }
        return false;
    }

    /**
     * Only isVideo and isImage types get a media kind; "gif" and "video" fall through to "text".
     */
    public static String contentMimeType(String type) {
        if (isVideo(type)) {
            return "video";
        }

        if (isImage(type)) {
            return "image";
        }

        return "text";
    }

    public static long getContentByteSize(GarlaVel garlaVel) {
        // Types not listed, such as "pic" or "video", report 0 bytes.
        long bytes = 0;
        switch (garlaVel.type) {
            case "vine":
                bytes = garlaVel.vine.bytes;
                break;
            case "video_clip":
                bytes = garlaVel.video_clip.bytes;
                break;
            case "gif":
            case "gif_caption":
                // The MP4 source uses mp4_bytes; any other source uses the GIF byte count.
                switch (garlaVel.getDefaultLoadSource()) {
                    case MP4:
                        bytes = garlaVel.gif.mp4_bytes;
                        break;
                    default:
                        bytes = garlaVel.gif.bytes;
                        break;
                }
                break;
            case "coub":
                bytes = garlaVel.coub.bytes;
                break;
        }
        return bytes;
    }

    @Nullable
    public static Float getContentHeightRatio(@NonNull GarlaVel content) {
        // The proportional thumb size is preferred, and the content size is the fallback. The
        // ratio is height over width, so x = 400, y = 300 gives 0.75; a zero width yields Infinity
        // or NaN rather than an exception.
        Point contentSize = content.getProportionalThumbSize();
        if (contentSize == null) {
            contentSize = content.getContentSize();
        }
        if (contentSize == null) {
            return null;
        } else {
            return contentSize.y / (float) contentSize.x;
        }
    }

    public static Size getContentSize(GarlaVel garlaVel) {
        // These are the same six image types as in isImage; other types keep the full height.
        Size photoSize = new Size();
        switch (garlaVel.type) {
            case "pic":
            case "mem":
            case "dem":
            case "comics":
            case "caption":
            case "old":
                photoSize.h = garlaVel.getHeight() - WATERMARK_HEIGHT;
                break;
            default:
                photoSize.h = garlaVel.getHeight();

        }
        photoSize.w = garlaVel.getWidth();
        return photoSize;
    }

    public static String getShareUrl(@NonNull GarlaVel content) {
        String shareUrl = content.shareUrl;
        // The page URL is used when shareUrl is null or empty.
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = content.url;
        }
        return shareUrl;
    }

    @Nullable
    public static String getSubtitleUrl(@Nullable GarlaVel content) {
        if (content == null) return null;
        List<Subtitle> subtitles = content.subtitles;
        // Only the first subtitle entry is used; a null or empty list gives null.
        return (subtitles == null || subtitles.isEmpty()) ? null :
                subtitles.get(0).getUrl();
    }

    @Nullable
    public static String getThumbUrl(@NonNull GarlaVel content) {
        switch (content.type) {
            case "vine":
                return content.vine.screen_url;
            case "video_clip":
                return content.video_clip.screen_url;
            case "coub":
                return content.coub.screen_url;
            default:
                // All other types, including GIFs and "video", go through the content's own video
                // thumb lookup.
                return content.getVideoThumbUrl();
        }
    }

    public static boolean isArcade(GarlaVel garlaVel) {
        return isArcade(garlaVel.type);
    }

    public static boolean isArcade(String type) {
        switch (type) {
            case "app":
                return true;
        }
        return false;
    }

    /**
     * Checks are applied in order: non-empty id and type, then "app" needs app params (its load
     * URL is not checked), then a non-empty load URL, then the params object for the matching
     * media kind. Types with no kind check, such as images, pass once the load URL exists.
     */
    public static boolean isContentConsistent(GarlaVel garlaVel) {
        if (TextUtils.isEmpty(garlaVel.id)) {
            return false;
        }

        if (TextUtils.isEmpty(garlaVel.type)) {
            return false;
        }

        if (TextUtils.equals(garlaVel.type, "app")) {
            return garlaVel.app != null;
        }

        if (TextUtils.isEmpty(garlaVel.getLoadUrl())) {
            return false;
        }

        if (garlaVel.isGifContent()) {
            return garlaVel.gif != null;
        }
        if (garlaVel.isVideoClipContent()) {
            return garlaVel.video_clip != null;
        }
        if (garlaVel.isYoutubeContent()) {
            return garlaVel.video != null;
        }
        if (garlaVel.isVineContent()) {
            return garlaVel.vine != null;
        }
        if (garlaVel.isCoubContent()) {
            return garlaVel.coub != null;
        }

        return true;
    }

    public static boolean isDownloadable(GarlaVel garlaVel) {
        return !isArcade(garlaVel);
    }

    public static boolean isFromBlockedUser(@NonNull ContentPropertiesProvider content) {
        // Web-app content is never treated as blocked, whatever the creator's blocked state.
        return !content.isWebAppContent() && content.isContentFromBlockedUser();
    }

    public static boolean isGif(@NonNull GarlaVel content) {
        return isGif(content.type);
    }

    public static boolean isGif(@NonNull String contentType) {
        switch (contentType) {
            case "gif":
            case "gif_caption":
                return true;
            default:
                return false;
        }
    }

    public static boolean isImage(GarlaVel garlaVel) {
        return isImage(garlaVel.type);
    }

    public static boolean isImage(String type) {
        switch (type) {
            case "pic":
            case "mem":
            case "dem":
            case "caption":
            case "comics":
            case "old":
                return true;
        }
        return false;
    }

    public static boolean isKnownType(GarlaVel garlaVel) {
        switch (garlaVel.type) {
            case "video":
            case "app":
            case "mem":
            case "pic":
            case "video_clip":
            case "caption":
            case "vine":
            case "gif_caption":
            case "comics":
            case "dem":
            case "old":
            case "gif":
            case "coub":
                return true;
            default:
                return false;
        }
    }

    /**
     * Blocking is checked first, so a blocked video still needs a thumb even when showVideoThumbs
     * is true. For example, an unblocked "vine" with showVideoThumbs true gives false, a GIF gives
     * true, and an unblocked "pic" gives false.
     */
    public static boolean isNeedThumb(@NonNull GarlaVel content, boolean showVideoThumbs) {

        if (isNeedToBlur(content)) {
            return true;
        }

        if (isVideo(content) && showVideoThumbs) {
            return false;
        }

        if (isVideo(content) || isGif(content)) {
            return true;
        }

        return false;
    }

    public static boolean isNeedToBlur(@NonNull ContentPropertiesProvider content) {
        return ContentUtils.isFromBlockedUser(content);
    }

    public static boolean isSubtitlesAvailable(@Nullable GarlaVel content) {
        if (content == null) return false;
        List<Subtitle> subtitles = content.subtitles;
        return !(subtitles == null || subtitles.isEmpty()) && SubtitlesKt.isValid(subtitles.get(0));
    }

    public static boolean isSupportedVideoFormat(GarlaVel content) {
        return content.type.equals("video")
                || content.type.equals("video_clip")
                || content.type.equals("coub")
                || content.type.equals("vine")
                || content.type.equals("gif")
                || content.type.equals("gif_caption");
    }

    public static boolean isUnconvertedGif(@NonNull GarlaVel content) {
        if (!content.isGifContent()) return false;
        GarlaVel.GifParams gif = content.gif;
        // A GIF with no params or no MP4 URL counts as unconverted.
        return gif == null || TextUtils.isEmpty(gif.mp4_url);
    }

    public static boolean isVideo(@NonNull GarlaVel content) {
        return isVideo(content.type);
    }

    public static boolean isVideo(@NonNull String type) {
        switch (type) {
            case "video_clip":
            case "vine":
            case "coub":
                return true;
        }
        return false;
    }

    /**
     * The creator takes priority over the original author; with neither present the content is
     * left unchanged. blockedIds is dereferenced whenever an author exists, so it must be non-null
     * then.
     */
    public static void setContentBlocked(@NonNull GarlaVel content, List<String> blockedIds) {
        if (content.creator != null) {
            String id = content.creator.id;
            content.setContentBlocked(id, blockedIds.contains(id));
        } else if (content.getOriginalAuthor() != null) {
            content.setContentBlocked(content.getOriginalAuthor().id,
                    blockedIds.contains(content.getOriginalAuthor().id));
        }
    }
}
