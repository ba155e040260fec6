/*
 * Binds a feed row for an event tied to another user and usually a piece of content: smiles,
 * republishes, subscriptions, mentions, geo friend events and boosts. bind relies on the inherited
 * bindItem to prepare news, and on false it only binds the user. Otherwise it binds the user info
 * and the content thumbnail, and chooses an icon, text and optional group counter by event type.
 * It then sets the repub marker and the counter views before passing the text to bindEventText.
 */
package mobi.garlavel.profile.myactivity.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import java.util.concurrent.TimeUnit;

import mobi.garlavel.R;
import mobi.garlavel.comments.binders.base.BaseThumbBinder;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.profile.myactivity.MyActivityOnHolderClickListener;
import mobi.garlavel.profile.myactivity.MyActivityResourceHelper;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.Region;
import mobi.garlavel.util.GarlaVelUtils;

public class UsersActivityHolder extends CommonActivityHolder {
    @LayoutRes
    public static final int LAYOUT = R.layout.my_activity_users_activity_item;

    /**
     * others shows the group counter text and othersDelimiter separates it from the rest of the
     * row; both are hidden when there is no counter.
     */
    @BindView(R.id.others)
    protected TextView others;
    @BindView(R.id.othersDelimiter)
    protected TextView othersDelimiter;

    /**
     * Verified badge view, passed to the inherited bindVerifiedUser on each full bind.
     */
    @BindView(com.gnext.x.R.id.verifiedUser)
    protected View mVerifiedUserView;

    public UsersActivityHolder(final View itemView, Fragment fragment, BaseThumbBinder binder,
                               MyActivityOnHolderClickListener listener,
                               MyActivityResourceHelper resource, Region userRegion) {
        super(itemView, fragment, binder, listener, resource, userRegion);
    }

    /**
     * Returns the counter for grouped events, counting all but one: a count of 1 or less returns
     * null so the counter is hidden, 2 uses the singular string with 1, and 7 uses the plural
     * string with 6.
     */
    private String getGroupCounterText(int count) {
        if (count <= 1) {
            return null;
        }
        String countText;
        if (count == 2) {
            countText = String.format(resourceHelper.getActivityGroupCounterText(), GarlaVelUtils.formatNumber(1));
        } else {
            countText = String.format(resourceHelper.getActivityGroupCounterManyText(), GarlaVelUtils.formatNumber(count - 1));
        }
        return countText;
    }

    private void showRepubIcon() {
        mEventIconImageView.setImageDrawable(resourceHelper.getActivityRepubDrawable());
    }

    /**
     * Unlike the other icons, the smile icon is set from a resource id rather than a Drawable.
     */
    private void showSmileIcon() {
        mEventIconImageView.setImageResource(resourceHelper.getActivitySmileDrawableRes());
    }

    private void showSubscribeIcon() {
        mEventIconImageView.setImageDrawable(resourceHelper.getActivitySubDrawable());
    }

    private void showCommentIcon() {
        mEventIconImageView.setImageDrawable(resourceHelper.getActivityCommentDrawable());
    }

    @Override
    public void bind(AdapterItem adapterItem, int position) {
        // On false only the user is bound and the row gets no text; on true, news.type must be
        // non-null because it is compared with equals and switched on.
        if (!bindItem(adapterItem)) {
            bindUser(context, news.user);
        } else {
            bindUserInfo(context, news.user);

            // Dim white defaults; only content_boost switches to yellow.
            int textColor = resourceHelper.getWhiteAlpha60();
            int dateTimeTextColor = resourceHelper.getWhiteAlpha40();
            othersDelimiter.setText(getDelimiterText());
            String titleDateString = GarlaVelUtils.relativeDateString(TimeUnit.SECONDS.toMillis(news.date), context);
            String text = null;
            String group = null;
            boolean isReceipt = false;
            GarlaVel content = news.content;
            // Mention events show news.mention_content as the thumbnail, subscribe events show
            // none, and all others show news.content.
            if (news.type.equals("mention_content")) {
                bindContent(news.mention_content);
            } else if (news.type.equals("subscribe")) {
                bindContent(null);
            } else {
                bindContent(news.content);
            }
            bindVerifiedUser(mVerifiedUserView);
            // Unknown types leave text and group null and change no icon; geo friend events set
            // only the text taken from the event.
            switch (news.type) {
                case "mention_content":
                    showCommentIcon();
                    text = resourceHelper.getActivityMentionContent();
                    break;
                case "smile_for_reply":
                    Comment replyComment = news.reply;
                    // The reply's own smile count drives the counter, and its text is cropped with
                    // a limit of 25 before being put into the format string.
                    group = getGroupCounterText(replyComment.num.smiles);
                    text = String.format(resourceHelper.getActivitySmileForReplyText(), GarlaVelUtils.cropStringIfNecessary(replyComment.text, 25));
                    showSmileIcon();
                    break;
                case "smile_for_comment":
                    Comment comment = news.comment;
                    group = getGroupCounterText(comment.num.smiles);
                    text = String.format(resourceHelper.getActivitySmileForCommentText(), GarlaVelUtils.cropStringIfNecessary(comment.text, 25));
                    showSmileIcon();
                    break;
                case "subscribe":
                    text = resourceHelper.getActivitySubscribeText();
                    showSubscribeIcon();
                    break;
                case "geo_friend_accepted":
                case "geo_friend_request":
                    text = news.text;
                    break;
                // repub_of_repub and smile_for_repub set isReceipt and fall through to the shared
                // repub or smile handling; isReceipt later decides the repub marker.
                case "repub_of_repub":
                    isReceipt = true;
                    // fall through
                case "repub":
                    group = getGroupCounterText(content.num.republished);
                    text = resourceHelper.getActivityRepubText();
                    showRepubIcon();
                    break;
                case "smile_for_repub":
                    isReceipt = true;
                    // fall through
                case "smile":
                    // The smile counter comes from GarlaVelUtils.getTotalSmiles on the content
                    // rather than from a single count field.
                    group = getGroupCounterText(GarlaVelUtils.getTotalSmiles(content));
                    text = resourceHelper.getActivitySmileText();
                    showSmileIcon();
                    break;
                case "content_boost":
                    mEventIconImageView.setVisibility(View.VISIBLE);
                    mEventIconImageView.setImageDrawable(resourceHelper.getActivityInAppDrawable());
                    text = news.title != null ? news.title : "";
                    textColor = resourceHelper.getYellow();
                    dateTimeTextColor = resourceHelper.getYellow();
                    break;
            }
            // Set on every full bind, hidden unless a receipt type set isReceipt.
            mRepubIconView.setVisibility(isReceipt ? View.VISIBLE : View.GONE);
            // The counter and delimiter appear only for a non-empty group string, which needs a
            // count of 2 or more.
            if (!TextUtils.isEmpty(group)) {
                othersDelimiter.setVisibility(View.VISIBLE);
                others.setVisibility(View.VISIBLE);
                others.setText(group);
            } else {
                othersDelimiter.setVisibility(View.GONE);
                others.setVisibility(View.GONE);
            }
            bindEventText(text, textColor, titleDateString, dateTimeTextColor);
        }
    }
}
