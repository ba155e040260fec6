/*
 * Extends the common comment row binding for CommentHolder. The parent constructor binds the
 * shared views first, and this binding then adds the replies container, the reply counter, the
 * update balloon and the hot-comment icon, routing the two clickable ones to the holder. unbind
 * reverses that order, clearing these fields and listeners before handing off to super.unbind.
 * Construction must happen on the UI thread, and unbind runs only once.
 */
package mobi.garlavel.comments.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public final class CommentHolder_ViewBinding extends CommonCommentHolder_ViewBinding {
    /**
     * This class keeps its own copy of the target, separate from any the parent holds, so it can
     * detect a second unbind on its own.
     */
    private CommentHolder target;
    private View repliesContainerView;
    private View commentBaloonButtonView;

    @UiThread
    public CommentHolder_ViewBinding(final CommentHolder target, View source) {
        // The super call must come first, as Java requires, so the parent's required views are
        // checked and bound before these.
        super(target, source);

        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.repliesContainer, "field 'repliesContainer' and method 'onRepliesClick'");
        target.repliesContainer = view;
        repliesContainerView = view;
        // Debounced like the other row listeners, so a fast double tap calls onRepliesClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRepliesClick();
            }
        });
        target.repliesIconImageView = Utils.findRequiredViewAsType(source, R.id.commentReplies, "field 'repliesIconImageView'", ImageView.class);
        target.repliesCounterTextView = Utils.findRequiredViewAsType(source, R.id.repliesTextView, "field 'repliesCounterTextView'", TextView.class);
        target.commentBaloonTextView = Utils.findRequiredViewAsType(source, R.id.comment_baloon, "field 'commentBaloonTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comment_baloon_button, "field 'commentBaloonLayout' and method 'onUpdateRepliesBallonClick'");
        target.commentBaloonLayout = view;
        commentBaloonButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdateRepliesBallonClick();
            }
        });
        // A required lookup, so a layout without topCommentIcon throws at construction.
        target.hotCommentIconView = Utils.findRequiredView(source, R.id.topCommentIcon, "field 'hotCommentIconView'");
    }

    @Override
    public void unbind() {
        CommentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.repliesContainer = null;
        target.repliesIconImageView = null;
        target.repliesCounterTextView = null;
        target.commentBaloonTextView = null;
        target.commentBaloonLayout = null;
        target.hotCommentIconView = null;

        repliesContainerView.setOnClickListener(null);
        repliesContainerView = null;
        commentBaloonButtonView.setOnClickListener(null);
        commentBaloonButtonView = null;

        // Called last, after this class has nulled its own target, so the parent runs its checks
        // on its own reference; skipping the call would leave the shared views and their listeners
        // bound.
        super.unbind();
    }
}
