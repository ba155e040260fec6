package mobi.garlavel.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.MultifunctionalEditText;

public class EmailActionActivity_ViewBinding implements Unbinder {
    private EmailActionActivity target;
    private View actionViewSource;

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
        // Each required lookup throws if the id is missing or the view has the wrong type. Ids
        // come from two different R classes.
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailEdit'", MultifunctionalEditText.class);
        View view = Utils.findRequiredView(source, com.gnext.x.R.id.action_view, "field 'actionView' and method 'onContinueClick'");
        target.actionView = Utils.castView(view, com.gnext.x.R.id.action_view, "field 'actionView'", TextView.class);
        this.actionViewSource = view;
        // The debouncing listener drops a second click that arrives in quick succession, so
        // onContinueClick is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContinueClick();
            }
        });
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
        target.coordinator = null;
        target.toolbar = null;
        target.mEmailEdit = null;
        target.actionView = null;
        // Clearing the listener drops the anonymous class's reference to the activity.
        this.actionViewSource.setOnClickListener(null);
        this.actionViewSource = null;
    }
}
