/*
 * Binds two image views on a subscriptions list holder and wires both to the same debounced click
 * action. The constructor calls super first, so the common holder's views are bound before this
 * holder's. Each view is looked up as a required view by id, cast to ImageView, stored on the
 * target, and also kept here so its listener can be removed later. unbind clears this class's
 * fields and listeners, then delegates to super. Because target is set to null, a second unbind
 * throws IllegalStateException.
 */
package mobi.garlavel.userlists;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class UserListSubscriptionsHolder_ViewBinding extends NewUserListCommonHolder_ViewBinding {
    private UserListSubscriptionsHolder target;
    private View subscribedButtonClickView;
    private View unsubscribedButtonClickView;

    @UiThread
    public UserListSubscriptionsHolder_ViewBinding(final UserListSubscriptionsHolder target2, View source) {
        super(target2, source);
        this.target = target2;
        // findRequiredView fails if the id is absent from source, and the description string names
        // the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.subscribedButtonView, "field 'subscribedButtonView' and method 'subscription'");
        target2.subscribedButtonView = Utils.castView(view, R.id.subscribedButtonView, "field 'subscribedButtonView'", ImageView.class);
        this.subscribedButtonClickView = view;
        // Both buttons call subscription() with no argument, so the holder gets no indication of
        // which button was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target2.subscription();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.unsubscribedButtonView, "field 'unsubscribedButtonView' and method 'subscription'");
        target2.unsubscribedButtonView = Utils.castView(view2, R.id.unsubscribedButtonView, "field 'unsubscribedButtonView'", ImageView.class);
        this.unsubscribedButtonClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target2.subscription();
            }
        });
    }

    @Override // mobi.garlavel.userlists.NewUserListCommonHolder_ViewBinding, butterknife.Unbinder
    public void unbind() {
        UserListSubscriptionsHolder target2 = this.target;
        if (target2 != null) {
            // Nulling target first is what makes a repeated unbind reach the exception below.
            this.target = null;
            target2.subscribedButtonView = null;
            target2.unsubscribedButtonView = null;
            this.subscribedButtonClickView.setOnClickListener(null);
            this.subscribedButtonClickView = null;
            this.unsubscribedButtonClickView.setOnClickListener(null);
            this.unsubscribedButtonClickView = null;
            // The parent's bindings are released only after this class's own fields and listeners
            // are cleared.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
