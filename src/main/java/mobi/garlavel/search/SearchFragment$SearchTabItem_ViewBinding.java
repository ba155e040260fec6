/*
 * Ties SearchFragment.SearchTabItem to its view: the constructor sets the item's tab_text field
 * and keeps the item so unbind can clear that field later.
 */
package mobi.garlavel.search;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import mobi.garlavel.R;

/**
 * ButterKnife's binding of SearchFragment.SearchTabItem:
 * sets its annotated views; unbind clears what it set.
 */
public class SearchFragment$SearchTabItem_ViewBinding implements Unbinder {
  private SearchFragment.SearchTabItem target;

  @UiThread
  public SearchFragment$SearchTabItem_ViewBinding(SearchFragment.SearchTabItem target,
      View source) {
    this.target = target;

    // An optional lookup, so a layout without tab_text leaves the field null.
    target.searchTabText = Utils.findOptionalViewAsType(source, R.id.tab_text, "field 'searchTabText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment.SearchTabItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the kept item makes a second unbind throw above.
    this.target = null;

    target.searchTabText = null;
  }
}
