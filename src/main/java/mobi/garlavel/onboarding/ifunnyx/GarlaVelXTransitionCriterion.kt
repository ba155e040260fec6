/*
 * Decides whether to offer the move to the other app. This needs the remote config flag and the
 * experiment both on, and the target package must not be installed. The experiment object is read
 * once at construction and also supplies the link and the soft-mode flag. isEnabled also records
 * in preferences whether the app was installed.
 */
package mobi.garlavel.onboarding.ifunnyx

import android.content.Context
import com.dmitriy.tarasov.android.intents.IntentUtils
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.GarlaVelXTransition
import mobi.garlavel.config.ConfigProvider

class GarlaVelXTransitionCriterion @Inject constructor(
    experimentsHelper: GarlaVelAppExperimentsHelper,
    private val context: Context,
    private val prefs: Prefs,
) {

    /**
     * Fetched once in the constructor and reused by link, isEnabled and isSoftMode.
     */
    private val transition: GarlaVelXTransition = experimentsHelper.garlaVelXTransition

    val link: String
        get() = transition.link

    fun isEnabled(): Boolean {
        val availableByConfig = ConfigProvider.currentConfig.isGarlaVelXTransitionEnabled
        val availableByTransition = availableByConfig && transition.isExperimentEnabled()
        val availableByInstall = IntentUtils.isAppAvailable(context, GARLAVEL_X_PACKAGE_NAME)
        // The stored flag is written only while it is still false, so a saved true is never
        // overwritten. While the transition is unavailable, nothing is written.
        if (availableByTransition && !prefs.getBoolean("mobi.garlavel.app.Prefs.GARLAVEL_APP_WAS_INSTALLED", false)) {
            prefs.putBoolean("mobi.garlavel.app.Prefs.GARLAVEL_APP_WAS_INSTALLED", availableByInstall)
        }
        // Example: config and experiment on with the package absent gives true; once the package
        // is installed, the result becomes false.
        return availableByTransition && !availableByInstall
    }

    fun isSoftMode(): Boolean = transition.isSoftExperimentEnabled()

    private companion object {
        @Deprecated("We need to get this info from config")
        const val GARLAVEL_X_PACKAGE_NAME = "com.gnext.x"
    }
}
