/*
 * Fills the subscribe page holder's view fields from an inflated view tree and later releases the
 * holder. The constructor runs on the UI thread before any of these fields are read.
 */
package mobi.garlavel.profile.wizard.subscribe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.google.android.material.appbar.AppBarLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.rv.SwipableRecyclerView;

/**
 * Binds the app bar, user list and progress view of the subscribe page.
 */
public class SubscribeViewController$ViewHolder_ViewBinding implements Unbinder {
    private SubscribeViewController.ViewHolder target;

    @UiThread
    public SubscribeViewController$ViewHolder_ViewBinding(SubscribeViewController.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or, for typed lookups, when the view
        // has another class, so a layout mismatch fails at bind time.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.subscribeUserList = Utils.findRequiredViewAsType(source, R.id.subscribeUserList, "field 'subscribeUserList'", SwipableRecyclerView.class);
        target.progressView = Utils.findRequiredView(source, com.gnext.x.R.id.progressView, "field 'progressView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only the reference to the holder is dropped, and a second call throws. The holder's view
        // fields stay as bound.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
