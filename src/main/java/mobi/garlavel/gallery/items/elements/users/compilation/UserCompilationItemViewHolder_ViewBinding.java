/*
 * ButterKnife view binding for a user-compilation list item. The constructor finds seven views in
 * the item layout and writes them into the view holder's fields. It then attaches debounced click
 * listeners: the subscribe view calls onSubscribeClicked, and the whole item view calls
 * onOpenUserClicked. unbind() clears those fields and detaches both listeners. Calling it a second
 * time throws, so each binding must be unbound at most once.
 */
package mobi.garlavel.gallery.items.elements.users.compilation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public final class UserCompilationItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks this binding as already cleared.
   */
  private UserCompilationItemViewHolder target;

  /**
   * Kept only so unbind() can remove the listener it attached to the subscribe view.
   */
  private View subscribeView;

  private View rootView;

  @UiThread
  public UserCompilationItemViewHolder_ViewBinding(final UserCompilationItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class, and its message names the field being bound.
    target.elementUserCompilationAvatar = Utils.findRequiredViewAsType(source, R.id.elementUserCompilationAvatar, "field 'elementUserCompilationAvatar'", ImageView.class);
    target.elementUserCompilationCard = Utils.findRequiredViewAsType(source, R.id.elementUserCompilationCard, "field 'elementUserCompilationCard'", CardView.class);
    target.elementUserCompilationNick = Utils.findRequiredViewAsType(source, R.id.elementUserCompilationNick, "field 'elementUserCompilationNick'", TextView.class);
    // Looked up as a plain View and stored without a cast because only its click matters. It is
    // held locally so the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.elementUserCompilationSubscribe, "field 'elementUserCompilationSubscribe' and method 'onSubscribeClicked'");
    target.elementUserCompilationSubscribe = view;
    subscribeView = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap cannot run
    // onSubscribeClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeClicked();
      }
    });
    target.elementUserCompilationSubscribers = Utils.findRequiredViewAsType(source, R.id.elementUserCompilationSubscribers, "field 'elementUserCompilationSubscribers'", TextView.class);
    target.elementUserCompilationCover = Utils.findRequiredViewAsType(source, R.id.elementUserCompilationCover, "field 'elementUserCompilationCover'", ImageView.class);
    target.elementUserCompilationVerified = Utils.findRequiredViewAsType(source, R.id.elementUserCompilationVerified, "field 'elementUserCompilationVerified'", ImageView.class);
    // The view passed in as the source is the item's root, so a tap anywhere on the item that no
    // child, such as the subscribe view, consumes opens the user.
    view = source;
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenUserClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserCompilationItemViewHolder target = this.target;
    // Guards against a second unbind(), which would otherwise try to detach listeners from views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the holder from keeping the layout's views reachable after
    // unbinding.
    target.elementUserCompilationAvatar = null;
    target.elementUserCompilationCard = null;
    target.elementUserCompilationNick = null;
    target.elementUserCompilationSubscribe = null;
    target.elementUserCompilationSubscribers = null;
    target.elementUserCompilationCover = null;
    target.elementUserCompilationVerified = null;

    // The listeners capture the target, so removing them breaks the link from the views back to
    // the holder.
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
