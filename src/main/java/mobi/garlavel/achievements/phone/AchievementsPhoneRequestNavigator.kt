package mobi.garlavel.achievements.phone

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.ActivityScope

/**
 * The steps of the phone verification screen: the request, then the confirmation, then leaving.
 */
@ActivityScope
class AchievementsPhoneRequestNavigator @Inject constructor(
    private val activity: Activity
) {

    fun openPhoneRequesting() {
        replace(AchievementsPhoneRequestingFragment())
    }

    fun openPhoneConfirming() {
        replace(AchievementsPhoneConfirmingFragment())
    }

    fun finish() {
        activity.finish()
    }

    private fun replace(fragment: androidx.fragment.app.Fragment) {
        (activity as FragmentActivity).supportFragmentManager.beginTransaction()
            .replace(R.id.root, fragment)
            .commitAllowingStateLoss()
    }
}
