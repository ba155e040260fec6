/*
 * Binds one row of the profile's own activity feed for system-style events such as bans, unbans,
 * strikes, deletions, featured content and purchases. bind first asks the inherited bindItem
 * whether the item can be fully bound; if not, it only sets up the avatar and returns. Otherwise
 * it starts from default colors, sets the avatar, event icon, repub icon and content thumbnail by
 * event type, and then a second switch on news.type picks the text, title, colors and alpha. Both
 * paths read the inherited news field that bindItem prepares, and every full bind ends by passing
 * text and title to bindEventText and setNickNameState.
 */
package mobi.garlavel.profile.myactivity.holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import butterknife.BindString;

import java.util.concurrent.TimeUnit;

import mobi.garlavel.R;
import mobi.garlavel.bans.BanType;
import mobi.garlavel.comments.binders.base.BaseThumbBinder;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.profile.myactivity.MyActivityOnHolderClickListener;
import mobi.garlavel.profile.myactivity.MyActivityResourceHelper;
import mobi.garlavel.rest.content.Region;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.social.auth.AuthSessionBase;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.GarlaVelUtils;

public class ProfileActivityHolder extends CommonActivityHolder {

    @LayoutRes
    public static final int LAYOUT = R.layout.my_activity_profile_activity_item;

    /**
     * Injected by ButterKnife from a string resource when the view binding runs; used as the title
     * of featured events.
     */
    @BindString(R.string.activity_featured_title)
    protected String featuredEventString;

    public ProfileActivityHolder(final View itemView, Fragment fragment, BaseThumbBinder binder,
                                 MyActivityOnHolderClickListener listener,
                                 MyActivityResourceHelper resource, Region userRegion) {
        super(itemView, fragment, binder, listener, resource, userRegion);
    }

    /**
     * Builds the ban notice for a ban_action event. news.date_until is in seconds, so it is
     * converted to milliseconds (86400 becomes 86400000) before being formatted as day and short
     * month, then inserted into the format string chosen by ban type. Any other ban type falls to
     * default and returns the generic ban text with no expiry date; a null type throws, since
     * switching on a null enum throws NullPointerException.
     */
    private String getBanMessage(BanType type) {
        final String banExpired = GarlaVelUtils.getDayAndShortMonthString(TimeUnit.SECONDS.toMillis(news.date_until));
        String message;
        switch (type) {
            case CONTENT:
                message = String.format(resourceHelper.getActivityContentBanText(), banExpired);
                break;
            case COMMENT:
                message = String.format(resourceHelper.getActivityCommentBanText(), banExpired);
                break;
            case SMILE:
                message = String.format(resourceHelper.getActivitySmilingBanText(), banExpired);
                break;
            case REPUB:
                message = String.format(resourceHelper.getActivityRepublishBanText(), banExpired);
                break;
            case CHAT_ACCESS:
                message = String.format(resourceHelper.getActivityBanForChatAccessText(), banExpired);
                break;
            default:
                message = resourceHelper.getActivityBanText();
        }
        return message;
    }

    /**
     * Applies the title's alpha, color and text together; bind passes the same color it uses for
     * the event text, so title and text always share one color.
     */
    private void setNickNameState(String nickName, @ColorInt int nickNameColor, float nickTitleAlpha) {
        mNickNameTextView.setAlpha(nickTitleAlpha);
        mNickNameTextView.setTextColor(nickNameColor);
        mNickNameTextView.setText(nickName);
    }

