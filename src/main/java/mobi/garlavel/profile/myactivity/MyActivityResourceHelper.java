/*
 * Supplies the texts, colors and icons used to build activity entries. ButterKnife resolves them
 * once from the activity's resources into fields, and getters hand them out. The constructor only
 * stores the activity and two collaborators, and bind() must run before the field-backed getters
 * are used. Until then strings and drawables read as null and colors as 0. A few getters compute
 * instead of reading a field: the subscribe text follows a criterion on each call, the strike
 * texts add a plural phrase for a count, the colored-nickname text formats a date into a pattern,
 * and the smile icon is a resource id from a separate provider.
 */
package mobi.garlavel.profile.myactivity;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.di.scope.ActivityScope;
import mobi.garlavel.gallery.smile.SmileResourcesProvider;
import mobi.garlavel.util.DateUtils;
import mobi.garlavel.util.GarlaVelUtils;

@ActivityScope
public class MyActivityResourceHelper {

	@BindString(R.string.activity_group_and)
	protected String mAndDelimiterText;

	@BindString(R.string.anonymous)
	protected String mActivityAnonymous;

	@BindString(R.string.activity_group_counter)
	protected String mActivityGroupCounterText;

	@BindString(R.string.activity_group_counter_many)
	protected String mActivityGroupCounterManyText;

	@BindString(R.string.activity_comment_text)
	protected String mActivityCommentText;

	/**
	 * Bound to the same resource as mActivityCommentText, so both getters return equal text.
	 */
	@BindString(R.string.activity_comment_text)
	protected String mActivityCommentForRepubText;

	@BindString(R.string.activity_mention_content_text)
	protected String mActivityMentionContent;

	@BindString(R.string.activity_mention_user_text)
	protected String mActivityMentionUserText;

	@BindString(R.string.activity_repub_text)
	protected String mActivityRepubText;

	@BindString(R.string.activity_smile_text)
	protected String mActivitySmileText;

	@BindString(R.string.activity_subscribe_text)
	protected String mActivitySubscribeText;

	@BindString(R.string.activity_user_deleted_title)
	protected String mActivityUserDeletedTitle;

	@BindString(R.string.activity_user_deleted_text)
	protected String mActivityUserDeletedText;

	@BindString(R.string.activity_user_undeleted_title)
	protected String mActivityUserUndeletedTitle;

	@BindString(R.string.activity_user_undeleted_text)
	protected String mActivityUserUndeletedText;

	@BindString(R.string.activity_reply_for_comment_text)
	protected String mActivityReplyForCommentText;

	@BindString(R.string.activity_smile_for_comment_text_android)
	protected String mActivitySmileForCommentText;

	/**
	 * Reads the same resource as mActivitySmileForCommentText, so comment and reply smiles get
	 * identical text.
	 */
	@BindString(R.string.activity_smile_for_comment_text_android)
	protected String mActivitySmileForReplyText;

	@BindString(R.string.activity_ban_title)
	protected String mActivityBanTitle;

	@BindString(R.string.activity_ban_text)
	protected String mActivityBanText;

	@BindString(R.string.ban_popup_smiling_suspended)
	protected String mActivityBanForSmilingText;

	@BindString(R.string.ban_popup_content_creation_suspended)
	protected String mActivityBanForContentText;

	@BindString(R.string.ban_popup_chat_suspended)
	protected String mActivityBanForChatAccessText;

	@BindString(R.string.ban_popup_commenting_suspended)
	protected String mActivityBanForCommentText;

	@BindString(R.string.ban_popup_republish_suspended)
	protected String mActivityBanForRepublishText;

	@BindString(R.string.activity_unban_title)
	protected String mActivityUnbanTitle;

	@BindString(R.string.activity_unban_text)
	protected String mActivityUnbanText;

	@BindString(R.string.strike_activity_text)
	protected String mActivityStrikeText;

	@BindString(R.string.strike)
	protected String mActivityStrike;

	@BindString(R.string.activity_featured_text)
	protected String mActivityFeaturedText;

	@BindString(R.string.activity_boost_content_text)
	protected String mActivityBoostContentText;

	@BindString(R.string.activity_boost_content_title)
	protected String mActivityBoostContentTitle;

	/**
	 * Used instead of the plural lookup when getStrikeExpiredText receives a count of zero.
	 */
	@BindString(R.string.plurals_active_strikes_zero)
	protected String mActivityHasNoStrikes;

	@BindString(R.string.strike_expired)
	protected String mActivityStrikeExpiredText;

	@BindString(R.string.profile_username_color_title)
	protected String mActivityColoredNickTitle;

