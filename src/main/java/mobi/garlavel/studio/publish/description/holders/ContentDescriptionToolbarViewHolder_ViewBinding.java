/*
 * Connects the holder's action view to its click handler. The constructor finds the view, stores
 * it on the holder and on this binding, and sets a debouncing listener that calls
 * onActionViewClicked. unbind undoes this by clearing the listener and both references held here.
 */
package mobi.garlavel.studio.publish.description.holders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gnext.x.R;

/**
 * Fills ContentDescriptionToolbarViewHolder's action view and wires its click (the ButterKnife processor is not
 * served); each instance can be unbound once.
 */
public class ContentDescriptionToolbarViewHolder_ViewBinding implements Unbinder {

    private ContentDescriptionToolbarViewHolder target;

    /**
     * Kept apart from target so unbind can still clear the listener after target has been nulled.
     */
    private View actionView;

    @UiThread
    public ContentDescriptionToolbarViewHolder_ViewBinding(final ContentDescriptionToolbarViewHolder target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.action_view, "field 'actionView' and method 'onActionViewClicked'");
        target.actionView = view;
        actionView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
        // onActionViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws; the first removes the listener, so later clicks no longer reach
        // the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
