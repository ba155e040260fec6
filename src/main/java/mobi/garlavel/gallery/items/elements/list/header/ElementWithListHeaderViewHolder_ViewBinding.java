/*
 * Links ElementWithListHeaderViewHolder's title, description, coordinator layout and swipe hint
 * fields to views found by id in the given layout. unbind nulls all four fields and allows only
 * one call.
 */
package mobi.garlavel.gallery.items.elements.list.header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gnext.x.R;

public final class ElementWithListHeaderViewHolder_ViewBinding implements Unbinder {
  private ElementWithListHeaderViewHolder target;

  @UiThread
  public ElementWithListHeaderViewHolder_ViewBinding(ElementWithListHeaderViewHolder target,
      View source) {
    this.target = target;

    // The title and description ids are the same ones HeaderListViewHolder binds, so one layout
    // can serve both holders.
    target.headeredListTitle = Utils.findRequiredViewAsType(source, R.id.headeredListTitle, "field 'headeredListTitle'", TextView.class);
    target.headeredListDescription = Utils.findRequiredViewAsType(source, R.id.headeredListDescription, "field 'headeredListDescription'", TextView.class);
    target.headeredCoordinator = Utils.findRequiredViewAsType(source, R.id.headeredCoordinator, "field 'headeredCoordinator'", CoordinatorLayout.class);
    // The swipe hint is bound as a plain View, so any view type under that id is accepted; only a
    // missing id fails.
    target.headeredListSwipeToContinue = Utils.findRequiredView(source, R.id.headeredListSwipeToContinue, "field 'headeredListSwipeToContinue'");
  }

  @Override
  public void unbind() {
    ElementWithListHeaderViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headeredListTitle = null;
    target.headeredListDescription = null;
    target.headeredCoordinator = null;
    target.headeredListSwipeToContinue = null;
  }
}
