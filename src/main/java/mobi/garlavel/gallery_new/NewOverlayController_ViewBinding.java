/*
 * Binds NewOverlayController's bottom panel views and dimension from a source view. The
 * constructor looks up two required views by id and reads the panel height as pixels. unbind()
 * clears the two view fields and fails if called twice.
 */
package mobi.garlavel.gallery_new;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gnext.x.R;

public class NewOverlayController_ViewBinding implements Unbinder {
    private NewOverlayController target;

    @UiThread
    public NewOverlayController_ViewBinding(NewOverlayController target, View source) {
        this.target = target;

        target.mBottomPanel = Utils.findRequiredView(source, R.id.bottomPanel, "field 'mBottomPanel'");
        target.mBottomPanelLayout = Utils.findRequiredView(source, R.id.bottomPanelLayout, "field 'mBottomPanelLayout'");
        // Converted to whole pixels with getDimensionPixelSize. The value is an int, so unbind
        // leaves it set.
        target.mBottomPanelSize = source.getContext().getResources().getDimensionPixelSize(mobi.garlavel.R.dimen.gallery_bottom_panel_height);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewOverlayController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind() throw instead of clearing again.
        this.target = null;

        target.mBottomPanel = null;
        target.mBottomPanelLayout = null;
    }
}
