/*
 * ButterKnife view binding. The constructor finds the toolbar, cover and blur image in source by
 * id and writes them into the holder's fields. findRequiredViewAsType throws when a view is absent
 * or of another type, and its message names the field given in the description string. unbind only
 * drops the holder reference, so a second call throws.
 */
package mobi.garlavel.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Binds the toolbar, cover and blur image of the blur controller's view holder.
 */
public class ProfileBlurController$ViewHolder_ViewBinding implements Unbinder {
    private ProfileBlurController.ViewHolder target;

    @UiThread
    public ProfileBlurController$ViewHolder_ViewBinding(ProfileBlurController.ViewHolder target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.profileCover = Utils.findRequiredViewAsType(source, R.id.profileCover, "field 'profileCover'", ImageView.class);
        target.blurImage = Utils.findRequiredViewAsType(source, R.id.blurImage, "field 'blurImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
