/*
 * Reports the shortcut as disabled while its experiment is enabled and the app is still young.
 */
package mobi.garlavel.app.icon.managers

import javax.inject.Inject

import mobi.garlavel.app.controllers.VersionManager
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class DisableShortcutCriterion @Inject constructor(
        private val versionManager: VersionManager,
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    fun isShortcutDisabled(): Boolean {
        with(appExperimentsHelper.disableShortcut) {
            // With appAgeInDays 3 and disabledInterval 7 this gives true; at day 7 it gives false.
            return isExperimentEnabled() &&
                    versionManager.appAgeInDays < disabledInterval
        }
    }
}
