package mobi.garlavel.app.settings.analytics.unknown

import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the experiments the backend sent that the app does not declare, from the last parsed
 * answer, so features such as share tickers can read them by name.
 */
@Singleton
class UnknownABExperimentsManager @Inject constructor() {

    @Volatile
    private var settings: List<RawAppSetting> = emptyList()

    fun update(snapshot: RawAppSettingsSnapshot) {
        settings = snapshot.appSettings.values.toList()
    }

    fun fetch(): List<RawAppSetting> = settings
}
