package mobi.garlavel.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.MultifunctionalEditText;

public class EmailActionActivity_ViewBinding implements Unbinder {
    private EmailActionActivity target;

    /**
     * Uses the window's decor view as the root, so this must run after the content view is set or
     * the required lookups fail.
     */
    @UiThread
    public EmailActionActivity_ViewBinding(EmailActionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmailActionActivity_ViewBinding(EmailActionActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view has the wrong type. The
        // toolbar and the action view stay with the activity, which looks them up and sets the
        // action's click listener in onCreate.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEditText'", MultifunctionalEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of silently doing nothing.
        EmailActionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.coordinatorLayout = null;
        target.emailEditText = null;
    }
}
