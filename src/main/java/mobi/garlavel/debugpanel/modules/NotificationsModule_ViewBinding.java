/*
 * Binds three required buttons of NotificationsModule to its fireFeatured, fireFeaturedDelay and
 * notificationHistory methods through debounced click listeners. No view is stored on the module,
 * so unbind only detaches the listeners through the views kept in the clickable fields; a second
 * call throws.
 */
package mobi.garlavel.debugpanel.modules;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * ButterKnife binding for NotificationsModule: the three buttons call its click methods. unbind()
 * detaches the listeners.
 */
public class NotificationsModule_ViewBinding implements Unbinder {
  private NotificationsModule target;

  /**
   * Kept only so unbind can reach the view to remove its listener.
   */
  private View fireFeaturedClickable;

  private View fireFeaturedDelayClickable;

  private View notificationHistoryClickable;

  @UiThread
  public NotificationsModule_ViewBinding(final NotificationsModule target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the method if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.fire_featured, "method 'fireFeatured'");
    fireFeaturedClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fireFeatured();
      }
    });
    view = Utils.findRequiredView(source, R.id.fire_featured_delay, "method 'fireFeaturedDelay'");
    fireFeaturedDelayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fireFeaturedDelay();
      }
    });
    view = Utils.findRequiredView(source, R.id.notificationHistory, "method 'notificationHistory'");
    notificationHistoryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Only this handler receives the clicked view; the other two take no argument.
        target.notificationHistory(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before the listeners makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fireFeaturedClickable.setOnClickListener(null);
    fireFeaturedClickable = null;
    fireFeaturedDelayClickable.setOnClickListener(null);
    fireFeaturedDelayClickable = null;
    notificationHistoryClickable.setOnClickListener(null);
    notificationHistoryClickable = null;
  }
}
