package mobi.garlavel.analytics.inner.json;

import co.milavia.bricks.DontObfuscate;

import fu.c_2;

import mobi.garlavel.analytics.inner.json.models.PushToken;

@DontObfuscate
public class PushReceivedEvent extends InnerStatEvent {

	@c_2("properties")
	public PushReceivedProperties pushReceivedProperties;

	public void setProperties(String pushToken, String pushType, String pushId, String message, String contentId,
			String cause, Integer badgeCounter, boolean haveMedia, String mediaUrl, Long revealTime, String issueId,
			String issueType, String multiBranchTitle, String ringerMode, Boolean isFullscreen,
			Integer channelImportance, String channelName, String channelCode, String visualType) {
		this.pushReceivedProperties = new PushReceivedProperties();
		this.pushReceivedProperties.pushToken = new PushToken(pushToken);
		this.pushReceivedProperties.push = new PushReceivedPushProperty(pushType, pushId, message, badgeCounter,
				haveMedia, mediaUrl, contentId, cause, revealTime, issueId, issueType, multiBranchTitle, ringerMode,
				isFullscreen, channelImportance, channelName, channelCode, visualType);
	}

	private static class PushReceivedProperties {

		@c_2("push_token")
		public PushToken pushToken;

		@c_2("push")
		public PushReceivedPushProperty push;
	}

	/**
	 * Public type with a package-private constructor, so instances can only be created inside this
	 * package. All fields are written once, in the constructor.
	 */
	public static class PushReceivedPushProperty {

		@c_2("type")
		private String mType;

		@c_2("type_id")
		private String mTypeId;

		@c_2("text")
		private String mText;

		@c_2("badge_num")
		private Integer mNumberOfBadges;

		/**
		 * Set straight from haveMedia, independent of whether mImageUrl is null.
		 */
		@c_2("has_image_url")
		private boolean mHasImageUrl;

		@c_2("image_url")
		private String mImageUrl;

		@c_2("content_id")
		private String mContentId;

		@c_2("cause")
		private String mPushCause;

		/**
		 * Filled from the revealTime argument of setProperties.
		 */
		@c_2("featured_show_at")
		private Long mFeaturedShowAt;

		@c_2("issue_id")
		private String mIssueId;

		@c_2("issue_type")
		private String mIssueType;

		/**
		 * Filled from the multiBranchTitle argument of setProperties.
		 */
		@c_2("title")
		private String mTitle;

		@c_2("ringer_mode")
		private String mRingerMode;

		@c_2("fullscreen")
		private Boolean isFullscreen;

		@c_2("importance")
		private Integer channelImportance;

		@c_2("channel_name")
		private String channelName;

		@c_2("channel_id")
		private String channelId;

		@c_2("visual_type")
		private String visualType;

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
			// The channelCode argument is stored here and serialized under "channel_id".
			channelId = channelCode;
			this.visualType = visualType;
		}
	}

}
