/*
 * ButterKnife binding for `TagRecentHolder`. The constructor looks up the required title
 * `TextView` in the given root and stores it in `titleView`. `unbind` clears it once, and a second
 * `unbind` throws `IllegalStateException`.
 */
package mobi.garlavel.gallery.explore.tag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import mobi.garlavel.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class RecentTagsAdapter$TagRecentHolder_ViewBinding implements Unbinder {
  private RecentTagsAdapter.TagRecentHolder target;

  @UiThread
  public RecentTagsAdapter$TagRecentHolder_ViewBinding(RecentTagsAdapter.TagRecentHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a `TextView`. The description string names the field
    // in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentTagsAdapter.TagRecentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
