/*
 * Binds ImagePreviewFragment's progress bar and image fields to views found under a source View,
 * and routes clicks on the preview layout to onLayoutClicked. unbind undoes all of this and may be
 * called only once.
 */
package mobi.garlavel.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.progress.DelayedProgressBar;

public class ImagePreviewFragment_ViewBinding implements Unbinder {
  private ImagePreviewFragment target;

  private View previewLayoutView;

  @UiThread
  public ImagePreviewFragment_ViewBinding(final ImagePreviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description is used in that error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.image_preview_progress, "field 'progress'", DelayedProgressBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_preview_image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_preview_layout, "method 'onDialogClicked'");
    previewLayoutView = view;
    // DebouncingOnClickListener discards further clicks until it resets, so a burst of taps
    // reaches onLayoutClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLayoutClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewFragment target = this.target;
    // Nulling target makes a second unbind throw instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.imageView = null;

    // Removing the listener stops the layout from holding the fragment through the anonymous
    // listener.
    previewLayoutView.setOnClickListener(null);
    previewLayoutView = null;
  }
}
