/*
 * Wires a BoostContentViewHolder to its layout: the constructor finds views by id inside source,
 * assigns four target fields and attaches click listeners to three views that forward to
 * boostClick, emptySpaceClick and onMainViewClick. The clickable views are kept here so unbind can
 * detach their listeners and drop every reference set, after which the binding cannot be used
 * again.
 */
package mobi.garlavel.inapp;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import mobi.garlavel.R;
import mobi.garlavel.view.progress.DelayedProgressBar;

public final class BoostContentViewHolder_ViewBinding implements Unbinder {
  private BoostContentViewHolder target;

  private View btnBoostView;

  private View emptySpaceView;

  private View mainView;

  @UiThread
  public BoostContentViewHolder_ViewBinding(final BoostContentViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message thrown when the id is absent
    // from source, naming both the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.btnBoost, "field 'btnBoost' and method 'boostClick'");
    target.btnBoost = Utils.castView(view, R.id.btnBoost, "field 'btnBoost'", Button.class);
    btnBoostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.boostClick();
      }
    });
    target.slidingPanel = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.inappLoader = Utils.findRequiredViewAsType(source, R.id.inappLoader, "field 'inappLoader'", DelayedProgressBar.class);
    target.boostCompletedAnimationView = Utils.findRequiredViewAsType(source, R.id.boostCompletedAnimation, "field 'boostCompletedAnimationView'", LottieAnimationView.class);
    // The space and mainView views have click handlers but no target field, so this binding's own
    // fields are the only place their references are kept for unbind.
    view = Utils.findRequiredView(source, R.id.space, "method 'emptySpaceClick'");
    emptySpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emptySpaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mainView, "method 'onMainViewClick'");
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMainViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    BoostContentViewHolder target = this.target;
    // A second unbind call throws here, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBoost = null;
    target.slidingPanel = null;
    target.inappLoader = null;
    target.boostCompletedAnimationView = null;

    // Listeners are cleared because each anonymous listener captures target; leaving them attached
    // would keep the view holder reachable from the views.
    btnBoostView.setOnClickListener(null);
    btnBoostView = null;
    emptySpaceView.setOnClickListener(null);
    emptySpaceView = null;
    mainView.setOnClickListener(null);
    mainView = null;
  }
}
