/*
 * Wires a CommonCommentHolder to its item view. The constructor first lets the base binding bind
 * the shared views, then finds three required views and sends debounced clicks on the share button
 * to onShareClick. unbind clears those references and that listener before handing off to the base
 * unbind, so it must run once, after construction.
 */
package mobi.garlavel.comments.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class CommonCommentHolder_ViewBinding extends BaseCommentHolder_ViewBinding {
    /**
     * Source {@link CommonCommentHolder}
     */
    private CommonCommentHolder holder;

    /**
     * Kept so unbind can detach the share listener, because the holder has no field for this view.
     */
    private View shareCommentButton;

    @UiThread
    public CommonCommentHolder_ViewBinding(CommonCommentHolder target, View view) {
        super(target, view);
        this.holder = target;

        target.showCommentView = Utils.findRequiredView(view, R.id.showComment, "field 'showCommentView'");
        target.commentSelectorImageView = Utils.findRequiredViewAsType(view, R.id.selector, "field 'commentSelectorImageView'", ImageView.class);
        target.commentSeparatorView = Utils.findRequiredView(view, R.id.commentSeparator, "field 'commentSeparatorView'");
        View viewShare = Utils.findRequiredView(view, R.id.share_comment_button, "method 'onShareClick'");
        shareCommentButton = viewShare;
        viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
    }

    @Override
    public void unbind() {
        CommonCommentHolder target = this.holder;
        // A second unbind throws here instead of reaching the base class again, because the first
        // call set holder to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.showCommentView = null;
        target.commentSelectorImageView = null;
        target.commentSeparatorView = null;

        shareCommentButton.setOnClickListener(null);
        shareCommentButton = null;

        super.unbind();
    }
}
