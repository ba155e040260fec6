/*
 * Fills the resource fields of a CommentsResourceHelper from a Context. The fourteen colors come
 * through ContextCompat.getColor and the wave drawable through ContextCompat.getDrawable. The left
 * margin, progress delay and five strings come through Resources. The View constructor only takes
 * the view's context and forwards it, so both paths set the same fields. All values are resolved
 * once at construction, and unbind does nothing, so the fields keep these values after unbinding.
 */
package mobi.garlavel.comments.resources;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import mobi.garlavel.R;

/**
 * Binder class for {@link CommentsResourceHelper}
 */
public class CommentsResourceHelper_ViewBinding implements Unbinder {
    @Deprecated
    @UiThread
    public CommentsResourceHelper_ViewBinding(CommentsResourceHelper target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public CommentsResourceHelper_ViewBinding(CommentsResourceHelper target, Context context) {
        Resources resources = context.getResources();
        // ContextCompat.getColor returns a packed ARGB int. For a color-state-list resource it
        // yields that list's default color.
        target.headerColor = ContextCompat.getColor(context, R.color.comment_header);
        target.replyBackgroundColor = ContextCompat.getColor(context, R.color.deepBlue);
        target.commentBackgroundColor = ContextCompat.getColor(context, R.color.darkBlue);
        target.mOpenedCommentColor = ContextCompat.getColor(context, R.color.white_05);
        target.commentFadeColor = ContextCompat.getColor(context, R.color.comment_fade_color);
        target.commentingHeader = ContextCompat.getColor(context, R.color.commenting_header);
        target.tintSmileColor = ContextCompat.getColor(context, R.color.white_40);
        target.showMoreColor = ContextCompat.getColor(context, R.color.white_30);
        target.ownCommentGarviVo = ContextCompat.getColor(context, R.color.yellow);
        target.contentCreatorGarviVo = ContextCompat.getColor(context, R.color.blue);
        target.mDeleteButtonTextActiveColor = ContextCompat.getColor(context, R.color.red);
        target.mDeleteButtonTextInctiveColor = ContextCompat.getColor(context, R.color.white_50);
        target.mContentNotAvailableColor = ContextCompat.getColor(context, R.color.white_20);
        target.mNormalTextColor = ContextCompat.getColor(context, R.color.white_85);
        // getDimensionPixelSize converts the dimension to whole pixels for the current density,
        // rounding so that a nonzero size gives at least one pixel.
        target.mDefaultLeftMargin = resources.getDimensionPixelSize(R.dimen.comments_default_left_margin);
        // Stored as read. CommentsResourceHelper.bindViews turns it into a repeating bitmap
        // drawable right after binding.
        target.mWaveSeparatorDrawable = ContextCompat.getDrawable(context, R.drawable.wave);
        target.progressDelay = resources.getInteger(R.integer.progressViewDelay);
        target.showMoreString = resources.getString(R.string.comments_show_more);
        target.commentCreatePlaceholder = resources.getString(R.string.comments_comment_create_placeholder);
        target.commentAnswerPlaceholder = resources.getString(R.string.comments_answer_create_placeholder);
        target.mContentNotAvailableMoreText = resources.getString(R.string.comments_unavailable_content);
        target.mInappropriateContentText = resources.getString(R.string.comments_inappropriate_content);
    }

    @CallSuper
    @Override
    public void unbind() {
    }
}