	/**
	 * Used by getActivityColorNicktText as a String.format pattern, so the resource must hold a
	 * placeholder that accepts the formatted date string.
	 */
	@BindString(R.string.iap_subscription_active_until)
	protected String mActivityColoredNickText;

	@BindString(R.string.profile_account_promoted)
	protected String mActivityPromoteAccount;

	/**
	 * The alternative that getActivitySubscribeText returns when the rename criterion is enabled.
	 */
	@BindString(R.string.activity_follow_text)
	protected String mFollowsYouText;

	/**
	 * Colors are bound as resolved ARGB ints, not as resource ids, so callers can pass them
	 * straight to paint or text-color setters.
	 */
	@BindColor(R.color.red_60)
	protected int mRed60;

	@BindColor(R.color.red_85)
	protected int mRed85;

	@BindColor(R.color.yellow_60)
	protected int mYellow60;

	@BindColor(R.color.yellow_75)
	protected int mYellow75;

	@BindColor(R.color.white)
	protected int mWhite;

	@BindColor(R.color.white_alpha60)
	protected int mWhiteAlpha60;

	@BindColor(R.color.white_alpha85)
	protected int mWhiteAlpha85;

	@BindColor(R.color.white_alpha40)
	protected int mWhiteAlpha40;

	@BindColor(R.color.white_alpha30)
	protected int mWhiteAlpha30;

	@BindColor(R.color.yellow)
	protected int mYellow;

	/**
	 * Each drawable is a single object that its getter returns on every call. Changing bounds or
	 * state on it affects every place that shows it.
	 */
	@BindDrawable(R.drawable.ic_anon_2)
	protected Drawable mAnonAvatarDrawable;

	@BindDrawable(R.drawable.ic_activity_comment)
	protected Drawable mActivityCommentDrawable;

	@BindDrawable(R.drawable.ic_activity_mention)
	protected Drawable mActivityMentionDrawable;

	@BindDrawable(R.drawable.ic_activity_repub)
	protected Drawable mActivityRepubDrawable;

	@BindDrawable(R.drawable.ic_activity_sub)
	protected Drawable mActivitySubDrawable;

	@BindDrawable(R.drawable.ic_activity_reply)
	protected Drawable mActivityReplyDrawable;

	@BindDrawable(R.drawable.ic_featured_border)
	protected Drawable mActivityFeaturedBorderDrawable;

	@BindDrawable(R.drawable.ic_activity_inapp)
	protected Drawable mActivityInAppDrawable;

	private final SmileResourcesProvider smileResourcesProvider;
	/**
	 * Used both as the ButterKnife binding source and for plural lookups, and held for this
	 * helper's whole lifetime.
	 */
	private final Activity activity;
	private final RenameSubscribeToFollowCriterion renameSubscribeToFollowCriterion;

	@Inject
	public MyActivityResourceHelper(
			Activity activity,
			SmileResourcesProvider smileResourcesProvider,
			RenameSubscribeToFollowCriterion renameSubscribeToFollowCriterion) {
		this.activity = activity;
		this.smileResourcesProvider = smileResourcesProvider;
		this.renameSubscribeToFollowCriterion = renameSubscribeToFollowCriterion;
	}

	public void bind() {
		ButterKnife.bind(this, activity);
	}

	public String getAndDelimiterText() {
		return mAndDelimiterText;
	}

	public String getAnonNickText() {
		return mActivityAnonymous;
	}

	public String getActivityGroupCounterText() {
		return mActivityGroupCounterText;
	}

	public String getActivityGroupCounterManyText() {
		return mActivityGroupCounterManyText;
	}

	public String getActivityCommentText() {
		return mActivityCommentText;
	}

	public String getActivityCommentForRepubText() {
		return mActivityCommentForRepubText;
	}

	public String getActivityMentionContent() {
		return mActivityMentionContent;
	}

	public String getActivityMentionUserText() {
		return mActivityMentionUserText;
	}

	public String getActivityRepubText() {
		return mActivityRepubText;
	}

	public String getActivitySmileText() {
		return mActivitySmileText;
	}

	public String getActivitySubscribeText() {
		// The criterion is checked on every call rather than once at bind time, so a change in its
		// answer shows up on the next call without rebinding.
		return renameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled() ? mFollowsYouText : mActivitySubscribeText;
	}

	public String getActivityUserDeletedTitle() {
		return mActivityUserDeletedTitle;
	}

	public String getActivityUserDeletedText() {
		return mActivityUserDeletedText;
	}

	public String getActivityUserUndeletedTitle() {
		return mActivityUserUndeletedTitle;
	}

	public String getActivityUserUndeletedText() {
		return mActivityUserUndeletedText;
	}

	public String getActivityReplyForCommentText() {
		return mActivityReplyForCommentText;
	}

