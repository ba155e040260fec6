/*
 * ButterKnife binding for NewUserListConcreteFragment. The constructor runs the parent binding,
 * then sets the fragment's two view fields from the inflated layout. unbind sets them back to null
 * before calling the parent's unbind. usersList must exist in the layout, while emptyTextView may
 * be missing. A second unbind throws IllegalStateException.
 */
package mobi.garlavel.userlists;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import mobi.garlavel.R;
import mobi.garlavel.common.CommonFeedAdapterComponent_ViewBinding;

public class NewUserListConcreteFragment_ViewBinding extends CommonFeedAdapterComponent_ViewBinding {
    private NewUserListConcreteFragment<?> target;

    @UiThread
    public NewUserListConcreteFragment_ViewBinding(NewUserListConcreteFragment<?> target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or has another type.
        target.usersList = Utils.findRequiredViewAsType(source, R.id.usersList, "field 'usersList'", RecyclerView.class);
        // Optional lookup: a layout without this id leaves the field null.
        target.emptyTextView = Utils.findOptionalViewAsType(source, R.id.usersListEmptyText, "field 'emptyTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        NewUserListConcreteFragment<?> target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind is caught by the check above.
        this.target = null;

        target.usersList = null;
        target.emptyTextView = null;

        super.unbind();
    }
}
