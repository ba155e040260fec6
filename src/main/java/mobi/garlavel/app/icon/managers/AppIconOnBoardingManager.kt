/*
 * Decides whether the shortcut onboarding should appear and records that it was shown. One boolean
 * preference links the two methods.
 */
package mobi.garlavel.app.icon.managers

import javax.inject.Inject

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.controllers.InstallationHelper
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.util.DeviceManufacturers

class AppIconOnBoardingManager(
        private val eventsTracker: InnerEventsTracker,
        private val installationHelper: InstallationHelper,
        private val deviceManufacturers: DeviceManufacturers,
        private val disableShortcutCriterion: DisableShortcutCriterion,
        private val appIconManager: AppIconManager,
        private val prefs: Prefs
) {

    /**
     * The injected constructor passes InstallationHelper and DeviceManufacturers themselves, so
     * only the primary constructor accepts other values.
     */
    @Inject
    constructor(
            eventsTracker: InnerEventsTracker,
            appIconManager: AppIconManager,
            prefs: Prefs,
            disableShortcutCriterion: DisableShortcutCriterion
    ) : this(eventsTracker, InstallationHelper, DeviceManufacturers, disableShortcutCriterion, appIconManager, prefs)

    fun onOnBoardingShown() {
        eventsTracker.trackOnboardingViewed("shortcut")
        // Sets the flag that isShortcutPlaced reads, so shouldShowOnBoarding returns false from
        // then on.
        prefs.putBoolean("mobi.garlavel.app.Prefs.IS_SHORTCUT_PLACED", true)
    }

    /**
     * All five checks must pass. && stops at the first false, so a later check runs only when
     * every earlier one passed.
     */
    fun shouldShowOnBoarding(): Boolean = !disableShortcutCriterion.isShortcutDisabled() &&
            deviceManufacturers.isManufacturer("samsung")
            && installationHelper.isNewInstallation()
            && appIconManager.canPlaceIcon()
            && !isShortcutPlaced()

    private fun isShortcutPlaced(): Boolean = prefs.getBoolean("mobi.garlavel.app.Prefs.IS_SHORTCUT_PLACED", false)
}
