/*
 * Sets the three icon fields of ElementCollectiveItemViewHolder from its item view, and sets them
 * back to null on unbind. The constructor does all the finding. A missing view, or one of the
 * wrong type, throws at once and names the field in the message. unbind may run only once.
 */
package mobi.garlavel.gallery.items.elements.collective;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import mobi.garlavel.R;

/**
 * ButterKnife's binding of ElementCollectiveItemViewHolder:
 * sets its annotated views; unbind clears what it set.
 */
public final class ElementCollectiveItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private ElementCollectiveItemViewHolder target;

  @UiThread
  public ElementCollectiveItemViewHolder_ViewBinding(ElementCollectiveItemViewHolder target,
      View source) {
    this.target = target;

    // R.id.content_type_icon must be an ImageView, or findRequiredViewAsType throws.
    target.contentTypeIcon = Utils.findRequiredViewAsType(source, R.id.content_type_icon, "field 'contentTypeIcon'", ImageView.class);
    target.repubTypeIcon = Utils.findRequiredViewAsType(source, R.id.repub_type_icon, "field 'repubTypeIcon'", ImageView.class);
    target.pinContent = Utils.findRequiredViewAsType(source, R.id.image_view_pin_content, "field 'pinContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    ElementCollectiveItemViewHolder target = this.target;
    // A second call to unbind ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTypeIcon = null;
    target.repubTypeIcon = null;
    target.pinContent = null;
  }
}
