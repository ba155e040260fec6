/*
 * Looks up the holder's views by id and assigns them to its fields, then loads the verified icon
 * from the view's context. avatarView and verifiedUserView are optional and stay null if the
 * layout lacks them, while the required lookups fail on a missing view. unbind nulls the view
 * fields, but not mVerifiedIcon, and can run only once.
 */
package mobi.garlavel.userlists;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.garlavel.R;

public class NewUserListCommonHolder_ViewBinding implements Unbinder {
	private NewUserListCommonHolder holder;

	@UiThread
	public NewUserListCommonHolder_ViewBinding(NewUserListCommonHolder target, View source) {
		holder = target;

		// Optional lookups return null for an absent id instead of failing.
		target.avatarView = Utils.findOptionalViewAsType(source, R.id.avatarView, "field 'avatarView'", ImageView.class);
		target.verifiedUserView = Utils.findOptionalViewAsType(source, R.id.verifiedUserView, "field 'verifiedUserView'", ImageView.class);
		// Required lookups throw if the id is missing or the view has the wrong type.
		target.backgroundView = Utils.findRequiredViewAsType(source, R.id.backgroundView, "field 'backgroundView'", ImageView.class);
		target.nickView = Utils.findRequiredViewAsType(source, R.id.nickView, "field 'nickView'", TextView.class);
		target.mSubscribedInfoText = Utils.findRequiredViewAsType(source, R.id.subscribedInfoText, "field 'mSubscribedInfoText'", TextView.class);
		target.workNumberView = Utils.findRequiredViewAsType(source, R.id.worksView, "field 'workNumberView'", TextView.class);
		target.mBlockedIcon = Utils.findRequiredViewAsType(source, R.id.userListBlockedUser, "field 'mBlockedIcon'", ImageView.class);
		target.mLevelTextView = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevelTextView'", TextView.class);
		Context context = source.getContext();
		target.mVerifiedIcon = ContextCompat.getDrawable(context, R.drawable.ic_verified_profile_middle);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewUserListCommonHolder target = holder;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields, so a second unbind hits the check above and throws.
		holder = null;

		target.avatarView = null;
		target.verifiedUserView = null;
		target.backgroundView = null;
		target.nickView = null;
		target.mSubscribedInfoText = null;
		target.workNumberView = null;
		target.mBlockedIcon = null;
		target.mLevelTextView = null;
	}
}
