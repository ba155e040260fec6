package mobi.garlavel.achievements.phone

import android.app.Activity
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.items.elements.phone.ElementsMessengerRegistrationToolbarController

/**
 * The registration toolbar of the phone verification screen: the action button, and the title
 * shown as the activity's title.
 */
@FragmentScope
class AchievementsPhoneRequestToolbarController @Inject constructor(
    private val activity: Activity
) : ElementsMessengerRegistrationToolbarController() {

    override fun setTitle(title: String, backButton: Boolean) {
        activity.title = title
    }
}
