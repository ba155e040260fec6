/*
 * Binds NewReportViewController's fields to views in its layout with ButterKnife. Missing views
 * fail at lookup with a message naming the field. The retry image view is both stored in a field
 * and given a debounced click listener that calls the controller's tryAgain. The unbind method
 * clears every bound field and the listener, and a second call throws.
 */
package mobi.garlavel.gallery_new.items.controllers.report;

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

public class NewReportViewController_ViewBinding implements Unbinder {
  private NewReportViewController target;

  /**
   * Held separately from target.tryAgain so unbind can remove the listener after the controller's
   * field is nulled.
   */
  private View tryAgainView;

  @UiThread
  public NewReportViewController_ViewBinding(final NewReportViewController target, View source) {
    this.target = target;

    View view;
    target.reportLayout = Utils.findRequiredView(source, R.id.reportLayout, "field 'reportLayout'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.reportText, "field 'emptyView'", TextView.class);
    // The view is first fetched as a plain View and then cast to ImageView for the field. The same
    // instance also receives the click listener below.
    view = Utils.findRequiredView(source, R.id.tryAgain, "field 'tryAgain' and method 'tryAgain'");
    target.tryAgain = Utils.castView(view, R.id.tryAgain, "field 'tryAgain'", ImageView.class);
    tryAgainView = view;
    // The debouncing listener drops clicks that arrive too quickly after a handled one, which
    // limits repeated feed updates from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tryAgain();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressBar'", DelayedProgressBar.class);
    target.mReportEmodji = Utils.findRequiredViewAsType(source, R.id.reportEmodji, "field 'mReportEmodji'", EmojiTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewReportViewController target = this.target;
    // Guards against a second unbind; the first call sets target to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportLayout = null;
    target.emptyView = null;
    target.tryAgain = null;
    target.progressBar = null;
    target.mReportEmodji = null;

    // Removing the listener releases the anonymous class's reference to the controller captured in
    // the constructor.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
