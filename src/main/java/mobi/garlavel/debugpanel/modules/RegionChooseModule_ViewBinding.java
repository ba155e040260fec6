/*
 * Stores the required country row on RegionChooseModule.countrySettings and routes its debounced
 * clicks to onChooseRegionClick. unbind nulls that field, then detaches the listener through the
 * view kept in countrySettingsClickable; it may run once.
 */
package mobi.garlavel.debugpanel.modules;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.settings.SettingsItemLayout;

/**
 * ButterKnife binding for RegionChooseModule: the country row, whose click opens the region
 * chooser. unbind() drops the field and the listener.
 */
public class RegionChooseModule_ViewBinding implements Unbinder {
  private RegionChooseModule target;

  private View countrySettingsClickable;

  @UiThread
  public RegionChooseModule_ViewBinding(final RegionChooseModule target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; castView then throws if the view is not a SettingsItemLayout.
    view = Utils.findRequiredView(source, R.id.countrySettings, "field 'countrySettings' and method 'onChooseRegionClick'");
    target.countrySettings = Utils.castView(view, R.id.countrySettings, "field 'countrySettings'", SettingsItemLayout.class);
    countrySettingsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChooseRegionClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first, so a second unbind throws.
    RegionChooseModule target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countrySettings = null;

    countrySettingsClickable.setOnClickListener(null);
    countrySettingsClickable = null;
  }
}
