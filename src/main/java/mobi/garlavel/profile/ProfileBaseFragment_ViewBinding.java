/*
 * Binds the profile views of a ProfileBaseFragment to its layout after the parent class has done
 * the toolbar-level bindings, and later releases them. The constructor looks up three views by id
 * and resolves two colors and the status bar height once from the view's context. unbind clears
 * only the view references, leaving those int values in place.
 */
package mobi.garlavel.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.gnext.x.R;

import mobi.garlavel.main.toolbar.ToolbarFragment_ViewBinding;

public class ProfileBaseFragment_ViewBinding extends ToolbarFragment_ViewBinding {
    private ProfileBaseFragment target;

    @UiThread
    public ProfileBaseFragment_ViewBinding(ProfileBaseFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, and the quoted
        // field name goes into that error.
        target.profileNickView = Utils.findRequiredViewAsType(source, R.id.profileNickName, "field 'profileNickView'", TextView.class);
        target.profileCover = Utils.findRequiredViewAsType(source, R.id.profileCover, "field 'profileCover'", ImageView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatarProfile, "field 'avatar'", ImageView.class);

        Context context = source.getContext();
        Resources resources = context.getResources();
        // The ids come from one R class, while the colors and the dimension come from the
        // mobi.garlavel R class.
        target.mDominantBlackColor = ContextCompat.getColor(context, mobi.garlavel.R.color.dominant_bck_color);
        target.mDeepBlueColor = ContextCompat.getColor(context, mobi.garlavel.R.color.deepBlue);
        target.statusBarHeight = resources.getDimensionPixelSize(mobi.garlavel.R.dimen.status_bar_height);
    }

    @Override
    public void unbind() {
        ProfileBaseFragment target = this.target;
        // this.target is nulled before the fields are cleared, so a second unbind call fails with
        // this exception instead of running twice. The parent's unbind runs last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileNickView = null;
        target.profileCover = null;
        target.avatar = null;

        super.unbind();
    }
}
