package mobi.garlavel.profile.userinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mobi.garlavel.R

/**
 * The user info block of the achievements system: the counters with room for the user's level.
 */
class UserInfoWithAchievementsViewFactory : UserInfoViewFactory {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.profile_user_info_with_achievements, parent, false)
}
