/*
 * Maps one server content item onto Java fields and answers questions about it: its kind from the
 * type string, its moderation state, whether the viewer owns it, and which URL, thumbnail, size
 * and placeholder colour to use. The type checks feed the capability checks such as canBeSaved,
 * canFaststart and getLoadUrl, so a new type string only takes part once those checks accept it.
 * To pass between Android components the item is turned into JSON with one shared Gson and read
 * back the same way, with the transient client fields written after it in a fixed order. Equality
 * and hashing use the id alone.
 */
package mobi.garlavel.rest.content;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import mobi.garlavel.gallery.ContentPropertiesProvider;

/**
 * One content item of a feed, as the server sends it. Field names follow the server's JSON, so
 * Gson fills them directly. The media part lives in exactly one of the *Params blocks, picked by
 * {@link #type}.
 */
public class GarlaVel implements Parcelable, ContentPropertiesProvider, mobi.garlavel.gallery.thumb.ThumbProvider {

	/**
	 * State strings compared against state: isContentApproved treats approved and published alike,
	 * and isDeleted matches only deleted.
	 */
	public static final String STATE_PUBLISHED = "published";
	public static final String STATE_DELAYED = "delayed";
	public static final String STATE_CHECKING = "checking";
	public static final String STATE_APPROVED = "approved";
	public static final String STATE_DELETED = "deleted";

	/**
	 * Where the media is loaded from: the original file or its MP4 conversion.
	 */
	public enum LoadSource {
		ORIGINAL, MP4
	}

	/**
	 * Pixel size of the media; getWidth, getHeight and getContentSize read it, each with its own
	 * answer when it is absent.
	 */
	public static class ContentSize implements Parcelable {
		public int w;
		public int h;

		public ContentSize() {
		}

		public ContentSize(int w, int h) {
			this.w = w;
			this.h = h;
		}

		/**
		 * Reads w and then h, the order writeToParcel writes them; swapping either side would swap
		 * the dimensions.
		 */
		protected ContentSize(Parcel in) {
			this.w = in.readInt();
			this.h = in.readInt();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.w);
			dest.writeInt(this.h);
		}

