/*
 * The constructor binds the parent's views through super first and then looks up the timer view.
 * unbind clears the timer before the parent's own unbind runs.
 */
package mobi.garlavel.main.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Adds the timer view on top of MainMenuItemHolder's bindings, and clears it again in unbind.
 */
public class MainMenuTimerItemHolder_ViewBinding extends MainMenuItemHolder_ViewBinding {
  private MainMenuTimerItemHolder target;

  @UiThread
  public MainMenuTimerItemHolder_ViewBinding(MainMenuTimerItemHolder target, View source) {
    super(target, source);

    this.target = target;

    // This throws if the inflated holder view has no R.id.timer or if that view is not a TextView.
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMenuTimerItemHolder target = this.target;
    // Calling unbind a second time throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timer = null;

    super.unbind();
  }
}
