/*
 * Binds the views of a GalleryNotification to its fields by resource id and wires a click on the
 * close area to onCloseClick, and unbind undoes all of it. The constructor must run on the UI
 * thread, and it fails if a required view is missing or has the wrong type. unbind clears the
 * target fields and the listener, and it may run only once.
 */
package mobi.garlavel.notifications;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class GalleryNotification_ViewBinding implements Unbinder {
  private GalleryNotification target;

  /**
   * This view is kept so unbind can detach the click listener from the same view it was attached
   * to.
   */
  private View notificationCircleAreaView;

  @UiThread
  public GalleryNotification_ViewBinding(GalleryNotification target) {
    // The notification itself serves as the root for the view lookups, so this form applies when
    // the views are its own children.
    this(target, target);
  }

  @UiThread
  public GalleryNotification_ViewBinding(final GalleryNotification target, View source) {
    this.target = target;

    View view;
    target.notificationLayout = Utils.findRequiredView(source, R.id.notificationLayout, "field 'notificationLayout'");
    target.notificationHeaderView = Utils.findRequiredViewAsType(source, R.id.notification_header, "field 'notificationHeaderView'", TextView.class);
    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'notificationTextView'", TextView.class);
    target.notificationCircle = Utils.findRequiredViewAsType(source, R.id.notification_circle, "field 'notificationCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.notification_circle_area, "field 'notificationCircleArea' and method 'onCloseClick'");
    target.notificationCircleArea = Utils.castView(view, R.id.notification_circle_area, "field 'notificationCircleArea'", FrameLayout.class);
    notificationCircleAreaView = view;
    // The debouncing listener filters rapid repeat clicks before it forwards the click to
    // onCloseClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryNotification target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationLayout = null;
    target.notificationHeaderView = null;
    target.notificationTextView = null;
    target.notificationCircle = null;
    target.notificationCircleArea = null;

    notificationCircleAreaView.setOnClickListener(null);
    notificationCircleAreaView = null;
  }
}
