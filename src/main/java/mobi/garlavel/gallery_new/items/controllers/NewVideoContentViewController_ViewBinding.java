/*
 * Fills the video controller's containers, its optional video icon and the bottom panel height
 * from the item view, after the loader binding. Unbind nulls the three view fields but leaves the
 * height, which is a plain number.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Binds the content and video containers of a video item (the video icon is optional) and the
 * bottom panel height, on top of the loader bindings.
 */
public class NewVideoContentViewController_ViewBinding extends NewGarlaVelLoaderViewController_ViewBinding {
  private NewVideoContentViewController target;

  @UiThread
  public NewVideoContentViewController_ViewBinding(NewVideoContentViewController target, View source) {
    super(target, source);

    this.target = target;

    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", FrameLayout.class);
    // An optional lookup: a layout without this id leaves the icon field null instead of throwing,
    // so code using it has to allow for null.
    target.mVideoIcon = Utils.findOptionalViewAsType(source, R.id.ivVideoIcon, "field 'mVideoIcon'", ImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'videoContainer'", FrameLayout.class);

    // Read from resources in whole pixels each time a binding is made, using the item view's
    // context.
    target.bottomHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.new_gallery_bottom_panel_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVideoContentViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
    target.mVideoIcon = null;
    target.videoContainer = null;

    super.unbind();
  }
}
