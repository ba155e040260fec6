/*
 * Wires UsersCommentsActivityHolder's comment text and verified badge views after the base
 * bindings, and the required lookups throw if either id is missing from the layout. unbind clears
 * both fields once, throws if it is called again, and then lets the base binding clear its own
 * views.
 */
package mobi.garlavel.profile.myactivity.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import mobi.garlavel.R;

public class UsersCommentsActivityHolder_ViewBinding extends CommonActivityHolder_ViewBinding {

    private UsersCommentsActivityHolder holder;

    @UiThread
    public UsersCommentsActivityHolder_ViewBinding(UsersCommentsActivityHolder target, View source) {
        super(target, source);
        holder = target;
        target.commentText = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'commentText'", TextView.class);
        target.mVerifiedUserView = Utils.findRequiredView(source, com.gnext.x.R.id.verifiedUser, "field 'mVerifiedUserView'");
    }

    @Override
    public void unbind() {
        UsersCommentsActivityHolder target = holder;
        // A null holder means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;
        target.commentText = null;
        target.mVerifiedUserView = null;

        super.unbind();
    }
}