		public static final Creator<ContentSize> CREATOR = new Creator<ContentSize>() {
			@Override
			public ContentSize createFromParcel(Parcel source) {
				return new ContentSize(source);
			}

			@Override
			public ContentSize[] newArray(int size) {
				return new ContentSize[size];
			}
		};
	}

	public static class Copyright {
		public String note;
		public String url;
	}

	public static class AppParams {
		public String url;
		@SerializedName("is_scroll_allowed")
		public boolean isScrollAllowed;
	}

	public static class CaptionParams {
		public String caption_text;
	}

	/**
	 * When non-empty, mp4_url makes a gif-type item load as MP4 and screen_url becomes its video
	 * thumbnail; faststart is one of two switches for fast start.
	 */
	public static class GifParams {
		public String caption_text;
		public String screen_url;
		public String mp4_url;
		public long mp4_bytes;
		public String webm_url;
		public long webm_bytes;
		public long bytes;
		public boolean faststart;
	}

	/**
	 * For type video, url here takes the place of the top-level url in getLoadUrl.
	 */
	public static class VideoParams {
		public String url;
		public long duration;
	}

	public static class VideoClipParams {
		public long bytes;
		public String logo_url;
		public String screen_url;
		public String source_type;
	}

	public static class VineParams {
		public long bytes;
		public String screen_url;
	}

	public static class CoubParams {
		public long bytes;
		public String logo_url;
		public String screen_url;
		public String audio_url;
	}

	public String id;
	/**
	 * Compared as exact strings by the type checks below; a null or unknown type matches none of
	 * them, so the item loads from the top-level url and passes every "not a web app or video"
	 * test.
	 */
	public String type;
	@SerializedName("mime_type")
	public String mimeType;
	public String url;
	public String bg_color;
	public String link;
	public String title;
	public String description;
	public String state;
	public String visibility;
	public String shot_status;
	public String top_label;
	public String bottom_label;
	public String[] tags;
	/**
	 * Seconds since the epoch; getDateInMillis multiplies by 1000, so 1500 becomes 1500000.
	 */
	public long date_create;
	@SerializedName("publish_at")
	public long publishAt;

	@SerializedName("share_url")
	public String shareUrl;
	@SerializedName("trackback_url")
	public String trackbackUrl;
	@SerializedName("can_be_boosted")
	public boolean canBeBoosted;
	@SerializedName("is_viewed")
	public boolean isViewed;
	@SerializedName("engagement_rate")
	public Float engagementRate;
	@SerializedName("engagement_rate_explain")
	public String engagementRateExplain;
	/**
	 * Boxed, so a coordinate missing from the JSON stays null instead of reading as 0.
	 */
	public Double lat;
	public Double lon;
	/** Tracking values the server sends with the content; not kept in a Parcel. */
	public java.util.Map<String, String> meta;

	public boolean is_abused;
	public boolean is_smiled;
	public boolean is_unsmiled;
	public boolean is_pinned;
	public boolean is_republished;
	public boolean is_featured;
	public boolean fast_start;
	public boolean is_created_by_me;
	@SerializedName("is_long")
	public boolean isLong;

	public User creator;
	public GarlaVel source;
	public Thumb thumb;
	/**
	 * Starts as an empty Num, so the counters read as zero when the JSON has no num; a JSON null
	 * would still set it to null.
	 */
	public Num num = new Num();
	public Copyright copyright;
	public ContentSize size;
	public List<Subtitle> subtitles;

	public AppParams app;
	public CaptionParams caption;
	public GifParams gif;
	public VideoParams video;
	public VideoClipParams video_clip;
	public VineParams vine;
	public CoubParams coub;

	/**
	 * Set on the client: the feed the item was loaded for, and whether its author is blocked.
	 */
	public transient String feedSource;
	/**
	 * Being transient keeps these out of the Gson JSON, which is why writeToParcel writes them
	 * separately.
	 */
	public transient boolean isContentBlocked;
	public transient String blockedUserId;

	public GarlaVel() {
	}

	/**
	 * Three type strings count as gif, and all of them take their MP4, screen and faststart data
	 * from the gif block.
	 */
	public boolean isGifContent() {
		return TextUtils.equals(type, "gif") || TextUtils.equals(type, "gif_caption")
				|| TextUtils.equals(type, "text_gif");
	}

	public boolean isVideoClipContent() {
		return TextUtils.equals(type, "video_clip");
	}

	/**
	 * Type video takes its load URL from the video block, and canBeSaved and canBeSharedAsFile
	 * both reject it.
	 */
	public boolean isYoutubeContent() {
		return TextUtils.equals(type, "video");
	}

	public boolean isVineContent() {
		return TextUtils.equals(type, "vine");
	}

	public boolean isCoubContent() {
		return TextUtils.equals(type, "coub");
	}

	/**
	 * Covers video_clip, coub, vine and text_video; type video is not included here and is matched
	 * by isYoutubeContent instead.
	 */
	public boolean isVideoContent() {
		return isVideoClipContent() || isCoubContent() || isVineContent() || TextUtils.equals(type, "text_video");
	}

	public boolean isTextContent() {
		return TextUtils.equals(type, "text_post");
	}

	public boolean isWebAppContent() {
		return TextUtils.equals(type, "app");
	}

	public boolean isAbused() {
		return is_abused;
	}

	public boolean isSmiled() {
		return is_smiled;
	}

	public void setSmiled(boolean smiled) {
		is_smiled = smiled;
	}

	public boolean isUnsmiled() {
		return is_unsmiled;
	}

	public void setUnsmiled(boolean unsmiled) {
		is_unsmiled = unsmiled;
	}

	/**
	 * The viewer has already smiled or unsmiled the item.
	 */
	public boolean isRated() {
		return is_smiled || is_unsmiled;
	}

	public boolean isRepublished() {
		return is_republished;
	}

	public void setRepublished(boolean republished) {
		is_republished = republished;
	}

	public boolean isPinned() {
		return is_pinned;
	}

	public String getShotStatus() {
		return shot_status;
	}

	public void setContentState(String state) {
		this.state = state;
	}

	public boolean isDeleted() {
		return TextUtils.equals(state, STATE_DELETED);
	}

	/**
	 * Approved and published both count; isPinnable requires this as well as isCreatedByMe.
	 */
	public boolean isContentApproved() {
		return TextUtils.equals(state, STATE_APPROVED) || TextUtils.equals(state, STATE_PUBLISHED);
	}

	/**
	 * A republished item carries its original in source.
	 */
	public boolean hasSource() {
		return source != null;
	}

	/**
	 * The author of the original item: the source's creator for a republished item, otherwise its own creator.
	 */
	public User getOriginalAuthor() {
		// A republished item whose source has no creator yields null here, not the item's own
		// creator.
		return source != null ? source.creator : creator;
	}

	/**
	 * The id of the original item: the source's for a republished item, otherwise its own.
	 */
	public String getOriginalCid() {
		// Also falls back to the item's own id when a source exists but carries no id.
		return source != null && source.id != null ? source.id : id;
	}

	public boolean hasTags() {
		return tags != null && tags.length > 0;
	}

	public boolean hasCopyrightUrl() {
		return copyright != null && !TextUtils.isEmpty(copyright.url);
	}

	public long getDateInMillis() {
		return date_create * 1000L;
	}

	public boolean hasFeedSource() {
		return !TextUtils.isEmpty(feedSource);
	}

	/**
	 * The feed the item was loaded for, or the given default when none was recorded.
	 */
	public String getFeedSource(String defaultSource) {
		// An empty string counts as no feed source, so the default is returned for it too.
		return hasFeedSource() ? feedSource : defaultSource;
	}

	public void setFeedSource(String feedSource) {
		this.feedSource = feedSource;
	}

	/**
	 * Whether the signed-in viewer made the item; the server sets the flag per viewer, like
	 * is_smiled.
	 */
	public boolean isCreatedByMe() {
		return is_created_by_me;
	}

	@Override
	public boolean isOwnContent() {
		return isCreatedByMe();
	}

	/**
	 * Own items and own republications are in the user's gallery.
	 */
	public boolean isInMyGallery() {
		return isCreatedByMe() || is_republished;
	}

	public boolean isPinnable() {
		return isCreatedByMe() && isContentApproved();
	}

	/**
	 * Abused items, web apps and type video can't be saved; canBeSharedAsFile applies the same
	 * test.
	 */
	public boolean canBeSaved() {
		return !is_abused && !isWebAppContent() && !isYoutubeContent();
	}

	public boolean canBeSharedAsFile() {
		return !is_abused && !isWebAppContent() && !isYoutubeContent();
	}

	/**
	 * Stores the blocking user together with the flag; both are client-only and travel through the
	 * Parcel after the JSON.
	 */
	public void setContentBlocked(String userId, boolean blocked) {
		this.blockedUserId = userId;
		this.isContentBlocked = blocked;
	}

	public boolean isContentFromBlockedUser() {
		return isContentBlocked;
	}

	/**
	 * For gif types either the item's fast_start or the gif block's faststart is enough, but only
	 * when the block exists: a gif with fast_start true and a null gif block returns false. Other
	 * types use fast_start alone.
	 */
	public boolean canFaststart() {
		if (isGifContent()) {
			return gif != null && (fast_start || gif.faststart);
		}
		return fast_start;
	}

	/**
	 * Gifs play from their MP4 conversion when it exists; everything else loads the original.
	 */
	public LoadSource getDefaultLoadSource() {
		if (isGifContent() && gif != null && !TextUtils.isEmpty(gif.mp4_url)) {
			return LoadSource.MP4;
		}
		return LoadSource.ORIGINAL;
	}

	public String getLoadUrl() {
		// getDefaultLoadSource returns MP4 only when gif is non-null, so gif.mp4_url is reached
		// without a separate null check.
		if (isGifContent() && getDefaultLoadSource() == LoadSource.MP4) {
			return gif.mp4_url;
		}
		if (isYoutubeContent() && video != null) {
			return video.url;
		}
		// Every other case uses the top-level url, including a video item whose video block is
		// missing.
		return url;
	}

	/**
	 * A non-empty gif screen_url wins; otherwise the generic thumb url is used, or null when there
	 * is no thumb.
	 */
	public String getVideoThumbUrl() {
		if (isGifContent() && gif != null && !TextUtils.isEmpty(gif.screen_url)) {
			return gif.screen_url;
		}
		return thumb != null ? thumb.url : null;
	}

	/**
	 * Returns 0 when the size is unknown, whereas getContentSize returns null in that case.
	 */
	public int getWidth() {
		return size != null ? size.w : 0;
	}

	public int getHeight() {
		return size != null ? size.h : 0;
	}

	public Point getContentSize() {
		return size != null ? new Point(size.w, size.h) : null;
	}

	public Point getProportionalThumbSize() {
		if (thumb == null || thumb.proportional_size == null) {
			return null;
		}
		return new Point(thumb.proportional_size.w, thumb.proportional_size.h);
	}

	public String getProportionalThumbUrl() {
		if (thumb == null) {
			return null;
		}
		// Prefers the WebP variant when it is non-empty and otherwise returns the plain
		// proportional URL, which may itself be null.
		return !TextUtils.isEmpty(thumb.proportional_webp_url) ? thumb.proportional_webp_url : thumb.proportional_url;
	}

	/**
	 * Tries large WebP, then large, then WebP, then the plain url, and isLarge false skips the
	 * first two. For example, isLarge true with only webp_url set returns webp_url.
	 */
	public String getThumbUrl(boolean isLarge) {
		if (thumb == null) {
			return null;
		}
		if (isLarge && !TextUtils.isEmpty(thumb.large_webp_url)) {
			return thumb.large_webp_url;
		}
		if (isLarge && !TextUtils.isEmpty(thumb.large_url)) {
			return thumb.large_url;
		}
		return !TextUtils.isEmpty(thumb.webp_url) ? thumb.webp_url : thumb.url;
	}

	/**
	 * Returns 0 (transparent) when bg_color is empty or can't be parsed. A missing leading # is
	 * added, so ff0000 is parsed as #ff0000.
	 */
	public int getThumbPlaceholderColor() {
		if (TextUtils.isEmpty(bg_color)) {
			return 0;
		}
		try {
			return Color.parseColor(bg_color.startsWith("#") ? bg_color : "#" + bg_color);
		} catch (IllegalArgumentException e) {
			return 0;
		}
	}

	/**
	 * Two instances with the same id are equal even when their counters or flags differ, and two
	 * with null ids are equal as well; a subclass instance never equals a GarlaVel because of the
	 * getClass check.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		return Objects.equals(id, ((GarlaVel) o).id);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(id);
	}

	@Override
	public String toString() {
		return "GarlaVel{id=" + id + ", type=" + type + "}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The item travels as its JSON form, followed by the client-side fields JSON leaves out.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Gson leaves out the transient fields, so the three client fields follow the JSON in the
		// exact order createFromParcel reads them.
		dest.writeString(GSON.toJson(this));
		dest.writeString(feedSource);
		dest.writeByte(isContentBlocked ? (byte) 1 : (byte) 0);
		dest.writeString(blockedUserId);
	}

	/**
	 * Static, so it is set up when the class loads, before CREATOR or writeToParcel can use it,
	 * even though it is declared after writeToParcel.
	 */
	private static final Gson GSON = new Gson();

	public static final Creator<GarlaVel> CREATOR = new Creator<GarlaVel>() {
		@Override
		public GarlaVel createFromParcel(Parcel source) {
			// Gson runs the no-arg constructor, so fields the JSON lacks keep their defaults, such
			// as the empty Num. The reads after it must follow the write order: JSON, feedSource,
			// blocked byte, blockedUserId.
			GarlaVel content = GSON.fromJson(source.readString(), GarlaVel.class);
			content.feedSource = source.readString();
			content.isContentBlocked = source.readByte() != 0;
			content.blockedUserId = source.readString();
			return content;
		}

		@Override
		public GarlaVel[] newArray(int size) {
			return new GarlaVel[size];
		}
	};
}
