/*
 * Connects a RegionChooserItemHolder to its row views. The constructor looks up the text and icon
 * views by id, checking their types, and attaches a debounced click listener to the row that calls
 * the holder's onClick. unbind reverses this by clearing the holder's view fields and removing the
 * listener. It can run only once, because a second call throws IllegalStateException.
 */
package mobi.garlavel.international.chooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class RegionChooserItemHolder_ViewBinding implements Unbinder {
  private RegionChooserItemHolder target;

  private View clickableView;

  @UiThread
  public RegionChooserItemHolder_ViewBinding(final RegionChooserItemHolder target, View source) {
    this.target = target;

    View view;
    target.regionChooserItemText = Utils.findRequiredViewAsType(source, R.id.regionChooserItemText, "field 'regionChooserItemText'", TextView.class);
    target.regionChooserItemIcon = Utils.findRequiredViewAsType(source, R.id.regionChooserItemIcon, "field 'regionChooserItemIcon'", ImageView.class);
    // If the row has no regionChooserItem view, the lookup fails here with the quoted method name
    // in its message.
    view = Utils.findRequiredView(source, R.id.regionChooserItem, "method 'onClick'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionChooserItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails the null check above.
    this.target = null;

    target.regionChooserItemText = null;
    target.regionChooserItemIcon = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
