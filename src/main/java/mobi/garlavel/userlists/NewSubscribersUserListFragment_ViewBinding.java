/*
 * Extends the concrete user-list binding by also reading two empty-list strings from the view's
 * resources into the fragment. The super call runs first, so the parent's bindings are in place
 * before these string fields are set.
 */
package mobi.garlavel.userlists;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import mobi.garlavel.R;

public class NewSubscribersUserListFragment_ViewBinding extends NewUserListConcreteFragment_ViewBinding {
    @UiThread
    public NewSubscribersUserListFragment_ViewBinding(NewSubscribersUserListFragment newSubscribersUserListFragment, View view) {
        super(newSubscribersUserListFragment, view);
        Resources resources = view.getContext().getResources();
        newSubscribersUserListFragment.noSubscribersString = resources.getString(R.string.users_list_subscribers_empty);
        newSubscribersUserListFragment.noFollowersString = resources.getString(R.string.users_list_followers_empty);
    }
}
