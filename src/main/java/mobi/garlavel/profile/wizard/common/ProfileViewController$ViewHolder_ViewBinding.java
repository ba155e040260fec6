/*
 * Looks up the cover image, avatar image and nickname text in the source view and assigns them to
 * the holder. A missing id or a view of another type throws when the binding is constructed. The
 * cover and avatar ids come from another package's R class. No listeners are attached, so unbind
 * only clears the target, and a second call throws.
 */
package mobi.garlavel.profile.wizard.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

/**
 * Binds the cover, avatar and nickname of a wizard profile page.
 */
public class ProfileViewController$ViewHolder_ViewBinding implements Unbinder {
    private ProfileViewController.ViewHolder target;

    @UiThread
    public ProfileViewController$ViewHolder_ViewBinding(ProfileViewController.ViewHolder target, View source) {
        this.target = target;

        target.profileCover = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.profileCover, "field 'profileCover'", ImageView.class);
        target.avatar = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.avatar, "field 'avatar'", ImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
