/*
 * Links ElementCollectiveButtonViewHolder's button field to the view with that id in the layout,
 * and clears it again in unbind.
 */
package mobi.garlavel.gallery.items.elements.collective.base;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public final class ElementCollectiveButtonViewHolder_ViewBinding implements Unbinder {
  private ElementCollectiveButtonViewHolder target;

  @UiThread
  public ElementCollectiveButtonViewHolder_ViewBinding(ElementCollectiveButtonViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a Button, so a layout
    // mismatch fails at binding time.
    target.elementCollectiveButton = Utils.findRequiredViewAsType(source, R.id.elementCollectiveButton, "field 'elementCollectiveButton'", Button.class);
  }

  @Override
  public void unbind() {
    ElementCollectiveButtonViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elementCollectiveButton = null;
  }
}
