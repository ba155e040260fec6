/*
 * Looks up the fragment's toolbar in the given view when constructed, and clears that reference
 * again on unbind.
 */
package mobi.garlavel.main.toolbar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gnext.x.R;

public class ToolbarFragment_ViewBinding implements Unbinder {
	private ToolbarFragment target;

	@UiThread
	public ToolbarFragment_ViewBinding( ToolbarFragment target, View source ) {
		this.target = target;

		// The lookup is optional, so a layout without this id leaves toolbar null instead of
		// failing.
		target.toolbar = Utils.findOptionalViewAsType( source, R.id.toolbar, "field 'toolbar'", Toolbar.class );
	}

	@CallSuper
	@Override
	public void unbind() {
		ToolbarFragment target = this.target;
		// The first unbind nulls target, so a second call throws.
		if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
		this.target = null;

		target.toolbar = null;
	}
}
