/*
 * Binds and clears two views of MessengerBaseActivity for ButterKnife. The constructor looks up
 * the toolbar and the ad frame by id under a root view and stores them in the activity's fields.
 * unbind sets those fields back to null.
 */
package mobi.garlavel.messenger;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gnext.x.R;

import mobi.garlavel.view.FrameLayoutEx;

public class MessengerBaseActivity_ViewBinding implements Unbinder {
    private MessengerBaseActivity target;

    @UiThread
    public MessengerBaseActivity_ViewBinding(MessengerBaseActivity activity) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or the lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MessengerBaseActivity_ViewBinding(MessengerBaseActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The two ids come from different R classes. findRequiredViewAsType throws if a view is
        // missing or has another type.
        target.adFrame = Utils.findRequiredViewAsType(source, mobi.garlavel.R.id.adFrame, "field 'adFrame'", FrameLayoutEx.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessengerBaseActivity target = this.target;
        // Only one unbind per binding is allowed; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.adFrame = null;
    }
}
