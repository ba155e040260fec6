/*
 * Wires NewNativeAdViewController to its layout through ButterKnife. The constructor looks up the
 * ad container and top layout views and assigns them to the controller's fields. It also attaches
 * debounced click and long-click listeners on the wrapper view that forward to the controller. The
 * unbind method reverses all of this and may run only once.
 */
package mobi.garlavel.gallery_new.items.controllers.nativead;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class NewNativeAdViewController_ViewBinding implements Unbinder {
  private NewNativeAdViewController target;

  /**
   * Kept so that unbind can detach both listeners from the same view they were set on.
   */
  private View wrapperView;

  @UiThread
  public NewNativeAdViewController_ViewBinding(final NewNativeAdViewController target,
      View source) {
    this.target = target;

    View view;
    target.mAdFrame = Utils.findRequiredViewAsType(source, R.id.nativeAdContainer, "field 'mAdFrame'", ViewGroup.class);
    target.mTopLayout = Utils.findRequiredView(source, R.id.nativeAdTopLayout, "field 'mTopLayout'");
    // One lookup serves both listeners, so the error text names both target methods if the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.nativeAdWrapper, "method 'onWrapperClick' and method 'onWrapperLongClick'");
    wrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWrapperClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        // The controller's boolean result is returned unchanged, so it decides whether the long
        // click is consumed.
        return target.onWrapperLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNativeAdViewController target = this.target;
    // A second unbind fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdFrame = null;
    target.mTopLayout = null;

    wrapperView.setOnClickListener(null);
    wrapperView.setOnLongClickListener(null);
    wrapperView = null;
  }
}
