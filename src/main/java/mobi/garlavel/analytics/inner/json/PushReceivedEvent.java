/*
 * Analytics event for a received push notification. setProperties stores the push token under
 * "push_token" and a push block under "push". The push block uses this class's own
 * PushReceivedPushProperty rather than the shared PushProperty, so its JSON keys come from the
 * @SerializedName annotations below.
 */
package mobi.garlavel.analytics.inner.json;

import co.milavia.bricks.DontObfuscate;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.json.models.PushToken;

@DontObfuscate
public class PushReceivedEvent extends InnerStatEvent {

	@SerializedName("properties")
	public PushReceivedProperties pushReceivedProperties;

	/**
	 * Several arguments change names on the way: pushId becomes "type_id", message "text",
	 * revealTime "featured_show_at", multiBranchTitle "title", haveMedia and mediaUrl
	 * "has_image_url" and "image_url", and channelCode "channel_id".
	 */
	public void setProperties(String pushToken, String pushType, String pushId, String message, String contentId,
			String cause, Integer badgeCounter, boolean haveMedia, String mediaUrl, Long revealTime, String issueId,
			String issueType, String multiBranchTitle, String ringerMode, Boolean isFullscreen,
			Integer channelImportance, String channelName, String channelCode, String visualType) {
		// Each call replaces both blocks with new objects.
		this.pushReceivedProperties = new PushReceivedProperties();
		this.pushReceivedProperties.pushToken = new PushToken(pushToken);
		this.pushReceivedProperties.push = new PushReceivedPushProperty(pushType, pushId, message, badgeCounter,
				haveMedia, mediaUrl, contentId, cause, revealTime, issueId, issueType, multiBranchTitle, ringerMode,
				isFullscreen, channelImportance, channelName, channelCode, visualType);
	}

	private static class PushReceivedProperties {

		@SerializedName("push_token")
		public PushToken pushToken;

		@SerializedName("push")
		public PushReceivedPushProperty push;
	}

	/**
	 * All fields are private with no getters; they are filled once in the constructor and read
	 * only by serialization through the annotated names.
	 */
	public static class PushReceivedPushProperty {

		@SerializedName("type")
		private String mType;

		@SerializedName("type_id")
		private String mTypeId;

		@SerializedName("text")
		private String mText;

		@SerializedName("badge_num")
		private Integer mNumberOfBadges;

		/**
		 * A primitive boolean, so has_image_url always holds a value, false if no media, while the
		 * boxed fields may be null.
		 */
		@SerializedName("has_image_url")
		private boolean mHasImageUrl;

		@SerializedName("image_url")
		private String mImageUrl;

		@SerializedName("content_id")
		private String mContentId;

		@SerializedName("cause")
		private String mPushCause;

		@SerializedName("featured_show_at")
		private Long mFeaturedShowAt;

		@SerializedName("issue_id")
		private String mIssueId;

		@SerializedName("issue_type")
		private String mIssueType;

		@SerializedName("title")
		private String mTitle;

		@SerializedName("ringer_mode")
		private String mRingerMode;

		@SerializedName("fullscreen")
		private Boolean isFullscreen;

		@SerializedName("importance")
		private Integer channelImportance;

		@SerializedName("channel_name")
		private String channelName;

		@SerializedName("channel_id")
		private String channelId;

		@SerializedName("visual_type")
		private String visualType;

		/**
		 * Package-private, so only code in this package, such as setProperties, can build it.
		 * Arguments map one to one onto fields in the order given.
		 */
		PushReceivedPushProperty(String type, String typeId, String text, Integer numberOfBadges, boolean hasImageUrl,
				String imageUrl, String contentId, String pushCause, Long featuredShowAt, String issueId,
				String issueType, String title, String ringerMode, Boolean isFullscreen, Integer channelImportance,
				String channelName, String channelCode, String visualType) {
			mType = type;
			mTypeId = typeId;
			mText = text;
			mNumberOfBadges = numberOfBadges;
			mHasImageUrl = hasImageUrl;
			mImageUrl = imageUrl;
			mContentId = contentId;
			mPushCause = pushCause;
			mFeaturedShowAt = featuredShowAt;
			mIssueId = issueId;
			mIssueType = issueType;
			mTitle = title;
			mRingerMode = ringerMode;
			this.isFullscreen = isFullscreen;
			this.channelImportance = channelImportance;
			this.channelName = channelName;
			// The channelCode argument fills the field serialized as "channel_id"; the field and
			// parameter names differ.
			channelId = channelCode;
			this.visualType = visualType;
		}
	}

}
