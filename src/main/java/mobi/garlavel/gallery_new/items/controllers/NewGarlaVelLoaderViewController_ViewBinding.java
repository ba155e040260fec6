/*
 * Fills the view fields of a NewGarlaVelLoaderViewController from an inflated layout, wires its
 * header click handlers and reads two resources into it. unbind reverses this: it nulls every
 * bound field and removes the click listeners, and it may run only once per binding.
 */
package mobi.garlavel.gallery_new.items.controllers;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gnext.x.R;

import mobi.garlavel.view.progress.DelayedProgressBar;

public class NewGarlaVelLoaderViewController_ViewBinding implements Unbinder {
  private NewGarlaVelLoaderViewController target;

  /**
   * These three views are kept only so unbind can remove the click listeners set on them.
   */
  private View creatorAvatarView;

  private View reposterNickView;

  private View authorNickView;

  @UiThread
  public NewGarlaVelLoaderViewController_ViewBinding(final NewGarlaVelLoaderViewController target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, so every view bound here must
    // exist in any layout used with this controller.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", DelayedProgressBar.class);
    target.tryAgainView = Utils.findRequiredView(source, mobi.garlavel.R.id.gallery_not_loaded_stub, "field 'tryAgainView'");
    View view;
    view = Utils.findRequiredView(source, mobi.garlavel.R.id.creatorAvatar, "field 'creatorAvatar' and method 'onHeaderCreatorClick'");
    target.creatorAvatar = Utils.castView(view, mobi.garlavel.R.id.creatorAvatar, "field 'creatorAvatar'", ImageView.class);
    creatorAvatarView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the handler once. The avatar and the author nick both lead to onHeaderCreatorClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderCreatorClick();
      }
    });
    view = Utils.findRequiredView(source, mobi.garlavel.R.id.reposterNick, "field 'reposterNick' and method 'onReposterNickClick'");
    target.reposterNick = Utils.castView(view, mobi.garlavel.R.id.reposterNick, "field 'reposterNick'", TextView.class);
    reposterNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReposterNickClick();
      }
    });
    target.repostHeader = Utils.findRequiredViewAsType(source, mobi.garlavel.R.id.repostHeader, "field 'repostHeader'", ViewGroup.class);
    view = Utils.findRequiredView(source, mobi.garlavel.R.id.authorNick, "field 'authorNick' and method 'onHeaderCreatorClick'");
    target.authorNick = Utils.castView(view, mobi.garlavel.R.id.authorNick, "field 'authorNick'", TextView.class);
    authorNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderCreatorClick();
      }
    });
    target.badgeGroup = Utils.findRequiredView(source, mobi.garlavel.R.id.badgeGroup, "field 'badgeGroup'");
    target.subscribeButton = Utils.findRequiredView(source, mobi.garlavel.R.id.subscribeButton, "field 'subscribeButton'");
    target.subscribeButtonTapZone = Utils.findRequiredViewAsType(source, mobi.garlavel.R.id.subscribeButtonTapZone, "field 'subscribeButtonTapZone'", ViewGroup.class);
    // The header height is read in pixels for the current display density. The animation duration
    // is read as a plain integer resource.
    Resources res = source.getContext().getResources();
    target.headerHeight = res.getDimensionPixelSize(mobi.garlavel.R.dimen.gallery_header_height);
    target.animationDuration = res.getInteger(mobi.garlavel.R.integer.animation_duration_100);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGarlaVelLoaderViewController target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any repeated call is detected by the check
    // above.
    this.target = null;

    target.progressView = null;
    target.tryAgainView = null;
    target.creatorAvatar = null;
    target.reposterNick = null;
    target.repostHeader = null;
    target.authorNick = null;
    target.badgeGroup = null;
    target.subscribeButton = null;
    target.subscribeButtonTapZone = null;

    // Listeners are removed so the views no longer call back into the unbound controller.
    creatorAvatarView.setOnClickListener(null);
    creatorAvatarView = null;
    reposterNickView.setOnClickListener(null);
    reposterNickView = null;
    authorNickView.setOnClickListener(null);
    authorNickView = null;
  }
}
