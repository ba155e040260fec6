/*
 * Fills five string fields of UserListHolderResourceHelper from app resources: the blocked text,
 * and the mutual and one-way wordings in both subscribe and follow form. Only Resources are read
 * and nothing is kept, so unbind has nothing to release.
 */
package mobi.garlavel.userlists;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.garlavel.R;

public class UserListHolderResourceHelper_ViewBinding implements Unbinder {
    @Override
    @CallSuper
    public void unbind() {
    }

    @Deprecated
    @UiThread
    public UserListHolderResourceHelper_ViewBinding(UserListHolderResourceHelper userListHolderResourceHelper, View view) {
        // Delegates using only the view's context. The view itself is not read.
        this(userListHolderResourceHelper, view.getContext());
    }

    @UiThread
    public UserListHolderResourceHelper_ViewBinding(UserListHolderResourceHelper userListHolderResourceHelper, Context context) {
        Resources resources = context.getResources();
        // Each field is assigned once from a fixed string id, so the helper holds plain strings
        // after this constructor returns.
        userListHolderResourceHelper.mUserListUserBlocked = resources.getString(R.string.users_list_user_blocked);
        userListHolderResourceHelper.mUserListSubscriberToEachOther = resources.getString(R.string.users_list_subscribed_to_each_other);
        userListHolderResourceHelper.mUserListFollowingEachOther = resources.getString(R.string.profile_following_each_other);
        userListHolderResourceHelper.mUserListSubscribedToYou = resources.getString(R.string.activity_subscribe_text);
        userListHolderResourceHelper.mUserListFollowsYou = resources.getString(R.string.activity_follow_text);
    }
}
