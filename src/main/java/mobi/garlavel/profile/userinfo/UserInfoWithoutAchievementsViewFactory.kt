package mobi.garlavel.profile.userinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mobi.garlavel.R

/**
 * The user info block without the achievements system: the counters only.
 */
class UserInfoWithoutAchievementsViewFactory : UserInfoViewFactory {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.profile_user_info, parent, false)
}
