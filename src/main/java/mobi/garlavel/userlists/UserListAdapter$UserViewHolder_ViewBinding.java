/*
 * Binds the child views of a user list row to the fields of UserListAdapter.UserViewHolder, and
 * releases them again. The constructor looks up each view by id under the row. ButterKnife's Utils
 * fails if an id is absent or the view has the wrong type. It also loads the verified-profile
 * drawable from the row's context. unbind nulls this class's view fields, then lets the parent
 * clear its own, and may run only once per binding.
 */
package mobi.garlavel.userlists;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import co.milavia.bricks.views.ImageViewEx;

import mobi.garlavel.R;
import mobi.garlavel.gallery.grid.ViewHolder_ViewBinding;

public class UserListAdapter$UserViewHolder_ViewBinding extends ViewHolder_ViewBinding {
    private UserListAdapter.UserViewHolder target;

    @UiThread
    public UserListAdapter$UserViewHolder_ViewBinding(UserListAdapter.UserViewHolder userViewHolder, View view) {
        super(userViewHolder, view);
        this.target = userViewHolder;
        // The quoted field name only feeds the error message raised when the id is missing or the
        // view type does not match.
        userViewHolder.mNickView = Utils.findRequiredViewAsType(view, R.id.ul_nick, "field 'mNickView'", TextView.class);
        userViewHolder.mSubscribedInfoText = Utils.findRequiredViewAsType(view, R.id.ul_subscribed_info, "field 'mSubscribedInfoText'", TextView.class);
        userViewHolder.mNickIsVerifiedView = Utils.findRequiredViewAsType(view, R.id.ul_nick_is_verified, "field 'mNickIsVerifiedView'", ImageView.class);
        userViewHolder.mTextView = Utils.findRequiredViewAsType(view, R.id.ul_text, "field 'mTextView'", TextView.class);
        userViewHolder.mSubscribeBtn = Utils.findRequiredViewAsType(view, R.id.ul_subscribe, "field 'mSubscribeBtn'", ImageViewEx.class);
        userViewHolder.mLevelTextView = Utils.findRequiredViewAsType(view, R.id.level, "field 'mLevelTextView'", TextView.class);
        // mUserIsBlocked is looked up as a plain View, so any view type is accepted for that id.
        userViewHolder.mUserIsBlocked = Utils.findRequiredView(view, R.id.userIsBlocked, "field 'mUserIsBlocked'");
        Context context = view.getContext();
        // The drawable is a resource, not a child view, so unbind leaves mVerifiedIcon set.
        userViewHolder.mVerifiedIcon = ContextCompat.getDrawable(context, R.drawable.ic_verified_profile_middle);
    }

    @Override
    public void unbind() {
        UserListAdapter.UserViewHolder userViewHolder = this.target;
        // target serves as the bound flag. It is cleared before the fields, so a second unbind
        // finds null and throws IllegalStateException.
        if (userViewHolder != null) {
            this.target = null;
            userViewHolder.mNickView = null;
            userViewHolder.mSubscribedInfoText = null;
            userViewHolder.mNickIsVerifiedView = null;
            userViewHolder.mTextView = null;
            userViewHolder.mSubscribeBtn = null;
            userViewHolder.mLevelTextView = null;
            userViewHolder.mUserIsBlocked = null;
            // The parent's bindings are released only after this class's fields have been nulled.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
