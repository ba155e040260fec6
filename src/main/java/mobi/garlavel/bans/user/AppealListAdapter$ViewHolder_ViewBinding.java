/*
 * Fills an appeal row's holder from its view. The three text views and the cancel button are
 * looked up by id, a tap on cancel calls the holder's cancel(), and two format strings are read
 * once from the row's resources. unbind removes the click listener and drops the holder reference,
 * while the holder's view fields keep their values.
 */
package mobi.garlavel.bans.user;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Binds an appeal row: status, date, reason and the cancel button, whose tap goes to cancel(); the
 * date and reason formats are read from the row's resources.
 */
public class AppealListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AppealListAdapter.ViewHolder target;

    private View cancelView;

    @UiThread
    public AppealListAdapter$ViewHolder_ViewBinding(final AppealListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
        // One lookup serves both the field and the click, and a layout without R.id.cancel fails
        // here with the quoted description.
        View view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
        cancelView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap reaches cancel()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });

        Resources res = source.getContext().getResources();
        target.dateText = res.getString(R.string.appeal_screen_appeal_date);
        target.reasonText = res.getString(R.string.appeal_screen_ban_reason_android);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind is rejected with IllegalStateException.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener stops a late tap from reaching a holder that is being released.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
