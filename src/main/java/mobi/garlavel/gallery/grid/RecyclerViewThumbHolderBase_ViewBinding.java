/*
 * Fills a thumbnail grid holder's fields from its item view: the constructor finds the container,
 * background and thumb views by id, then reads the default thumb size, corner radius and animation
 * duration from resources. unbind may run only once and nulls just the three view fields; the
 * resource values stay.
 */
package mobi.garlavel.gallery.grid;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import mobi.garlavel.R;
import mobi.garlavel.util.DynamicHeightImageView;

/**
 * ButterKnife's binding of RecyclerViewThumbHolderBase:
 * sets its annotated views and resources; unbind clears what it set.
 */
public class RecyclerViewThumbHolderBase_ViewBinding implements Unbinder {
  private RecyclerViewThumbHolderBase target;

  @UiThread
  public RecyclerViewThumbHolderBase_ViewBinding(RecyclerViewThumbHolderBase target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // field name tells which one.
    target.container = Utils.findRequiredViewAsType(source, R.id.thumbContainer, "field 'container'", FrameLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", DynamicHeightImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'image'", DynamicHeightImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Dimensions come back converted to whole pixels for the device's density.
    target.mDefaultSize = res.getDimensionPixelSize(R.dimen.default_thumb_size);
    target.cornerRadius = res.getDimensionPixelSize(R.dimen.grid_corner_radius);
    target.mAnimationDuration = res.getInteger(R.integer.animation_duration_150);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewThumbHolderBase target = this.target;
    // A second unbind fails at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.background = null;
    target.image = null;
  }
}
