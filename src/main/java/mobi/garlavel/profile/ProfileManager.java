/*
 * Chooses the profile screen: the own-profile fragment when the uid matches the session's,
 * otherwise the other-profile fragment.
 */
package mobi.garlavel.profile;

import android.text.TextUtils;

import mobi.garlavel.main.MenuFragment;
import mobi.garlavel.social.auth.AuthSessionManager;

public class ProfileManager{

    /**
     * The private constructor leaves only the static methods usable.
     */
    private ProfileManager(){}

    public static MenuFragment getProfileFragment(boolean loadMenu, boolean needKillActivity, ProfileData profileData){
        // TextUtils.equals treats two nulls as equal, so a profile with no uid opens as the own
        // profile when the session uid is also null.
        if(TextUtils.equals(profileData.getUid(), AuthSessionManager.getSession().getUid())){
            return CustomOwnProfileFragment.instance(loadMenu, needKillActivity, profileData);
        }else{
            return OtherProfileFragment.instance(profileData);
        }
    }

    /**
     * Lookup by nick never consults the session, so it always yields the other-profile fragment.
     */
    public static MenuFragment getProfileFragment(String nick){
        return OtherProfileFragment.instanceWithNick(nick);
    }
}
