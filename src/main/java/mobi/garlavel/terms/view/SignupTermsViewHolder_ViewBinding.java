/*
 * Binds the mailing-terms checkbox found under a root view into a SignupTermsViewHolder and clears
 * it again on unbind. The constructor must run before unbind, and unbind works only once: the
 * first call nulls the holder reference, so a second call throws IllegalStateException.
 */
package mobi.garlavel.terms.view;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gnext.x.R;

public final class SignupTermsViewHolder_ViewBinding implements Unbinder {
    private SignupTermsViewHolder viewHolder;

    @UiThread
    public SignupTermsViewHolder_ViewBinding(SignupTermsViewHolder signupTermsViewHolder, View view) {
        this.viewHolder = signupTermsViewHolder;
        // ButterKnife's findRequiredViewAsType throws if the view with id termsMailingCheckbox is
        // missing or is not a CheckBox, so binding fails immediately rather than leaving the field
        // null.
        signupTermsViewHolder.termsCheckbox = Utils.findRequiredViewAsType(view, R.id.termsMailingCheckbox, "field 'termsCheckbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SignupTermsViewHolder signupTermsViewHolder = this.viewHolder;
        if (signupTermsViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;
        signupTermsViewHolder.termsCheckbox = null;
    }
}
