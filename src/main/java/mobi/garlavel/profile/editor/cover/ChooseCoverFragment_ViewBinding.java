/*
 * Binds the cover chooser fragment's toolbar and root layout from the inflated view and reads the
 * grid column count from resources. On unbind it clears the two view fields and then lets the
 * parent binding release its own views.
 */
package mobi.garlavel.profile.editor.cover;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.gnext.x.R;

import mobi.garlavel.gallery.AbstractContentFragment_ViewBinding;

public class ChooseCoverFragment_ViewBinding extends AbstractContentFragment_ViewBinding {

    private ChooseCoverFragment target;

    @UiThread
    public ChooseCoverFragment_ViewBinding(ChooseCoverFragment target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rootLayout = Utils.findRequiredView(source, mobi.garlavel.R.id.rootLayout, "field 'rootLayout'");

        // The column count is an integer resource, not a view, so it is not reset by unbind.
        target.columnCount = source.getContext().getResources().getInteger(mobi.garlavel.R.integer.grid_columns);
    }

    @Override
    public void unbind() {
        ChooseCoverFragment target = this.target;
        // A second unbind, or an unbind after the target was released, fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rootLayout = null;

        super.unbind();
    }
}
