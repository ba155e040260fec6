/*
 * Binds a comment row's views and taps to a BaseCommentHolder. Required views are found and
 * type-checked, optional ones may be null, and tap and long-press listeners forward to the
 * holder's handler methods, including a pair on the row root itself. Views that carry listeners
 * are also kept in private fields so unbind can detach them after the holder's fields are nulled.
 * The constructor must run on the UI thread with the row view as source, and unbind is @CallSuper
 * so that subclass bindings call it after releasing their own fields; it can run only once.
 */
package mobi.garlavel.comments.holders;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.milavia.bricks.views.ImageViewEx;

import mobi.garlavel.R;
import mobi.garlavel.view.RelativeLayoutEx;

public class BaseCommentHolder_ViewBinding implements Unbinder {
    /**
     * Set until unbind, which nulls it to reject a second call.
     */
    private BaseCommentHolder target;
    /**
     * These six fields hold the views that receive listeners, and they outlive the holder's fields
     * during unbind so the listeners can still be cleared; newLikeButtonView stays null when the
     * layout has no such button.
     */
    private View rootView;
    private View avatarClickView;
    private View textClickView;
    private View smileContainerView;
    private View unsmileView;
    private View newLikeButtonView;

    @UiThread
    public BaseCommentHolder_ViewBinding(final BaseCommentHolder target, View source) {
        this.target = target;
        View view;
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentItem, "field 'commentLayout'", RelativeLayoutEx.class);
        // The avatar gets a debounced tap listener and a long-press listener on the same view, so
        // one stored reference covers both in unbind.
        view = Utils.findRequiredView(source, R.id.commentAvatar, "field 'userAvatarImageView', method 'onAvatarClick', and method 'onLongAvatarClick'");
        target.userAvatarImageView = Utils.castView(view, R.id.commentAvatar, "field 'userAvatarImageView'", ImageView.class);
        avatarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        // Long presses are not debounced; the boolean from onLongAvatarClick is returned to
        // Android, and a true value consumes the press so no tap follows it.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongAvatarClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.commentText, "field 'commentTextView', method 'onTextClick', and method 'onTextLongClick'");
        target.commentTextView = Utils.castView(view, R.id.commentText, "field 'commentTextView'", TextView.class);
        textClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onTextLongClick();
            }
        });
        target.contentLayoutStub = Utils.findRequiredViewAsType(source, R.id.content_layout_stub, "field 'contentLayoutStub'", ViewStub.class);
        target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.commentNickTextView, "field 'nicknameTextView'", TextView.class);
        target.confirmedUserIconView = Utils.findRequiredView(source, com.gnext.x.R.id.verifiedUser, "field 'confirmedUserIconView'");
        target.commentTimeTextView = Utils.findRequiredViewAsType(source, R.id.commentDateTextView, "field 'commentTimeTextView'", TextView.class);
        target.smileView = Utils.findRequiredViewAsType(source, R.id.commentSmileUp, "field 'smileView'", ImageView.class);
        target.smileCounterTextView = Utils.findRequiredViewAsType(source, R.id.commentSmileCounter, "field 'smileCounterTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commentSmileDown, "field 'unsmileImageView' and method 'onUnsmileClick'");
        target.unsmileImageView = Utils.castView(view, R.id.commentSmileDown, "field 'unsmileImageView'", ImageView.class);
        unsmileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUnsmileClick();
            }
        });
        target.commentEditedIconView = Utils.findRequiredView(source, R.id.commentEdited, "field 'commentEditedIconView'");
        // From here on, several lookups are optional: findOptionalViewAsType and findViewById
        // return null for a missing id, so levelTextView, smilePanel, repliesAction,
        // newRepliesContainer, newLikeCounter and shareCommentImageView can be null on the holder.
        target.levelTextView = Utils.findOptionalViewAsType(source, R.id.level, "field 'levelTextView'", TextView.class);
        target.smilePanel = source.findViewById(R.id.smilePanel);
        target.repliesAction = Utils.findOptionalViewAsType(source, R.id.tvRepliesAction, "field 'repliesAction'", TextView.class);
        target.newRepliesContainer = source.findViewById(R.id.flRepliesContainer);
        // The like button is found with a lookup that does not throw, so its listener is attached
        // only when the view exists, and unbind repeats the same null check.
        view = source.findViewById(R.id.ivNewLikeButton);
        target.newLikeButton = Utils.castView(view, R.id.ivNewLikeButton, "field 'newLikeButton'", ImageViewEx.class);
        if (view != null) {
            newLikeButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onNewSmileClick();
                }
            });
        }
        target.newLikeCounter = Utils.findOptionalViewAsType(source, R.id.tvNewLikeCounter, "field 'newLikeCounter'", TextView.class);
        target.shareCommentImageView = Utils.findOptionalViewAsType(source, R.id.share_comment_button, "field 'shareCommentImageView'", ImageView.class);
        // The row root itself takes the comment tap and long-press listeners, while taps that land
        // on the avatar, the text or other clickable children reach those children's own listeners
        // instead.
        view = source;
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongCommentClick();
            }
        });
        // smileContainer is bound only for its click, and no holder field receives it.
        view = Utils.findRequiredView(source, R.id.smileContainer, "method 'onSmileClick'");
        smileContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSmileClick();
            }
        });
    }

    /**
     * Subclass bindings such as CommentHolder_ViewBinding call this last, after clearing their own
     * fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        BaseCommentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentLayout = null;
        target.userAvatarImageView = null;
        target.commentTextView = null;
        target.contentLayoutStub = null;
        target.nicknameTextView = null;
        target.confirmedUserIconView = null;
        target.commentTimeTextView = null;
        target.smileView = null;
        target.smileCounterTextView = null;
        target.unsmileImageView = null;
        target.commentEditedIconView = null;
        target.levelTextView = null;
        target.smilePanel = null;
        target.repliesAction = null;
        target.newRepliesContainer = null;
        target.newLikeButton = null;
        target.newLikeCounter = null;
        target.shareCommentImageView = null;

        avatarClickView.setOnClickListener(null);
        avatarClickView.setOnLongClickListener(null);
        avatarClickView = null;
        textClickView.setOnClickListener(null);
        textClickView.setOnLongClickListener(null);
        textClickView = null;
        unsmileView.setOnClickListener(null);
        unsmileView = null;
        // Mirrors the null check in the constructor, because layouts without ivNewLikeButton never
        // set newLikeButtonView.
        if (newLikeButtonView != null) {
            newLikeButtonView.setOnClickListener(null);
            newLikeButtonView = null;
        }
        // Clearing the root listeners stops taps on the row after unbind from reaching a holder
        // whose view fields are null.
        rootView.setOnClickListener(null);
        rootView.setOnLongClickListener(null);
        rootView = null;
        smileContainerView.setOnClickListener(null);
        smileContainerView = null;
    }
}
