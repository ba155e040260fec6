/*
 * Holds what every row of a user list reads: five label strings, the default avatar, the rating
 * flag, and the context used for thumb colours. The constructor needs the fragment to be attached,
 * since requireContext throws otherwise. It then runs UserListHolderResourceHelper_ViewBinding on
 * this helper with the context and loads the avatar. The getters return the fields as they stand.
 */
package mobi.garlavel.userlists;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import mobi.garlavel.R;
import mobi.garlavel.util.GarlaVelUtils;

/**
 * The strings and drawables every row of one user list shares, loaded once for the adapter.
 */
public class UserListHolderResourceHelper {

    /**
     * Not final and package-private, so code in the same package, such as the binding, can set
     * them. A getter returns null for a field that was never set.
     */
    String mUserListUserBlocked;
    String mUserListSubscriberToEachOther;
    String mUserListFollowingEachOther;
    String mUserListSubscribedToYou;
    String mUserListFollowsYou;

    private final Context context;
    private final Drawable defaultAvatar;
    private final boolean isRatingVisible;

    public UserListHolderResourceHelper(Fragment fragment, boolean isRatingVisible) {
        this.context = fragment.requireContext();
        this.isRatingVisible = isRatingVisible;
        // The binding object is not kept; it receives this helper and the context.
        new UserListHolderResourceHelper_ViewBinding(this, context);
        // May be null, since AppCompatResources.getDrawable can return null.
        defaultAvatar = AppCompatResources.getDrawable(context, R.drawable.profile);
    }

    public String getUserListUserBlockedText() {
        return mUserListUserBlocked;
    }

    public String getUserListSubscriberToEachOtherText() {
        return mUserListSubscriberToEachOther;
    }

    public String getUserListFollowingEachOtherText() {
        return mUserListFollowingEachOther;
    }

    public String getUserListSubscribedToYouText() {
        return mUserListSubscribedToYou;
    }

    public String getUserListFollowsYouText() {
        return mUserListFollowsYou;
    }

    public Drawable getDefaultAvatar() {
        return defaultAvatar;
    }

    @ColorInt
    public int getRandomThumbBackgroundColor() {
        // Not stored: each call asks GarlaVelUtils again.
        return GarlaVelUtils.getRandomThumbBackgroundColor(context);
    }

    public boolean isRatingVisible() {
        return isRatingVisible;
    }
}
