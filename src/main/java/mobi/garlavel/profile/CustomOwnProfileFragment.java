/*
 * Two factory methods create the fragment with its arguments bundle: instance copies the user id,
 * nick, small avatar URL and background color from a ProfileData and adds two flags, while
 * instanceWithNick stores only a nick.
 */
package mobi.garlavel.profile;

import android.os.Bundle;

public class CustomOwnProfileFragment extends OwnProfileFragment {
    public static CustomOwnProfileFragment instance(boolean inMenu, boolean isNeedToOpenNewsFeed, ProfileData profileData) {
        Bundle args = new Bundle();
        // These keys must match the ones used to read the arguments back, and a null profileData
        // throws here.
        args.putString("uid", profileData.getUid());
        args.putString("nick", profileData.getNick());
        args.putString("ARG_SMALL_PHOTO_URL", profileData.getSmallAvatarUrl());
        args.putString("ARG_BG_COLOR", profileData.getBgColor());
        args.putBoolean("profile.OwnProfileFragment.inmenu", inMenu);
        args.putBoolean("profile.OwnProfileFragment.isNeedToOpenNews", isNeedToOpenNewsFeed);
        CustomOwnProfileFragment fragment = new CustomOwnProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every other key, both flags included, is absent, so reading one returns the Bundle default:
     * null for strings and false for booleans.
     */
    public static CustomOwnProfileFragment instanceWithNick(String nick) {
        Bundle args = new Bundle();
        args.putString("nick", nick);
        CustomOwnProfileFragment fragment = new CustomOwnProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
