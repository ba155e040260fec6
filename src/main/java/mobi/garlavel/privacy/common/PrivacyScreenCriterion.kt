/*
 * Checks whether the hosting activity is one of two settings screens, with one instance per
 * activity scope.
 */
package mobi.garlavel.privacy.common

import android.app.Activity
import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity
import mobi.garlavel.settings.SettingsActivity

@ActivityScope
class PrivacyScreenCriterion @Inject constructor(private val activity: Activity) : Criterion {
    fun isSettings(): Boolean {
        return activity is SettingsActivity ||
                activity is ProfileSettingsActivity
    }

    /**
     * Only SettingsActivity and ProfileSettingsActivity give "settings", and every other activity
     * gives "main".
     */
    fun screenType(): String = if (isSettings()) "settings" else "main"
}
