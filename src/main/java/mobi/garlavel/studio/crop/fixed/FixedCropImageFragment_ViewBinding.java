/*
 * Finds the fragment's crop image view and delayed progress bar inside a given root view and
 * stores them in the fragment's fields, then nulls those fields on unbind. Binding must happen
 * before unbind, and unbind works only once.
 */
package mobi.garlavel.studio.crop.fixed;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.view.progress.DelayedProgressBar;

public class FixedCropImageFragment_ViewBinding implements Unbinder {
    private FixedCropImageFragment target;

    @UiThread
    public FixedCropImageFragment_ViewBinding(FixedCropImageFragment fixedCropImageFragment, View view) {
        this.target = fixedCropImageFragment;
        fixedCropImageFragment.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", FixedCropImageView.class);
        // The progress bar id is taken from a separate resource class, not the one imported for
        // the image id.
        fixedCropImageFragment.progress = Utils.findRequiredViewAsType(view, com.gnext.x.R.id.progress, "field 'progress'", DelayedProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FixedCropImageFragment fixedCropImageFragment = this.target;
        if (fixedCropImageFragment != null) {
            this.target = null;
            fixedCropImageFragment.image = null;
            fixedCropImageFragment.progress = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
