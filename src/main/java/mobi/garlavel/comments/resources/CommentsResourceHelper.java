/*
 * Holds colors, strings, a dimension, an integer and a tiled wave drawable used to style comments,
 * and exposes them through getters. The constructor only stores the activity and bitmap pool and
 * reads the default text color list. The annotated fields stay unset until bindViews runs
 * ButterKnife against the activity, which also turns the wave drawable into a horizontally
 * repeating bitmap drawable. releaseViews returns that bitmap to the pool and unbinds, so the
 * order is bindViews, then getters, then releaseViews. The two update intervals are plain mutable
 * fields outside the binding.
 */
package mobi.garlavel.comments.resources;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.art.bitmap.BitmapUtilsKt;
import co.milavia.bricks.art.bitmap.recycle.BitmapPool;
import co.milavia.bricks.art.bitmap.recycle.BitmapPoolExtentionsKt;

import mobi.garlavel.R;

public class CommentsResourceHelper {
    public static final  int                COMMENTS_SELECTION_ANIMATION_DURATION = 800;
    @BindString(R.string.comments_answer_create_placeholder)
    protected            String             commentAnswerPlaceholder;
    /**
     * Null before bindViews and after releaseViews, so getWaveSeparatorRepeatDrawable returns null
     * outside that window.
     */
    private              BitmapDrawable     waveSeparatorRepeatDrawable;
    /**
     * Set only by bindViews. releaseViews dereferences it, so bindViews must have run first.
     */
    private Unbinder unbinder;
    /**
     * Default 30 * 1000 = 30 000 ms, returned by getCommentsUpdateOtherTimesMs and replaceable
     * through its setter. Binding never touches it.
     */
    private long             commentsUpdateOtherTimesMs            = 30 * 1000;
    /**
     * Default 60 * 1000 = 60 000 ms, twice the other-times default, and also replaceable through
     * its setter.
     */
    private long             commentsUpdateFirstTimeMs             = 60 * 1000;
    private Activity         activity;
    private BitmapPool bitmapPool;
    @BindColor(R.color.darkBlue)
    protected            int                commentBackgroundColor;
    @BindString(R.string.comments_comment_create_placeholder)
    protected            String             commentCreatePlaceholder;
    @BindColor(R.color.comment_fade_color)
    protected            int                commentFadeColor;
    @BindColor(R.color.commenting_header)
    protected            int                commentingHeader;
    @BindColor(R.color.blue)
    protected            int                contentCreatorGarviVo;
    @BindColor(R.color.white_20)
    protected            int                mContentNotAvailableColor;
    @BindString(R.string.comments_unavailable_content)
    protected            String             mContentNotAvailableMoreText;
    @BindDimen(R.dimen.comments_default_left_margin)
    protected            int                mDefaultLeftMargin;
    @BindColor(R.color.red)
    protected            int                mDeleteButtonTextActiveColor;
    @BindColor(R.color.white_50)
    protected            int                mDeleteButtonTextInctiveColor;
    @BindString(R.string.comments_inappropriate_content)
    protected            String             mInappropriateContentText;
    @BindColor(R.color.white_85)
    protected            int                mNormalTextColor;
    @BindColor(R.color.white_05)
    protected            int                mOpenedCommentColor;
    @BindDrawable(R.drawable.wave)
    protected            Drawable           mWaveSeparatorDrawable;
    @BindColor(R.color.yellow)
    protected            int                ownCommentGarviVo;
    @BindInt(R.integer.progressViewDelay)
    protected            int                progressDelay;
    @BindColor(R.color.deepBlue)
    protected            int                replyBackgroundColor;
    @BindColor(R.color.white_30)
    protected            int                showMoreColor;
    @BindString(R.string.comments_show_more)
    protected            String             showMoreString;
    @BindColor(R.color.white_40)
    protected            int                tintSmileColor;
    @BindColor(R.color.comment_header)
    protected            int                headerColor;
    /**
     * Filled in the constructor rather than by binding, so it is available before bindViews and
     * after releaseViews.
     */
    protected ColorStateList defaultTextColors;

