/*
 * Binds the additional layout view into the profile feed grid fragment after the parent binding
 * has bound its own views. On unbind it clears that field before handing off to the parent. The
 * target is held as a raw type, so it works for any generic arguments of the fragment.
 */
package mobi.garlavel.profile.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.gnext.x.R;

import mobi.garlavel.gallery.AbstractContentFragment_ViewBinding;

public class ProfileFeedGridFragment_ViewBinding extends AbstractContentFragment_ViewBinding {

    private ProfileFeedGridFragment target;

    @UiThread
    public ProfileFeedGridFragment_ViewBinding(ProfileFeedGridFragment target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife's findRequiredView throws if the id is absent from the source view, so the
        // layout must contain additionalLayout.
        target.mAdditionalLayout = Utils.findRequiredView(source, R.id.additionalLayout, "field 'mAdditionalLayout'");
    }

    @Override
    public void unbind() {
        ProfileFeedGridFragment target = this.target;
        // Guards against a second unbind, which would otherwise call the parent's unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdditionalLayout = null;

        super.unbind();
    }
}