	public String getActivitySmileForCommentText() {
		return mActivitySmileForCommentText;
	}

	public String getActivitySmileForReplyText() {
		return mActivitySmileForReplyText;
	}

	public String getActivityBanTitle() {
		return mActivityBanTitle;
	}

	public String getActivityBanText() {
		return mActivityBanText;
	}

	public String getActivitySmilingBanText() {
		return mActivityBanForSmilingText;
	}

	public String getActivityContentBanText() {
		return mActivityBanForContentText;
	}

	public String getActivityBanForChatAccessText() {
		return mActivityBanForChatAccessText;
	}

	public String getActivityCommentBanText() {
		return mActivityBanForCommentText;
	}

	public String getActivityRepublishBanText() {
		return mActivityBanForRepublishText;
	}

	public String getActivityUnbanTitle() {
		return mActivityUnbanTitle;
	}

	public String getActivityUnbanText() {
		return mActivityUnbanText;
	}

	public String getActivityStrikeText(int activeStrikesCount) {
		// The plural lookup goes through the activity directly; only the leading text depends on
		// bind(). For count 3 the result is the strike text, a space, then the plural phrase that
		// plurals_active_strikes picks for 3.
		return mActivityStrikeText + " " + GarlaVelUtils.getStringFromPlurals(activity, R.plurals.plurals_active_strikes, activeStrikesCount);
	}

	public String getActivityStrikeTitle() {
		return mActivityStrike;
	}

	public String getActivityFeaturedText() {
		return mActivityFeaturedText;
	}

	public int getRed60() {
		return mRed60;
	}

	public int getRed85() {
		return mRed85;
	}

	public int getWhite() {
		return mWhite;
	}

	public int getWhiteAlpha60() {
		return mWhiteAlpha60;
	}

	public int getWhiteAlpha85() {
		return mWhiteAlpha85;
	}

	public int getWhiteAlpha40() {
		return mWhiteAlpha40;
	}

	public int getWhiteAlpha30() {
		return mWhiteAlpha30;
	}

	public int getYellow60() {
		return mYellow60;
	}

	public int getYellow75() {
		return mYellow75;
	}

	public int getYellow() {
		return mYellow;
	}

	public Drawable getAnonAvatarDrawable() {
		return mAnonAvatarDrawable;
	}

	public Drawable getActivityCommentDrawable() {
		return mActivityCommentDrawable;
	}

	public Drawable getActivityMentionDrawable() {
		return mActivityMentionDrawable;
	}

	public Drawable getActivityRepubDrawable() {
		return mActivityRepubDrawable;
	}

	public Drawable getActivitySubDrawable() {
		return mActivitySubDrawable;
	}

	@DrawableRes
	public int getActivitySmileDrawableRes() {
		// Returns a resource id, not a Drawable like the other icon getters. It comes from
		// SmileResourcesProvider, so it works before bind().
		return smileResourcesProvider.activitySmileActiveDrawableRes();
	}

	public Drawable getActivityReplyDrawable() {
		return mActivityReplyDrawable;
	}

	public Drawable getActivityFeaturedBorderDrawable() {
		return mActivityFeaturedBorderDrawable;
	}

	public String getActivityBoostContentText() {
		return mActivityBoostContentText;
	}

	public String getActivityBoostContentTitle() {
		return mActivityBoostContentTitle;
	}

	public String getStrikeExpiredText(int activeStrikesCount) {
		String activeStrikesText;

		// Zero gets its own string and skips the plural lookup. Every other count, including
		// negatives, goes through plurals_active_strikes.
		if (activeStrikesCount == 0) {
			activeStrikesText = mActivityHasNoStrikes;
		} else {
			activeStrikesText = GarlaVelUtils.getStringFromPlurals(activity, R.plurals.plurals_active_strikes, activeStrikesCount);
		}

		// The pattern joins the expired text and the strike phrase with a period and a space. For
		// expired text E and count 2 the result is E, then ". ", then the plural phrase for 2.
		return String.format("%s. %s", mActivityStrikeExpiredText, activeStrikesText);
	}

	public String getActivityColorNicktText(long until) {
		// Formats with the default locale. A pattern with no placeholder silently drops the date.
		// A pattern that needs more than one argument throws MissingFormatArgumentException.
		return String.format(mActivityColoredNickText, DateUtils.formatDateOnlyWithSlashes(until));
	}

	public String getActivityColorNicktTitle() {
		return mActivityColoredNickTitle;
	}

	public String getActivityAccountPromoted() {
		return mActivityPromoteAccount;
	}

	public Drawable getActivityInAppDrawable() {
		return mActivityInAppDrawable;
	}
}
