/*
 * Wires UsersActivityHolder's three views on top of the base bindings. The constructor calls super
 * first so the base views are bound, then looks up each view by id; ButterKnife's required lookups
 * throw if an id is missing. unbind clears these fields once, throws on a second call, and then
 * clears the base bindings.
 */
package mobi.garlavel.profile.myactivity.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import mobi.garlavel.R;

public class UsersActivityHolder_ViewBinding extends CommonActivityHolder_ViewBinding {

    private UsersActivityHolder holder;

    @UiThread
    public UsersActivityHolder_ViewBinding(UsersActivityHolder target, View source) {
        super(target, source);
        holder = target;
        target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", TextView.class);
        target.othersDelimiter = Utils.findRequiredViewAsType(source, R.id.othersDelimiter, "field 'othersDelimiter'", TextView.class);
        target.mVerifiedUserView = Utils.findRequiredView(source, com.gnext.x.R.id.verifiedUser, "field 'mVerifiedUserView'");
    }

    @Override
    public void unbind() {
        UsersActivityHolder target = holder;
        // A null holder means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;
        target.others = null;
        target.othersDelimiter = null;
        target.mVerifiedUserView = null;

        super.unbind();
    }
}
