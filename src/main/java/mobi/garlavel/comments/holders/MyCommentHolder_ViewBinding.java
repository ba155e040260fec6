/*
 * Binds a MyCommentHolder's item view on top of the base bindings. It fills the holder's replies,
 * thumb, repubIconView, deleted and top-comment view fields. Debounced clicks on the replies
 * container go to onRepliesClick, and clicks on the thumb go to onThumbClick. The two clickable
 * views are also kept in this binding's own fields, so unbind can remove their listeners after
 * nulling the holder's fields and then hand off to the base unbind.
 */
package mobi.garlavel.comments.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public final class MyCommentHolder_ViewBinding extends BaseCommentHolder_ViewBinding {
    private MyCommentHolder holder;

    private View repliesContainerView;
    private View thumbView;

    @UiThread
    public MyCommentHolder_ViewBinding(MyCommentHolder target, View view) {
        super(target, view);
        this.holder = target;

        target.repliesIconImageView = Utils.findRequiredViewAsType(view, R.id.commentReplies, "field 'repliesIconImageView'", ImageView.class);
        target.repliesCounter = Utils.findRequiredViewAsType(view, R.id.repliesTextView, "field 'repliesCounter'", TextView.class);
        // One view serves as the holder's repliesContainer field and as the click target, and the
        // description string names both uses, so a missing view reports both.
        View viewContainer = Utils.findRequiredView(view, R.id.repliesContainer, "field 'repliesContainer' and method 'onRepliesClick'");
        target.repliesContainer = viewContainer;
        repliesContainerView = viewContainer;
        viewContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRepliesClick();
            }
        });
        View viewThumb = Utils.findRequiredView(view, R.id.thumb, "field 'thumbImageView' and method 'onThumbClick'");
        // castView checks that the thumb view found above is an ImageView. The untyped view is
        // still the one that receives the listener and is kept for unbind.
        target.thumbImageView = Utils.castView(viewThumb, R.id.thumb, "field 'thumbImageView'", ImageView.class);
        thumbView = viewThumb;
        viewThumb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThumbClick();
            }
        });
        target.repubIconView = Utils.findRequiredView(view, R.id.repubIcon, "field 'repubIconView'");
        target.deletedTextView = Utils.findRequiredViewAsType(view, R.id.myCommentsDeleteIndicator, "field 'deletedTextView'", TextView.class);
        target.hotCommentIconView = Utils.findRequiredView(view, R.id.topCommentIcon, "field 'hotCommentIconView'");
    }

    @Override
    public void unbind() {
        MyCommentHolder target = this.holder;
        // Because holder is set to null on the first call, a repeated unbind throws before it can
        // call setOnClickListener on views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.repliesIconImageView = null;
        target.repliesCounter = null;
        target.repliesContainer = null;
        target.thumbImageView = null;
        target.repubIconView = null;
        target.deletedTextView = null;
        target.hotCommentIconView = null;

        repliesContainerView.setOnClickListener(null);
        repliesContainerView = null;
        thumbView.setOnClickListener(null);
        thumbView = null;

        super.unbind();
    }
}
