/*
 * Assigns the view with id phoneRequestButton from source to the holder's phoneRequestButton field
 * and clears it on unbind. The binding keeps its target only until then.
 */
package mobi.garlavel.gallery.items.elements.phone;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import mobi.garlavel.R;

/**
 * ButterKnife's binding of ElementsMessengerRegistrationToolbarController.ViewHolder:
 * sets its annotated views; unbind clears what it set.
 */
public final class ElementsMessengerRegistrationToolbarController$ViewHolder_ViewBinding implements Unbinder {
  private ElementsMessengerRegistrationToolbarController.ViewHolder target;

  @UiThread
  public ElementsMessengerRegistrationToolbarController$ViewHolder_ViewBinding(
      ElementsMessengerRegistrationToolbarController.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with that id.
    target.phoneRequestButton = Utils.findRequiredView(source, R.id.phoneRequestButton, "field 'phoneRequestButton'");
  }

  @Override
  public void unbind() {
    ElementsMessengerRegistrationToolbarController.ViewHolder target = this.target;
    // Clearing target first makes unbind one-shot: a repeated call finds null and throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneRequestButton = null;
  }
}
