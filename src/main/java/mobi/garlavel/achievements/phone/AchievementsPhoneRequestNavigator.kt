/*
 * Swaps the steps of the phone verification activity in its R.id.root container, the one the
 * activity fills with the number step at start. The code step gets its phone number through its
 * arguments, and finish closes the whole screen.
 */
package mobi.garlavel.achievements.phone

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.utils.bundle.BundleBuilder
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.items.elements.phone.PhoneNumberBundleInitializer

/**
 * The steps of the phone verification screen: the number, then the code sent to it, then leaving.
 */
@ActivityScope
class AchievementsPhoneRequestNavigator @Inject constructor(
    private val activity: Activity
) {

    fun openPhoneRequesting() {
        replace(AchievementsPhoneRequestingFragment())
    }

    fun openPhoneConfirming(phoneNumber: String) {
        // PhoneNumberBundleInitializer writes the number into the bundle that
        // AchievementsPhoneConfirmingFragment passes on to its view controller.
        replace(AchievementsPhoneConfirmingFragment().apply {
            arguments = BundleBuilder().also(PhoneNumberBundleInitializer(phoneNumber)).bundle
        })
    }

    fun finish() {
        activity.finish()
    }

    /**
     * The injected activity must be a FragmentActivity or the cast throws; commitAllowingStateLoss
     * lets a step change made after the state was saved go through instead of throwing.
     */
    private fun replace(fragment: androidx.fragment.app.Fragment) {
        (activity as FragmentActivity).supportFragmentManager.beginTransaction()
            .replace(R.id.root, fragment)
            .commitAllowingStateLoss()
    }
}
