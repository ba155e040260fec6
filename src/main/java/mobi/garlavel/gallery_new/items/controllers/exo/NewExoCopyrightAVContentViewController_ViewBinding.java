package mobi.garlavel.gallery_new.items.controllers.exo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.gallery_new.items.controllers.NewVideoContentViewController_ViewBinding;

/**
 * Binds the copyright container and image of a copyrighted video item, on top of the video
 * bindings.
 */
public class NewExoCopyrightAVContentViewController_ViewBinding extends NewVideoContentViewController_ViewBinding {
  private NewExoCopyrightAVContentViewController target;

  @UiThread
  public NewExoCopyrightAVContentViewController_ViewBinding(NewExoCopyrightAVContentViewController target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so a layout missing either id throws here, before the controller
    // ever reads the fields.
    target.copyrightContainer = Utils.findRequiredView(source, R.id.copyrightContainer, "field 'copyrightContainer'");
    target.copyrightView = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyrightView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExoCopyrightAVContentViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.copyrightContainer = null;
    target.copyrightView = null;

    super.unbind();
  }
}
