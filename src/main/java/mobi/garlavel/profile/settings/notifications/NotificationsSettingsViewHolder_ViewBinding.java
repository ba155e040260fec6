/*
 * Looks up the notification settings holder's recycler view, progress bar, requestable layout and
 * save view in the source view and assigns them to the target's fields. It then puts debounced
 * click listeners on the save and back views that call onSaveClicked and onBackClicked on the
 * target. The Utils lookups throw if an id is missing or a view has the wrong type, so a layout
 * without any of these ids fails as soon as the binding is constructed. unbind removes both
 * listeners and drops the target reference.
 */
package mobi.garlavel.profile.settings.notifications;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.progress.DelayedProgressBar;

/**
 * Fills the NotificationsSettingsViewHolder view fields and wires its back and save clicks; clears
 * them on unbind. Each instance can be unbound once.
 */
public class NotificationsSettingsViewHolder_ViewBinding implements Unbinder {

    private NotificationsSettingsViewHolder target;

    /**
     * Held only so unbind can remove its click listener, because the target has no field for the
     * back view.
     */
    private View backView;

    private View saveView;

    @UiThread
    public NotificationsSettingsViewHolder_ViewBinding(final NotificationsSettingsViewHolder target, View source) {
        this.target = target;

        View view;
        target.settingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.settingsRecyclerView, "field 'settingsRecyclerView'", RecyclerView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", DelayedProgressBar.class);
        target.requestableLayout = Utils.findRequiredView(source, R.id.requestableLayout, "field 'requestableLayout'");
        // One lookup serves the target field, this binding's own reference and the listener, so
        // all three point at the same view.
        view = Utils.findRequiredView(source, R.id.saveView, "field 'saveView' and method 'onSaveClicked'");
        target.saveView = view;
        saveView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap calls onSaveClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.backView, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NotificationsSettingsViewHolder target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners lets go of the anonymous listener objects, which capture the
        // target.
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
