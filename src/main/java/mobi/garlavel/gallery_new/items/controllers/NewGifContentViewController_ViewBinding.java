/*
 * Sets the gif item controller's own view fields from the inflated item view once the parent
 * loader binding has set its fields, and clears them again on unbind. The constructor and unbind
 * are meant to run once each on the same binding instance.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Binds the gif view and the content container of a gif item, on top of the loader bindings.
 */
public class NewGifContentViewController_ViewBinding extends NewGarlaVelLoaderViewController_ViewBinding {
  private NewGifContentViewController target;

  @UiThread
  public NewGifContentViewController_ViewBinding(NewGifContentViewController target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so a layout without either id makes the binding throw here,
    // naming the field.
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gifView'", ImageView.class);
    target.contentContainer = Utils.findRequiredView(source, R.id.contentContainer, "field 'contentContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGifContentViewController target = this.target;
    // A second unbind on the same binding throws rather than clearing a target twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.contentContainer = null;

    super.unbind();
  }
}
