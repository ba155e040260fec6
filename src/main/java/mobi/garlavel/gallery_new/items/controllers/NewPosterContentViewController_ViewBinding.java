/*
 * Sets the poster controller's content container and image from the item view after the loader
 * binding has set its own fields; unbind nulls these two before the parent binding clears the
 * rest.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Binds the content container and the image view of a poster item, on top of the loader bindings.
 */
public class NewPosterContentViewController_ViewBinding extends NewGarlaVelLoaderViewController_ViewBinding {
  private NewPosterContentViewController target;

  @UiThread
  public NewPosterContentViewController_ViewBinding(NewPosterContentViewController target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw at binding time if the layout lacks either id.
    target.contentContainer = Utils.findRequiredView(source, R.id.contentContainer, "field 'contentContainer'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPosterContentViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind on this binding hits the check above and
    // throws instead of touching the controller again.
    this.target = null;

    target.contentContainer = null;
    target.imageView = null;

    super.unbind();
  }
}