    /**
     * When the event has no user, the avatar and blocked badge come from the current auth session
     * instead; with no valid session, a default avatar is shown and the badge depends only on the
     * event type.
     */
    @Override
    protected void bindUser(Context context, User user) {
        if (user != null) {
            super.bindUser(context, user);
        } else {
            final AuthSessionBase session = AuthSessionManager.getSession();
            if (session != null && session.isValid()) {
                bindAvatar(session.getPhotoUrl(), session.getUserInfo().getBgColor());
                userIsBlocked.setVisibility(session.isBannedOrDeleted() ? View.VISIBLE : View.GONE);
            } else {
                avatar.setBackground(null);
                bindDefaultAvatar();
                // Without a session, only ban and user_deleted events mark the user as blocked;
                // any other type hides the badge.
                final boolean isBanned = TextUtils.equals(news.type, "ban")
                        || TextUtils.equals(news.type, "user_deleted");
                userIsBlocked.setVisibility(isBanned ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void bind(AdapterItem adapterItem, int position) {
        final Context context = itemView.getContext();

        // When bindItem reports false, only the avatar is set and the method returns without any
        // text. news.type must not be null here, because a switch on a null String throws
        // NullPointerException.
        if (!bindItem(adapterItem)) {
            switch (news.type) {
                // Featured and purchase events make the avatar visible and, having no break, fall
                // through, so the anonymous avatar drawable set next replaces the border drawable.
                case "featured":
                case "purchase_onetime":
                case "purchase_subscription":
                    avatar.setImageDrawable(resourceHelper.getActivityFeaturedBorderDrawable());
                    avatar.setVisibility(View.VISIBLE);
                    // fall through
                case "geo_friend_rejected":
                    avatar.setImageDrawable(resourceHelper.getAnonAvatarDrawable());
                    break;
                // Any other type binds the event's user, or the session fallback when that user is
                // null.
                default:
                    bindUser(context, news.user);
                    break;
            }
            return;
        }

        // Defaults for types the switch below does not recolor, such as featured and unknown
        // types; text and title stay null unless a case sets them.
        int textColor = resourceHelper.getYellow75();
        int dateTimeTextColor = resourceHelper.getYellow75();
        float textAlpha = 1f;
        // news.date is in seconds; for example 3600 becomes 3600000 ms before the relative date
        // string is built.
        String titleDateString = GarlaVelUtils.relativeDateString(TimeUnit.SECONDS.toMillis(news.date), context);
        String text = null;
        String nickName = null;

        // Featured rows get their text and title here because the second switch has no featured
        // case and leaves them untouched; the repub icon shows only if the featured content was
        // republished.
        if (TextUtils.equals(news.type, "featured")) {
            text = resourceHelper.getActivityFeaturedText();
            nickName = featuredEventString;
            mRepubIconView.setVisibility(news.content.isRepublished() ? View.VISIBLE : View.GONE);
        }

        // Only featured and purchase_onetime rows bind the content thumbnail with the bordered
        // avatar and a visible event icon. Every other type, purchase_subscription included, hides
        // the event icon; apart from geo_friend_rejected, those types also bind the user and clear
        // the thumbnail, and purchase_subscription restores the avatar and icon in the switch
        // below.
        if (!(TextUtils.equals(news.type, "featured") ||
                TextUtils.equals(news.type, "purchase_onetime"))) {
            // geo_friend_rejected binds no user; the switch below gives it the anonymous avatar.
            if (TextUtils.equals(news.type, "geo_friend_rejected")) {
                avatar.setVisibility(View.VISIBLE);
                mEventIconImageView.setVisibility(View.GONE);
                mRepubIconView.setVisibility(View.GONE);
            } else {
                mEventIconImageView.setVisibility(View.GONE);
                bindUser(context, news.user);
                mRepubIconView.setVisibility(View.GONE);
                bindContent(null);
            }
        } else {
            bindContent(news.content);
            avatar.setImageDrawable(resourceHelper.getActivityFeaturedBorderDrawable());
            avatar.setVisibility(View.VISIBLE);
            mEventIconImageView.setVisibility(View.VISIBLE);
        }

        // Chooses text, title, colors and alpha by type: ban, ban_action, strike_action and
        // user_deleted use red; unban, unban_action, user_undeleted and geo_friend_rejected use
        // white at 0.85 alpha; expire_strike uses white at full alpha; purchases use full yellow.
        switch (news.type) {
            case "ban":
                text = resourceHelper.getActivityBanText();
                nickName = resourceHelper.getActivityBanTitle();
                textColor = resourceHelper.getRed85();
                dateTimeTextColor = resourceHelper.getRed60();
                break;
            case "unban":
            case "unban_action":
                text = resourceHelper.getActivityUnbanText();
                nickName = resourceHelper.getActivityUnbanTitle();
                textColor = resourceHelper.getWhiteAlpha85();
                dateTimeTextColor = resourceHelper.getWhiteAlpha60();
                textAlpha = 0.85f;
                break;
            case "ban_action":
                // Maps news.banType to a BanType so getBanMessage can choose the matching text
                // with the expiry date.
                BanType banType = BanType.Companion.getTypeByValue(news.banType);
                text = getBanMessage(banType);
                nickName = resourceHelper.getActivityBanTitle();
                textColor = resourceHelper.getRed85();
                dateTimeTextColor = resourceHelper.getRed60();
                break;
            case "purchase_subscription":
                avatar.setImageDrawable(resourceHelper.getActivityFeaturedBorderDrawable());
                avatar.setVisibility(View.VISIBLE);
                mEventIconImageView.setVisibility(View.VISIBLE);
                mEventIconImageView.setImageDrawable(resourceHelper.getActivityInAppDrawable());
                textColor = resourceHelper.getYellow();
                dateTimeTextColor = resourceHelper.getYellow();
                nickName = resourceHelper.getActivityColorNicktTitle();
                // expiredAt is in seconds and is passed on as milliseconds to build the text for
                // the subscription's end.
                text = resourceHelper.getActivityColorNicktText(TimeUnit.SECONDS.toMillis(news.expiredAt));
                break;
            // Only content_boost and promote_account set text and title; any other purchaseType
            // leaves both null. promote_account shows an empty text line with only the title.
            case "purchase_onetime":
                if (TextUtils.equals(news.purchaseType, "content_boost")) {
                    text = resourceHelper.getActivityBoostContentText();
                    nickName = resourceHelper.getActivityBoostContentTitle();
                } else if (TextUtils.equals(news.purchaseType, "promote_account")) {
                    text = "";
                    nickName = resourceHelper.getActivityAccountPromoted();
                }
                avatar.setImageDrawable(resourceHelper.getActivityFeaturedBorderDrawable());
                mEventIconImageView.setImageDrawable(resourceHelper.getActivityInAppDrawable());
                textColor = resourceHelper.getYellow();
                dateTimeTextColor = resourceHelper.getYellow();
                break;
            case "expire_strike":
                text = resourceHelper.getStrikeExpiredText(news.countActiveStrike);
                nickName = resourceHelper.getActivityStrikeTitle();
                textColor = resourceHelper.getWhiteAlpha85();
                dateTimeTextColor = resourceHelper.getWhiteAlpha60();
                break;
            case "strike_action":
                text = resourceHelper.getActivityStrikeText(news.countActiveStrike);
                nickName = resourceHelper.getActivityStrikeTitle();
                textColor = resourceHelper.getRed85();
                dateTimeTextColor = resourceHelper.getRed60();
                break;
            case "user_deleted":
                text = resourceHelper.getActivityUserDeletedText();
                nickName = resourceHelper.getActivityUserDeletedTitle();
                textColor = resourceHelper.getRed85();
                dateTimeTextColor = resourceHelper.getRed60();
                break;
            case "user_undeleted":
                text = resourceHelper.getActivityUserUndeletedText();
                nickName = resourceHelper.getActivityUserUndeletedTitle();
                textColor = resourceHelper.getWhiteAlpha85();
                dateTimeTextColor = resourceHelper.getWhiteAlpha60();
                textAlpha = 0.85f;
                break;
            // The text comes straight from the event rather than from a resource, shown with the
            // anonymous avatar and nickname.
            case "geo_friend_rejected":
                avatar.setImageDrawable(resourceHelper.getAnonAvatarDrawable());
                avatar.setVisibility(View.VISIBLE);
                text = news.text;
                nickName = resourceHelper.getAnonNickText();
                textColor = resourceHelper.getWhiteAlpha85();
                dateTimeTextColor = resourceHelper.getWhiteAlpha60();
                textAlpha = 0.85f;
                break;
            // Other types keep the values set above, so featured rows keep their earlier text and
            // title, and unknown types pass null text and title.
            default:
                break;
        }

        // The title reuses textColor, so a red ban event also gets a red title.
        bindEventText(text, textColor, titleDateString, dateTimeTextColor);
        setNickNameState(nickName, textColor, textAlpha);
    }
}
