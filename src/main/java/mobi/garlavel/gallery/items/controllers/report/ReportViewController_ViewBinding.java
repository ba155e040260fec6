/*
 * Links ReportViewController's five view fields to views found by id in the given layout, and
 * routes clicks on the retry image to the controller's tryAgain method. unbind clears those
 * fields, removes the click listener and refuses a second call.
 */
package mobi.garlavel.gallery.items.controllers.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gnext.x.R;

import mobi.garlavel.view.progress.DelayedProgressBar;

public class ReportViewController_ViewBinding implements Unbinder {
  private ReportViewController target;

  /**
   * The clicked view is kept here so unbind can remove its listener after the controller's own
   * field is nulled.
   */
  private View tryAgainView;

  @UiThread
  public ReportViewController_ViewBinding(final ReportViewController target, View source) {
    this.target = target;

    View view;
    target.reportLayout = Utils.findRequiredView(source, R.id.reportLayout, "field 'reportLayout'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.reportText, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tryAgain, "field 'tryAgain' and method 'tryAgain'");
    target.tryAgain = Utils.castView(view, R.id.tryAgain, "field 'tryAgain'", ImageView.class);
    tryAgainView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a double
    // tap triggers only one feed update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tryAgain();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressBar'", DelayedProgressBar.class);
    target.mReportEmodji = Utils.findRequiredViewAsType(source, R.id.reportEmodji, "field 'mReportEmodji'", EmojiTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportViewController target = this.target;
    // A second unbind throws, since target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportLayout = null;
    target.emptyView = null;
    target.tryAgain = null;
    target.progressBar = null;
    target.mReportEmodji = null;

    // Removing the listener stops the view from calling back into a controller it no longer
    // belongs to.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
