/*
 * Looks up R.id.regionChooser in the given view as a RecyclerView and writes it into the
 * fragment's regionChooser field. It keeps the fragment only so that unbind() can reach it and
 * null that field.
 */
package mobi.garlavel.international.chooser;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Binds the dialog's region list; unbind() clears it again.
 */
public class RegionChooseDialogFragment_ViewBinding implements Unbinder {
  private RegionChooseDialogFragment target;

  @UiThread
  public RegionChooseDialogFragment_ViewBinding(RegionChooseDialogFragment target, View source) {
    this.target = target;

    // Butter Knife throws when the view is missing or is not a RecyclerView, and the quoted field
    // name appears in that error.
    target.regionChooser = Utils.findRequiredViewAsType(source, R.id.regionChooser, "field 'regionChooser'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionChooseDialogFragment target = this.target;
    // The first unbind() nulls target, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionChooser = null;
  }
}
