package mobi.garlavel.profile.wizard.subscribe

import android.app.Activity
import javax.inject.Inject
import mobi.garlavel.app.Navigator
import mobi.garlavel.rest.content.User

/**
 * Opens the profile of a user tapped in the wizard's subscribe list.
 */
class UserSubscribeNavigator @Inject constructor(private val activity: Activity) : IUserSubscribeNavigator {
    override fun navigateTo(user: User) {
        activity.startActivity(Navigator.navigateToProfile(activity, user))
    }
}
