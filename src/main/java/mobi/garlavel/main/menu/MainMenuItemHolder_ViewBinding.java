/*
 * ButterKnife binding for MainMenuItemHolder. The constructor finds the required views in the
 * source view, assigns the container, title and count fields, and attaches debouncing click
 * listeners that call the holder's two click methods. unbind reverses this once by nulling the
 * fields and the listeners, and a second call throws IllegalStateException.
 */
package mobi.garlavel.main.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.LowerCaseTextView;

public class MainMenuItemHolder_ViewBinding implements Unbinder {
  private MainMenuItemHolder target;

  private View itemContainerView;

  private View rootLayoutView;

  @UiThread
  public MainMenuItemHolder_ViewBinding(final MainMenuItemHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when a view is missing, so the layout must contain every id used
    // here.
    view = Utils.findRequiredView(source, R.id.itemContainer, "field 'itemContainer' and method 'onItemContainerClicked'");
    target.itemContainer = Utils.castView(view, R.id.itemContainer, "field 'itemContainer'", ViewGroup.class);
    itemContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemContainerClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LowerCaseTextView.class);
    target.notificationCount = Utils.findRequiredViewAsType(source, R.id.notificationCount, "field 'notificationCount'", TextView.class);
    // rootLayout is only a click target, so it is kept here for unbind but never stored on the
    // holder.
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onRootLayoutClicked'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRootLayoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMenuItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails the check above.
    this.target = null;

    target.itemContainer = null;
    target.title = null;
    target.notificationCount = null;

    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
