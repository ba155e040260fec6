/*
 * Binds and unbinds TextTabItem's text view. The constructor looks up the tab_text view in the
 * source and requires it to be a TextView. unbind clears the field and throws if called twice.
 */
package mobi.garlavel.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class TextTabItem_ViewBinding implements Unbinder {
  private TextTabItem target;

  @UiThread
  public TextTabItem_ViewBinding(TextTabItem target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tab_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextTabItem target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
