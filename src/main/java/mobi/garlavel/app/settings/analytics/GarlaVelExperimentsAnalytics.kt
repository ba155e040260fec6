package mobi.garlavel.app.settings.analytics

import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import javax.inject.Inject
import mobi.garlavel.app.settings.analytics.unknown.UnknownABExperimentsManager

/**
 * Settings analytics of the experiments: experiments the app does not declare are tracked and
 * handed to [UnknownABExperimentsManager].
 */
class GarlaVelExperimentsAnalytics @Inject constructor(
    private val unknownABExperimentsManager: UnknownABExperimentsManager
) : AppSettingsAnalytics {

    override fun onGotUnknownSettings(settings: RawAppSettingsSnapshot) {
        unknownABExperimentsManager.update(settings)
    }

    override fun unknownSettingsTrackingEnabled() = true
}
