/*
 * The constructor writes the found view into the target's field, and unbind drops both that field
 * and the binding's own reference to the target, so each binding can be unbound only once.
 */
package mobi.garlavel.main.menu.regular;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Binds MenuController's root view from the activity's layout, and clears it again in unbind.
 */
public class MenuController_ViewBinding implements Unbinder {
  private MenuController target;

  @UiThread
  public MenuController_ViewBinding(MenuController target, View source) {
    this.target = target;

    // Fails at construction when the layout has no R.id.root or that view is not a ViewGroup.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuController target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
  }
}
