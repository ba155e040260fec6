/*
 * ButterKnife binding that looks up the activity's debug view, toolbar and action view in a view
 * tree, assigns them to its fields, and routes action view clicks to onSave. unbind reverses this
 * by nulling the fields and detaching the listener. A binding can be unbound only once.
 */
package mobi.garlavel.debugpanel.ads;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.palaima.debugdrawer.view.DebugView;

import mobi.garlavel.R;

public final class AdsDebugPanelActivity_ViewBinding implements Unbinder {
  private AdsDebugPanelActivity target;

  private View actionViewClickable;

  @UiThread
  public AdsDebugPanelActivity_ViewBinding(AdsDebugPanelActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsDebugPanelActivity_ViewBinding(final AdsDebugPanelActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has another type, with a message naming the field.
    target.debugView = Utils.findRequiredViewAsType(source, R.id.debug_view, "field 'debugView'", DebugView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.gnext.x.R.id.action_view, "field 'actionView' and method 'onSave'");
    target.actionView = Utils.castView(view, com.gnext.x.R.id.action_view, "field 'actionView'", TextView.class);
    // Kept so unbind can remove the listener after the target reference is cleared.
    actionViewClickable = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    AdsDebugPanelActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.debugView = null;
    target.toolbar = null;
    target.actionView = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // listener.
    actionViewClickable.setOnClickListener(null);
    actionViewClickable = null;
  }
}
