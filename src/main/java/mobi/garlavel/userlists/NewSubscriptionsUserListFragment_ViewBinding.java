/*
 * Binds the parent list fragment's views first, then reads the two empty-list messages from
 * resources into the fragment's string fields.
 */
package mobi.garlavel.userlists;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import mobi.garlavel.R;

public class NewSubscriptionsUserListFragment_ViewBinding extends NewUserListConcreteFragment_ViewBinding {
	@UiThread
	public NewSubscriptionsUserListFragment_ViewBinding(NewSubscriptionsUserListFragment target, View source) {
		// The parent binding runs first, so the inherited fields are bound before these strings
		// are set.
		super(target, source);

		Resources res = source.getContext().getResources();
		target.noSubscriptionsString = res.getString(R.string.users_list_subscriptions_empty);
		target.noFollowingString = res.getString(R.string.users_list_following_empty);
	}
}
