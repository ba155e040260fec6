/*
 * Fills the colour, drawable and string fields of a MyActivityResourceHelper from the resources of
 * the given context. All the work happens in construction, and each field is read once. Values
 * therefore reflect the context's configuration at that moment and are not refreshed later. The
 * View constructor only takes the view's context and forwards it. unbind leaves every field as
 * set.
 */
package mobi.garlavel.profile.myactivity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import butterknife.Unbinder;
import mobi.garlavel.R;

/**
 * ButterKnife's binding of MyActivityResourceHelper:
 * sets its annotated resources; unbind has nothing to clear.
 */
public class MyActivityResourceHelper_ViewBinding implements Unbinder {
  /**
   * @deprecated Use {@link #MyActivityResourceHelper_ViewBinding(MyActivityResourceHelper, Context)} for direct creation.
   *     Only present for runtime invocation through {@code ButterKnife.bind()}.
   */
  @Deprecated
  @UiThread
  public MyActivityResourceHelper_ViewBinding(MyActivityResourceHelper target, View source) {
    // Only the view's context is used; the view itself is not kept.
    this(target, source.getContext());
  }

  @UiThread
  public MyActivityResourceHelper_ViewBinding(MyActivityResourceHelper target, Context context) {
    // Strings are read through Resources. Colours and drawables go through ContextCompat, which
    // uses the context's theme where the platform supports it.
    Resources res = context.getResources();
    // Colours are stored as resolved colour ints, not as resource ids.
    target.mRed60 = ContextCompat.getColor(context, R.color.red_60);
    target.mRed85 = ContextCompat.getColor(context, R.color.red_85);
    target.mYellow60 = ContextCompat.getColor(context, R.color.yellow_60);
    target.mYellow75 = ContextCompat.getColor(context, R.color.yellow_75);
    target.mWhite = ContextCompat.getColor(context, R.color.white);
    target.mWhiteAlpha60 = ContextCompat.getColor(context, R.color.white_alpha60);
    target.mWhiteAlpha85 = ContextCompat.getColor(context, R.color.white_alpha85);
    target.mWhiteAlpha40 = ContextCompat.getColor(context, R.color.white_alpha40);
    target.mWhiteAlpha30 = ContextCompat.getColor(context, R.color.white_alpha30);
    target.mYellow = ContextCompat.getColor(context, R.color.yellow);
    // Drawables are loaded here once per binding and then held in the helper's fields.
    target.mAnonAvatarDrawable = ContextCompat.getDrawable(context, R.drawable.ic_anon_2);
    target.mActivityCommentDrawable = ContextCompat.getDrawable(context, R.drawable.ic_activity_comment);
    target.mActivityMentionDrawable = ContextCompat.getDrawable(context, R.drawable.ic_activity_mention);
    target.mActivityRepubDrawable = ContextCompat.getDrawable(context, R.drawable.ic_activity_repub);
    target.mActivitySubDrawable = ContextCompat.getDrawable(context, R.drawable.ic_activity_sub);
    target.mActivityReplyDrawable = ContextCompat.getDrawable(context, R.drawable.ic_activity_reply);
    target.mActivityFeaturedBorderDrawable = ContextCompat.getDrawable(context, R.drawable.ic_featured_border);
    target.mActivityInAppDrawable = ContextCompat.getDrawable(context, R.drawable.ic_activity_inapp);
    // Strings are read with plain getString and no format arguments, so any placeholders in them
    // stay as written.
    target.mAndDelimiterText = res.getString(R.string.activity_group_and);
    target.mActivityAnonymous = res.getString(R.string.anonymous);
    target.mActivityGroupCounterText = res.getString(R.string.activity_group_counter);
    target.mActivityGroupCounterManyText = res.getString(R.string.activity_group_counter_many);
    target.mActivityCommentText = res.getString(R.string.activity_comment_text);
    // This reads the same resource as the plain comment text above, so editing that string changes
    // both fields.
    target.mActivityCommentForRepubText = res.getString(R.string.activity_comment_text);
    target.mActivityMentionContent = res.getString(R.string.activity_mention_content_text);
    target.mActivityMentionUserText = res.getString(R.string.activity_mention_user_text);
    target.mActivityRepubText = res.getString(R.string.activity_repub_text);
    target.mActivitySmileText = res.getString(R.string.activity_smile_text);
    target.mActivitySubscribeText = res.getString(R.string.activity_subscribe_text);
    target.mActivityUserDeletedTitle = res.getString(R.string.activity_user_deleted_title);
    target.mActivityUserDeletedText = res.getString(R.string.activity_user_deleted_text);
    target.mActivityUserUndeletedTitle = res.getString(R.string.activity_user_undeleted_title);
    target.mActivityUserUndeletedText = res.getString(R.string.activity_user_undeleted_text);
    target.mActivityReplyForCommentText = res.getString(R.string.activity_reply_for_comment_text);
    target.mActivitySmileForCommentText = res.getString(R.string.activity_smile_for_comment_text_android);
    // This reads the same resource as the smile-for-comment text above, so both fields always
    // match.
    target.mActivitySmileForReplyText = res.getString(R.string.activity_smile_for_comment_text_android);
    target.mActivityBanTitle = res.getString(R.string.activity_ban_title);
    target.mActivityBanText = res.getString(R.string.activity_ban_text);
    target.mActivityBanForSmilingText = res.getString(R.string.ban_popup_smiling_suspended);
    target.mActivityBanForContentText = res.getString(R.string.ban_popup_content_creation_suspended);
    target.mActivityBanForChatAccessText = res.getString(R.string.ban_popup_chat_suspended);
    target.mActivityBanForCommentText = res.getString(R.string.ban_popup_commenting_suspended);
    target.mActivityBanForRepublishText = res.getString(R.string.ban_popup_republish_suspended);
    target.mActivityUnbanTitle = res.getString(R.string.activity_unban_title);
    target.mActivityUnbanText = res.getString(R.string.activity_unban_text);
    target.mActivityStrikeText = res.getString(R.string.strike_activity_text);
    target.mActivityStrike = res.getString(R.string.strike);
    target.mActivityFeaturedText = res.getString(R.string.activity_featured_text);
    target.mActivityBoostContentText = res.getString(R.string.activity_boost_content_text);
    target.mActivityBoostContentTitle = res.getString(R.string.activity_boost_content_title);
    // Read with getString, so it is one fixed string and not chosen by quantity.
    target.mActivityHasNoStrikes = res.getString(R.string.plurals_active_strikes_zero);
    target.mActivityStrikeExpiredText = res.getString(R.string.strike_expired);
    target.mActivityColoredNickTitle = res.getString(R.string.profile_username_color_title);
    target.mActivityColoredNickText = res.getString(R.string.iap_subscription_active_until);
    target.mActivityPromoteAccount = res.getString(R.string.profile_account_promoted);
    target.mFollowsYouText = res.getString(R.string.activity_follow_text);
  }

  /**
   * Nothing is cleared, and calling this again does not throw.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
