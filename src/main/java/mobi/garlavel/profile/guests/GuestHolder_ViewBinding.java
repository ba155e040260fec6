/*
 * Finds the views of one guest row inside a root view and puts them in the holder's fields. It
 * also loads a verified-badge drawable from that view's context. unbind later drops the view
 * references so the row can be released. Each lookup throws, naming the field, if the id is
 * missing or the view has the wrong type.
 */
package mobi.garlavel.profile.guests;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gnext.x.R;

public final class GuestHolder_ViewBinding implements Unbinder {
    private GuestHolder holder;

    @UiThread
    public GuestHolder_ViewBinding(GuestHolder holder, View source) {
        this.holder = holder;
        holder.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        holder.lastViewTime = Utils.findRequiredViewAsType(source, mobi.garlavel.R.id.lastViewTime, "field 'lastViewTime'", TextView.class);
        holder.nickname = Utils.findRequiredViewAsType(source, mobi.garlavel.R.id.nickname, "field 'nickname'", TextView.class);
        holder.verifiedIcon = Utils.findRequiredView(source, mobi.garlavel.R.id.verifiedIcon, "field 'verifiedIcon'");
        holder.userIsBlocked = Utils.findRequiredView(source, mobi.garlavel.R.id.userIsBlocked, "field 'userIsBlocked'");
        holder.userLevel = Utils.findRequiredViewAsType(source, mobi.garlavel.R.id.level, "field 'userLevel'", TextView.class);
        // The drawable comes from the row's context once per binding, and it is not a view. unbind
        // leaves it in place.
        holder.verifiedIconDrawable = ContextCompat.getDrawable(source.getContext(), mobi.garlavel.R.drawable.ic_verified_profile_middle);
    }

    @Override
    public void unbind() {
        GuestHolder holder = this.holder;
        if (holder == null) {
            // Unbinding works only once: the holder reference is cleared before the fields. A
            // second call finds null and ends here instead of writing into a holder that is
            // already released.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.avatar = null;
            holder.lastViewTime = null;
            holder.nickname = null;
            holder.verifiedIcon = null;
            holder.userIsBlocked = null;
            holder.userLevel = null;
        }
    }
}
