/*
 * Finds the RecyclerView with id headeredList in source and assigns it to the holder's
 * elementList. unbind nulls that field and this binding's target, so a second unbind throws
 * IllegalStateException.
 */
package mobi.garlavel.gallery.items.elements.list.list;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.gnext.x.R;

/**
 * ButterKnife's binding of ElementWithListListViewHolder:
 * sets its annotated views; unbind clears what it set.
 */
public final class ElementWithListListViewHolder_ViewBinding implements Unbinder {
  private ElementWithListListViewHolder target;

  @UiThread
  public ElementWithListListViewHolder_ViewBinding(ElementWithListListViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView. The quoted name appears in that
    // error message.
    target.elementList = Utils.findRequiredViewAsType(source, R.id.headeredList, "field 'elementList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ElementWithListListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elementList = null;
  }
}
