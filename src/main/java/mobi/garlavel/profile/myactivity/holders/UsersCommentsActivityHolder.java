/*
 * Binds a feed row for comment events (comments, replies, comments on republished content and user
 * mentions) and shows the comment text under the event line. bind relies on the inherited bindItem
 * to prepare news, and on false it binds only the user. For mentions that carry mention data, the
 * mentioned names are bolded and a layout listener cuts the text to the view's line limit with a
 * trailing ellipsis once layout is done. unbind detaches that listener before the base unbind
 * runs.
 */
package mobi.garlavel.profile.myactivity.holders;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import co.milavia.bricks.utils.view.OnLayoutChangeListenerAdapter;
import co.milavia.bricks.utils.view.OneShotLayoutChangeListenerWrapperKt;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.R;
import mobi.garlavel.comments.binders.base.BaseThumbBinder;
import mobi.garlavel.comments.models.Mention;
import mobi.garlavel.comments.models.ProfileLink;
import mobi.garlavel.comments.utils.MentionUtils;
import mobi.garlavel.gallery.common.AdapterItem;
import mobi.garlavel.profile.myactivity.MyActivityOnHolderClickListener;
import mobi.garlavel.profile.myactivity.MyActivityResourceHelper;
import mobi.garlavel.rest.content.Region;
import mobi.garlavel.util.GarlaVelUtils;
import mobi.garlavel.util.LinkifyUtils;

import org.jetbrains.annotations.NotNull;

public class UsersCommentsActivityHolder extends CommonActivityHolder {

    @LayoutRes
    public static final int LAYOUT = R.layout.my_activity_users_comments_activity_item;

    @BindView(R.id.commentText)
    protected TextView commentText;

    @BindView(com.gnext.x.R.id.verifiedUser)
    protected View mVerifiedUserView;

    /**
     * One instance per holder, so unbind removes exactly the listener that bind added.
     */
    private final View.OnLayoutChangeListener ellipsizeListener =
            OneShotLayoutChangeListenerWrapperKt.oneShot(new EllipsizeLayoutListener());

    public UsersCommentsActivityHolder(final View itemView, Fragment fragment, BaseThumbBinder binder,
                                       MyActivityOnHolderClickListener listener,
                                       MyActivityResourceHelper resource, Region userRegion) {
        super(itemView, fragment, binder, listener, resource, userRegion);
    }

    private void showCommentIcon() {
        mEventIconImageView.setImageDrawable(resourceHelper.getActivityCommentDrawable());
    }

    private void showMentionIcon() {
        mEventIconImageView.setImageDrawable(resourceHelper.getActivityMentionDrawable());
    }

    private void showCommentForRepubIcon() {
        showCommentIcon();
    }

    private void showReplyIcon() {
        mEventIconImageView.setImageDrawable(resourceHelper.getActivityReplyDrawable());
    }

    /**
     * Removes the ellipsize listener before the base unbind; removing a listener that was never
     * added has no effect.
     */
    @Override
    public void unbind() {
        commentText.removeOnLayoutChangeListener(ellipsizeListener);
        super.unbind();
    }

    @Override
    public void bind(AdapterItem adapterItem, int position) {
        if (!bindItem(adapterItem)) {
            bindUser(context, news.user);
        } else {
            bindUserInfo(context, news.user);
            int textColor = resourceHelper.getWhiteAlpha60();
            int dateTimeTextColor = resourceHelper.getWhiteAlpha40();
            String titleDateString = GarlaVelUtils.relativeDateString(TimeUnit.SECONDS.toMillis(news.date), context);

            bindContent(news.content);
            bindVerifiedUser(mVerifiedUserView);
            // Made visible on every full bind; types other than the four handled below do not set
            // its text.
            commentText.setVisibility(View.VISIBLE);
            String text = null;
            switch (news.type) {
                case "mention_user":
                    List<Mention> mention = news.mention_users;
                    // With mention data, MentionUtils.convertTo turns the comment text into
                    // profile links, those ranges are bolded, and the result is set as a SPANNABLE
                    // buffer; without mention data, the plain text is shown.
                    if (mention != null) {
                        List<ProfileLink> links = MentionUtils.convertTo(news.comment.text, mention);
                        SpannableString spannableString = new SpannableString(news.comment.text);
                        LinkifyUtils.setBoldSpannable(spannableString, links);
                        commentText.setText(spannableString, TextView.BufferType.SPANNABLE);
                        // Trimming waits for layout, because the line count is known only after
                        // the text has been laid out.
                        commentText.addOnLayoutChangeListener(ellipsizeListener);
                    } else {
                        commentText.setText(news.comment.text);
                    }
                    text = resourceHelper.getActivityMentionUserText();
                    showMentionIcon();
                    break;
                case "reply_for_comment":
                    commentText.setText(news.reply.text);
                    text = resourceHelper.getActivityReplyForCommentText();
                    showReplyIcon();
                    break;
                case "comment_for_repub":
                    commentText.setText(news.comment.text);
                    text = resourceHelper.getActivityCommentForRepubText();
                    showCommentForRepubIcon();
                    // Only this case turns the repub marker on; the other cases here leave it
                    // unchanged.
                    mRepubIconView.setVisibility(View.VISIBLE);
                    break;
                case "comment":
                    commentText.setText(news.comment.text);
                    text = resourceHelper.getActivityCommentText();
                    showCommentIcon();
                    break;
            }
            // text stays null for types other than the four handled above.
            bindEventText(text, textColor, titleDateString, dateTimeTextColor);
        }
    }

    // Ellipsizes the tail of a spannable text that exceeds the max line count.
    private static final class EllipsizeLayoutListener extends OnLayoutChangeListenerAdapter {

        /**
         * Runs after layout, so the line count and layout reflect the new text. Example: with
         * maxLines 3 and 5 laid-out lines, the text from the start of line index 2 (the third
         * line) to the end is cut to the view width less padding with an end ellipsis, so the text
         * fits within three lines.
         */
        @Override
        public void onLayoutChange(@NotNull View view) {
            TextView textView = (TextView) view;
            int maxLines = textView.getMaxLines();
            int lineCount = textView.getLineCount();
            if (lineCount > maxLines) {
                int lineEnd = textView.getLayout().getLineStart(maxLines - 1);
                // valueOf keeps the TextView's spans, so the bold mention ranges survive the trim.
                SpannableStringBuilder sb = SpannableStringBuilder.valueOf(textView.getText());
                CharSequence end = sb.subSequence(lineEnd, sb.length());
                // Width of one line of text: the view width minus start and end padding.
                float avail = (float) (textView.getWidth() - textView.getPaddingEnd() - textView.getPaddingStart());
                CharSequence ellipsized = TextUtils.ellipsize(end, textView.getPaint(), avail, TextUtils.TruncateAt.END);
                sb.replace(lineEnd, sb.length(), ellipsized);
                // Replacing the last character makes the text end in an ellipsis character even
                // when the ellipsized tail already fit.
                sb.replace(sb.length() - 1, sb.length(), "…");
                textView.setText(sb, TextView.BufferType.SPANNABLE);
            }
        }
    }
}
