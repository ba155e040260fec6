/*
 * Fills the ban popup's holder from its view and wires its buttons: remove calls removeBanned,
 * appeal calls appealClick, and both confirm and close call closePopup. Two appeal button titles
 * are read once from resources. unbind nulls each view field it set and removes the four click
 * listeners, but the two title strings stay. After unbind the holder's view fields are null, so
 * the holder must not touch them.
 */
package mobi.garlavel.bans.user;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sothree.slidinguppanel.CustomSlidingPanelScrollView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import mobi.garlavel.R;

/**
 * ButterKnife's binding of BanPopupController.BanViewHolder:
 * sets its annotated views and clicks; unbind clears what it set.
 */
public final class BanPopupController$BanViewHolder_ViewBinding implements Unbinder {
  private BanPopupController.BanViewHolder target;

  /**
   * Each of these four fields keeps a clicked view only so unbind can remove its listener.
   */
  private View removeView;

  private View appealView;

  private View confirmView;

  private View closeView;

  @UiThread
  public BanPopupController$BanViewHolder_ViewBinding(final BanPopupController.BanViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A layout missing any of these ids fails during binding with the quoted description.
    view = Utils.findRequiredView(source, R.id.remove, "field 'removeButton' and method 'removeBanned'");
    target.removeButton = Utils.castView(view, R.id.remove, "field 'removeButton'", Button.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeBanned();
      }
    });
    view = Utils.findRequiredView(source, R.id.appeal, "field 'appealButton' and method 'appealClick'");
    target.appealButton = Utils.castView(view, R.id.appeal, "field 'appealButton'", Button.class);
    appealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appealClick();
      }
    });
    // Confirm and the close view below lead to the same closePopup.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmButton' and method 'closePopup'");
    target.confirmButton = Utils.castView(view, R.id.confirm, "field 'confirmButton'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePopup();
      }
    });
    // These views take no clicks and are only assigned.
    target.conditionText = Utils.findRequiredViewAsType(source, R.id.condition, "field 'conditionText'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.general_progress, "field 'progress'");
    target.slidingPanel = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.infoContainer, "field 'infoContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.ban_content_scrollview, "field 'scrollView'", CustomSlidingPanelScrollView.class);
    // The close view has no field on the holder and is kept here only for its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'closePopup'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePopup();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once per binding and not cleared by unbind.
    target.banPopupButtonShowAppealTitle = res.getString(R.string.ban_popup_button_show_appeal);
    target.banPopupButtonOpenAppealTitle = res.getString(R.string.ban_popup_button_open_appeal);
  }

  @Override
  public void unbind() {
    // The local copy lets the holder's fields be cleared after this.target is nulled.
    BanPopupController.BanViewHolder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.removeButton = null;
    target.appealButton = null;
    target.confirmButton = null;
    target.conditionText = null;
    target.progress = null;
    target.slidingPanel = null;
    target.infoContainer = null;
    target.scrollView = null;

    // Removing the listeners keeps late taps from calling into a released holder.
    removeView.setOnClickListener(null);
    removeView = null;
    appealView.setOnClickListener(null);
    appealView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
