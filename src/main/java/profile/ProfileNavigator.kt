package profile

import android.content.Context
import android.content.Intent
import mobi.garlavel.app.Navigator
import mobi.garlavel.main.menu.MainMenuItem
import studio.StudioCriterion

class ProfileNavigator(
    private val context: Context,
    private val studioCriterion: StudioCriterion
) {
    private fun createMyProfileIntent(): Intent =
        Navigator.navigateToMenu(context, MainMenuItem.MY_PROFILE)

    // Uses the requested intent only when the studio criterion holds, else falls back to the own profile menu.
    fun createIntent(actualIntentFactory: () -> Intent): Intent {
        // The factory is called only when the criterion holds, so its intent is never built
        // otherwise.
        return if (studioCriterion.isEnabled()) {
            actualIntentFactory()
        } else createMyProfileIntent()
    }
}
