/*
 * Butter Knife binding that fills FragmentToolbarActivity's fragmentLayout and mToolbar from a
 * view tree, by default the window's decor view, failing if a required view is missing. unbind
 * nulls both fields and the stored target, so a second unbind throws IllegalStateException.
 */
package mobi.garlavel.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class FragmentToolbarActivity_ViewBinding implements Unbinder {
	private FragmentToolbarActivity target;

	@UiThread
	public FragmentToolbarActivity_ViewBinding(FragmentToolbarActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FragmentToolbarActivity_ViewBinding(FragmentToolbarActivity target, View source) {
		this.target = target;

		target.fragmentLayout = Utils.findRequiredView(source, R.id.fragment, "field 'fragmentLayout'");
		// The toolbar id comes from a different R class than the fragment id.
		target.mToolbar = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		FragmentToolbarActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.fragmentLayout = null;
		target.mToolbar = null;
	}
}