    public CommentsResourceHelper(Activity activity, BitmapPool bitmapPool) {
        this.activity = activity;
        this.bitmapPool = bitmapPool;
        defaultTextColors = activity.getResources().getColorStateList(R.color.white_60_selector);
    }

    void bindViews() {
        // Binding fills the annotated fields, including mWaveSeparatorDrawable, which the
        // conversion on the next line reads, so this call must come first.
        unbinder = ButterKnife.bind(this, activity);
        waveSeparatorRepeatDrawable = BitmapUtilsKt.drawableToBitmapDrawable(bitmapPool, activity.getResources(), mWaveSeparatorDrawable);
        // Setting REPEAT only on the x axis tiles the wave sideways across any width, while the
        // vertical tile mode is left unset.
        waveSeparatorRepeatDrawable.setTileModeX(Shader.TileMode.REPEAT);
    }

    void releaseViews() {
        // Hands the bitmap back through the pool helper before the field is nulled. The bound
        // colors and strings keep their values afterwards, because the unbind in
        // CommentsResourceHelper_ViewBinding has an empty body.
        BitmapPoolExtentionsKt.tryToRecycle(bitmapPool, waveSeparatorRepeatDrawable);
        waveSeparatorRepeatDrawable = null;
        unbinder.unbind();
    }

    public String getCommentAnswerPlaceholder() {
        return commentAnswerPlaceholder;
    }

    public int getCommentBackgroundColor() {
        return commentBackgroundColor;
    }

    public String getCommentCreatePlaceholder() {
        return commentCreatePlaceholder;
    }

    public int getCommentFadeColor() {
        return commentFadeColor;
    }

    public int getCommentingHeader() {
        return commentingHeader;
    }

    public long getCommentsUpdateFirstTimeMs() {
        return commentsUpdateFirstTimeMs;
    }

    public long getCommentsUpdateOtherTimesMs() {
        return commentsUpdateOtherTimesMs;
    }

    public int getContentCreatorGarviVo() {
        return contentCreatorGarviVo;
    }

    public int getContentNotAvailableColor() {
        return mContentNotAvailableColor;
    }

    public String getContentNotAvailableMoreText() {
        return mContentNotAvailableMoreText;
    }

    public int getDefaultLeftMargin() {
        return mDefaultLeftMargin;
    }

    /**
     * Returns the same ColorStateList instance each call: the one read in the constructor.
     */
    public ColorStateList getDefaultTextColor() {
        return defaultTextColors;
    }

    public int getDeleteButtonActiveColor() {
        return mDeleteButtonTextActiveColor;
    }

    public int getDeleteButtonInactiveColor() {
        return mDeleteButtonTextInctiveColor;
    }

    public int getHeaderColor() {
        return headerColor;
    }

    public String getInappropriateContentText() {
        return mInappropriateContentText;
    }

    public int getNormalTextColor() {
        return mNormalTextColor;
    }

    public int getOpenedCommentColor() {
        return mOpenedCommentColor;
    }

    public int getOwnCommentGarviVo() {
        return ownCommentGarviVo;
    }

    public int getProgressDelay() {
        return progressDelay;
    }

    public int getReplyBackgroundColor() {
        return replyBackgroundColor;
    }

    public int getShowMoreColor() {
        return showMoreColor;
    }

    public String getShowMoreString() {
        return showMoreString;
    }

    public int getTintSmileColor() {
        return tintSmileColor;
    }

    /**
     * Null outside the bindViews to releaseViews window. Since releaseViews may recycle the bitmap
     * into the pool, callers should not keep the drawable past that call.
     */
    public Drawable getWaveSeparatorRepeatDrawable() {
        return waveSeparatorRepeatDrawable;
    }

    /**
     * Values are stored as given, with no check, so zero or negative intervals are accepted.
     */
    public void setCommentsUpdateFirstTimeMs(long commentsUpdateFirstTimeMs) {
        this.commentsUpdateFirstTimeMs = commentsUpdateFirstTimeMs;
    }

    public void setCommentsUpdateOtherTimesMs(long commentsUpdateOtherTimesMs) {
        this.commentsUpdateOtherTimesMs = commentsUpdateOtherTimesMs;
    }
}
