/*
 * Extends the common comment binding for ReplyHolder. After the parent bindings are in place, it
 * adds levelsView, the level badge container and the level text. unbind clears these three fields
 * and then runs the parent's unbind, which in turn removes the share listener and clears the base
 * bindings.
 */
package mobi.garlavel.comments.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.DotsView;

public final class ReplyHolder_ViewBinding extends CommonCommentHolder_ViewBinding {
    /**
     * Kept apart from the parent's holder field, so each level of the hierarchy checks and clears
     * its own reference in unbind.
     */
    private ReplyHolder holder3;

    @UiThread
    public ReplyHolder_ViewBinding(ReplyHolder target, View view) {
        super(target, view);
        this.holder3 = target;

        target.levelsView = Utils.findRequiredViewAsType(view, R.id.levelsView, "field 'levelsView'", DotsView.class);
        target.levelBadgeContainer = Utils.findRequiredView(view, R.id.levelBadgeContaier, "field 'levelBadgeContainer'");
        target.userLevelText = Utils.findRequiredViewAsType(view, R.id.level, "field 'userLevelText'", TextView.class);
    }

    @Override
    public void unbind() {
        ReplyHolder target = this.holder3;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder3 = null;

        target.levelsView = null;
        target.levelBadgeContainer = null;
        target.userLevelText = null;
        super.unbind();
    }
}
