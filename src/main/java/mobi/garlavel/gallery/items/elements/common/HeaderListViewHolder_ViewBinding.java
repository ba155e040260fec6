/*
 * Links HeaderListViewHolder's four fields, a coordinator layout, a RecyclerView and title and
 * description texts, to views found by id in the given layout. unbind sets all four back to null
 * and allows only one call.
 */
package mobi.garlavel.gallery.items.elements.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gnext.x.R;

public final class HeaderListViewHolder_ViewBinding implements Unbinder {
  private HeaderListViewHolder target;

  @UiThread
  public HeaderListViewHolder_ViewBinding(HeaderListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so all four views must
    // exist in any layout this holder is bound to.
    target.headeredCoordinator = Utils.findRequiredViewAsType(source, R.id.headeredCoordinator, "field 'headeredCoordinator'", CoordinatorLayout.class);
    target.headeredList = Utils.findRequiredViewAsType(source, R.id.headeredList, "field 'headeredList'", RecyclerView.class);
    // The title and description fields map to the headeredListTitle and headeredListDescription
    // ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.headeredListTitle, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.headeredListDescription, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderListViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headeredCoordinator = null;
    target.headeredList = null;
    target.title = null;
    target.description = null;
  }
}
