package mobi.garlavel.gallery.items.controllers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Binds the gif view and the content container of a GIF page. Both are required and
 * type-checked, so a missing id or wrong view class fails at construction.
 */
public final class GifContentViewController_ViewBinding implements Unbinder {
  private GifContentViewController target;

  @UiThread
  public GifContentViewController_ViewBinding(GifContentViewController target, View source) {
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gifView'", ImageView.class);
    target.contentContainer = Utils.findRequiredView(source, R.id.contentContainer, "field 'contentContainer'");
  }

  @Override
  public void unbind() {
    GifContentViewController target = this.target;
    // Unbinding is single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.contentContainer = null;
  }
}
