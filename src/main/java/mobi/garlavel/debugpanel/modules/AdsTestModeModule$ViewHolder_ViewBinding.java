/*
 * Binds AdsTestModeModule.ViewHolder to its layout: four required views are looked up in source
 * and stored on the holder, and both switch rows get a debounced click listener that calls
 * onBaseSwitcherClick with the clicked view. The clickable fields keep the switch views so unbind
 * can detach their listeners after the holder's fields are nulled. unbind may run once; a second
 * call throws.
 */
package mobi.garlavel.debugpanel.modules;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.settings.SettingsItemLayout;

/**
 * ButterKnife binding for AdsTestModeModule.ViewHolder: the two master switches (both clicks go to
 * onBaseSwitcherClick) and the two network containers. unbind() drops them again.
 */
public class AdsTestModeModule$ViewHolder_ViewBinding implements Unbinder {
  private AdsTestModeModule.ViewHolder target;

  private View bannerTestModeSwitcherClickable;

  private View nativeTestModeSwitcherClickable;

  @UiThread
  public AdsTestModeModule$ViewHolder_ViewBinding(final AdsTestModeModule.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // absent from source; castView throws if the view is not a SettingsItemLayout.
    view = Utils.findRequiredView(source, R.id.bannerTestModeSwitcher, "field 'bannerTestModeSwitcher' and method 'onBaseSwitcherClick'");
    target.bannerTestModeSwitcher = Utils.castView(view, R.id.bannerTestModeSwitcher, "field 'bannerTestModeSwitcher'", SettingsItemLayout.class);
    bannerTestModeSwitcherClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both rows share this handler, so the holder tells them apart by the view passed in.
        target.onBaseSwitcherClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nativeTestModeSwitcher, "field 'nativeTestModeSwitcher' and method 'onBaseSwitcherClick'");
    target.nativeTestModeSwitcher = Utils.castView(view, R.id.nativeTestModeSwitcher, "field 'nativeTestModeSwitcher'", SettingsItemLayout.class);
    nativeTestModeSwitcherClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBaseSwitcherClick(clickedView);
      }
    });
    // The containers get no click handling, so only their fields are set.
    target.bannerTestModeContainer = Utils.findRequiredViewAsType(source, R.id.bannerTestModeContainer, "field 'bannerTestModeContainer'", LinearLayout.class);
    target.nativeTestModeContainer = Utils.findRequiredViewAsType(source, R.id.nativeTestModeContainer, "field 'nativeTestModeContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying and clearing target first makes any second call throw instead of nulling the fields
    // again.
    AdsTestModeModule.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerTestModeSwitcher = null;
    target.nativeTestModeSwitcher = null;
    target.bannerTestModeContainer = null;
    target.nativeTestModeContainer = null;

    bannerTestModeSwitcherClickable.setOnClickListener(null);
    bannerTestModeSwitcherClickable = null;
    nativeTestModeSwitcherClickable.setOnClickListener(null);
    nativeTestModeSwitcherClickable = null;
  }
}
