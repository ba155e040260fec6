/*
 * Connects the three views of a deleted-comment holder to its fields by id and disconnects them
 * again. The constructor looks each view up in source and fails if one is missing. unbind nulls
 * the fields once and throws if it is called a second time.
 */
package mobi.garlavel.comments.holders;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import mobi.garlavel.R;
import mobi.garlavel.view.RelativeLayoutEx;

/**
 * ButterKnife's binding of DeletedCommentHolder:
 * sets its annotated views; unbind clears what it set.
 */
public final class DeletedCommentHolder_ViewBinding implements Unbinder {
  private DeletedCommentHolder target;

  @UiThread
  public DeletedCommentHolder_ViewBinding(DeletedCommentHolder target, View source) {
    this.target = target;

    // Besides being required, the commentItem view must be a RelativeLayoutEx.
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentItem, "field 'commentLayout'", RelativeLayoutEx.class);
    target.commentSeparator = Utils.findRequiredView(source, R.id.commentSeparator, "field 'commentSeparator'");
    target.replySeparator = Utils.findRequiredView(source, R.id.replySeparator, "field 'replySeparator'");
  }

  @Override
  public void unbind() {
    DeletedCommentHolder target = this.target;
    // Clearing target before the fields makes this binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentLayout = null;
    target.commentSeparator = null;
    target.replySeparator = null;
  }
}
