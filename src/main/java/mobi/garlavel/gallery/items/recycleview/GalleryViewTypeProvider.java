/*
 * Maps each gallery adapter item to a GalleryItemViewType int. getItemViewType switches on the
 * item's type string. Content items are resolved by looking up their content in GalleryContentData
 * and classifying its content type, while extra and extra-element items are mapped from their own
 * type strings. Missing data and unknown item or element types are reported through Assert.fail
 * and mapped to UNKNOWN. An unknown content type, video format or extra type throws
 * IllegalArgumentException.
 */
package mobi.garlavel.gallery.items.recycleview;

import static mobi.garlavel.gallery.items.recycleview.GalleryItemViewType.*;

import androidx.annotation.Nullable;

import co.milavia.bricks.Assert;

import javax.inject.Inject;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraItem;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.util.ContentUtils;

public class GalleryViewTypeProvider {
    private final GalleryContentData contentData;

    @Inject
    public GalleryViewTypeProvider(GalleryContentData contentData) {
        this.contentData = contentData;
    }

    /**
     * Reached only for formats that isSupportsVideoFormat accepts, other than video, so the
     * default branch throws only if the two lists fall out of step.
     */
    private static int getVideoFormatViewType(String type) {
        switch (type) {
            case "gif_caption":
            case "gif":
                return EXO_CONTENT;
            case "coub":
            case "vine":
            case "video_clip":
                return EXO_COPYRIGHT_AV_CONTENT;
            default:
                throw new IllegalArgumentException(type + " is not supported");
        }
    }

    /**
     * Accepts six type strings, each of which getVideoViewType can map: video to
     * YOUTUBE_VIDEO_CONTENT, gif to EXO_CONTENT, coub to EXO_COPYRIGHT_AV_CONTENT, and so on. type
     * must not be null.
     */
    public static boolean isSupportsVideoFormat(String type) {
        return type.equals("video") || type.equals("video_clip") || type.equals("coub") || type.equals(
                "vine") || type.equals("gif") || type.equals("gif_caption");
    }

    /**
     * The casts below assume the type string matches the item's class; for example,
     * TYPE_EXTRA_ELEMENT must be a GalleryAdapterExtraElementItem, or a ClassCastException
     * follows. If Assert.fail returns, the null case yields UNKNOWN (0).
     */
    public int getItemViewType(@Nullable GalleryAdapterItem item) {
        if (item == null || item.type == null) {
            Assert.fail("No item=" + item);
            return UNKNOWN;
        }

        switch (item.type) {
            case "TYPE_CONTENT":
                return getContentViewType(item);
            case "TYPE_AD":
                return GalleryItemViewType.NATIVE_AD;
            case "TYPE_REPORT":
                return GalleryItemViewType.REPORT;
            case "TYPE_EXTRA_ELEMENT":
                return getExtraElementViewType((GalleryAdapterExtraElementItem) item);
            case "TYPE_EXTRA":
                return getExtraViewType(item);
            default:
                Assert.fail("Unknown item type=" + item.type);
                return UNKNOWN;
        }
    }

    /**
     * Checks run in order: image, then unconverted gif, then video formats, then app. So content
     * that passes isUnconvertedGif gets GIF_CONTENT even when its type is gif or gif_caption,
     * which the video branch would map to EXO_CONTENT.
     */
    private int getContentViewType(GalleryAdapterItem item) {
        GalleryAdapterContentItem contentItem = (GalleryAdapterContentItem) item;
        GarlaVel content = contentData.getContent(contentItem.contentId);
        if (content == null) {
            Assert.fail("No content");
            return UNKNOWN;
        } else {
            String type = content.type;
            if (ContentUtils.isImage(type)) {
                return GalleryItemViewType.POSTER_CONTENT;
            } else if (ContentUtils.isUnconvertedGif(content)) {
                return GalleryItemViewType.GIF_CONTENT;
            } else if (isSupportsVideoFormat(type)) {
                return getVideoViewType(type);
            } else if (type.equals("app")) {
                return GalleryItemViewType.APP_CONTENT;
            } else {
                throw new IllegalArgumentException("Unknown content type");
            }
        }
    }

    /**
     * Only COLLECTIVE_ANNOUNCEMENT and TOP_FOR_SUBSCRIBE are accepted. Anything else throws,
     * unlike unknown element types, which fall back to UNKNOWN.
     */
    private int getExtraViewType(GalleryAdapterItem item) {
        String extraType = ((GalleryAdapterExtraItem) item).getExtraType();
            switch (extraType) {
                case "COLLECTIVE_ANNOUNCEMENT":
                    return COLLECTIVE_ANNOUNCEMENT;
                case "TOP_FOR_SUBSCRIBE":
                    return TOP_FOR_SUBSCRIBE_LIST;
                default:
                    throw new IllegalArgumentException(extraType + " is not supported");
            }
    }

    /**
     * Each listed element string maps to exactly one constant, e.g. garlavel_x to
     * ELEMENTS_GARLAVEL_X_TRANSITION (323). An unmatched string falls out of the switch to
     * Assert.fail and UNKNOWN.
     */
    private int getExtraElementViewType(GalleryAdapterExtraElementItem extraItem) {
        String elementType = extraItem.getExtraElementType();

            switch (elementType) {
                case "top_channels":
                    return ELEMENTS_EXPLORE_CHANNELS;
                case "open_chats_v2":
                    return ELEMENTS_OPEN_CHATS_V2;
                case "registration":
                    return ELEMENTS_REGISTRATION;
                case "email_confirmation":
                    return ELEMENTS_EMAIL_VERIFICATION;
                case "trending_comments":
                    return ELEMENTS_TRENDING_COMMENTS;
                case "collective_b":
                    return ELEMENTS_COLLECTIVE;
                case "explain_mark_all_as_read":
                    return ELEMENTS_EXPLAIN_UNREADS;
                case "user_compilation_d":
                    return ELEMENTS_USER_COMPILATION;
                case "ask_to_smile":
                    return ELEMENT_ASK_TO_SMILE;
                case "top_promoted_accounts":
                    return ELEMENTS_USERS_TOP;
                case "map":
                    return ELEMENTS_MAP;
                case "create_profile":
                    return ELEMENTS_CREATE_PROFILE;
                case "upload_content":
                    return ELEMENTS_UPLOAD_CONTENT;
                case "top_creators":
                    return ELEMENTS_TOP_CREATORS;
                case "collect_favorite_creators":
                    return ELEMENTS_COLLECT_FAVORITE_CREATORS;
                case "get_likes_subscribers":
                    return ELEMENTS_GET_LIKES_SUBSCRIBERS;
                case "explain_collective":
                    return ELEMENTS_EXPLAIN_COLLECTIVE;
                case "invite_friends":
                    return ELEMENTS_INVITE_FRIENDS;
                case "garlavel_x":
                    return ELEMENTS_GARLAVEL_X_TRANSITION;
            }
            Assert.fail("Unsupported type " + elementType);
            return UNKNOWN;
    }

    /**
     * video is the only supported format that goes to YOUTUBE_VIDEO_CONTENT (200). The rest go to
     * exo types; for example, coub gives EXO_COPYRIGHT_AV_CONTENT (102).
     */
    private int getVideoViewType(String type) {
        if (type.equals("video")) {
            return YOUTUBE_VIDEO_CONTENT;
        } else {
            return getVideoFormatViewType(type);
        }
    }
}
