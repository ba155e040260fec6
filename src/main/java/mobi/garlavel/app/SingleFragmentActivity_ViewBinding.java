/*
 * Connects SingleFragmentActivity's fragmentLayout field to the view with id R.id.fragment on
 * construction, and unbind sets it back to null.
 */
package mobi.garlavel.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class SingleFragmentActivity_ViewBinding implements Unbinder {
    private SingleFragmentActivity target;

    @UiThread
    public SingleFragmentActivity_ViewBinding(SingleFragmentActivity target) {
        // The window's decor view is the root searched for the fragment container.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleFragmentActivity_ViewBinding(SingleFragmentActivity target, View source) {
        this.target = target;

        // findRequiredView fails at bind time if the layout lacks R.id.fragment, naming the field
        // in its message.
        target.fragmentLayout = Utils.findRequiredView(source, R.id.fragment, "field 'fragmentLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleFragmentActivity target = this.target;
        // The target is nulled on the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fragmentLayout = null;
    }
}
