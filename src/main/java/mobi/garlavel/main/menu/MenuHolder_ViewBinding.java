/*
 * The constructor finds each required view, stores it on the MenuHolder, and for each clickable
 * view sets a debouncing listener that calls hideMenu or addMeme on the holder. The views that
 * only carry a listener are also kept in private fields, so unbind can detach the listeners.
 * unbind then clears every holder field and every listener.
 */
package mobi.garlavel.main.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.FrameLayoutEx;

/**
 * Wires the main menu views of MenuHolder and its close and add-meme clicks, and clears them again
 * in unbind.
 */
public class MenuHolder_ViewBinding implements Unbinder {
  private MenuHolder target;

  /**
   * These four fields hold the views that have click listeners, some of which have no field on the
   * holder, so unbind can remove each listener again.
   */
  private View closeMenuLabelView;

  private View closeMenuButtonView;

  private View heirloomBackgroundView;

  private View addMemeLayoutView;

  @UiThread
  public MenuHolder_ViewBinding(final MenuHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view, and
    // findRequiredViewAsType also throws if the view has the wrong type.
    target.mainMenuLayout = Utils.findRequiredView(source, R.id.mainMenuLayout, "field 'mainMenuLayout'");
    target.mainMenuList = Utils.findRequiredViewAsType(source, R.id.mainMenuList, "field 'mainMenuList'", RecyclerView.class);
    target.addMemeLayout = Utils.findRequiredViewAsType(source, R.id.add_meme_layout, "field 'addMemeLayout'", FrameLayoutEx.class);
    target.addMemeIcon = Utils.findRequiredViewAsType(source, R.id.addMemeIcon, "field 'addMemeIcon'", ImageView.class);
    target.addMemeTitle = Utils.findRequiredViewAsType(source, R.id.addMemeTitle, "field 'addMemeTitle'", TextView.class);
    target.addMemeButtonContainer = Utils.findRequiredView(source, R.id.addMemeButtonContainer, "field 'addMemeButtonContainer'");
    // The close button is both stored on the holder and given a listener, so one lookup serves
    // both before the view is cast to ImageView.
    view = Utils.findRequiredView(source, R.id.closeMenuButton, "field 'closeMenuButton' and method 'hideMenu'");
    target.closeMenuButton = Utils.castView(view, R.id.closeMenuButton, "field 'closeMenuButton'", ImageView.class);
    closeMenuButtonView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a quick double tap calls hideMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hideMenu();
      }
    });
    // The close label and the background view below only close the menu. They have no holder
    // field, only a listener.
    view = Utils.findRequiredView(source, R.id.closeMenuLabel, "method 'hideMenu'");
    closeMenuLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hideMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.heirloomBackground, "method 'hideMenu'");
    heirloomBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hideMenu();
      }
    });
    // This id, R.id.addMemeLayout, is not the R.id.add_meme_layout bound to the addMemeLayout
    // field above, so the click listener sits on a different view.
    view = Utils.findRequiredView(source, R.id.addMemeLayout, "method 'addMeme'");
    addMemeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addMeme();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenuLayout = null;
    target.mainMenuList = null;
    target.addMemeLayout = null;
    target.addMemeIcon = null;
    target.addMemeTitle = null;
    target.addMemeButtonContainer = null;
    target.closeMenuButton = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold on to the holder after unbind.
    closeMenuButtonView.setOnClickListener(null);
    closeMenuButtonView = null;
    closeMenuLabelView.setOnClickListener(null);
    closeMenuLabelView = null;
    heirloomBackgroundView.setOnClickListener(null);
    heirloomBackgroundView = null;
    addMemeLayoutView.setOnClickListener(null);
    addMemeLayoutView = null;
  }
}
