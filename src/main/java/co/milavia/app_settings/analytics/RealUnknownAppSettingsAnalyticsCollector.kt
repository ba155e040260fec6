/*
 * Accumulates params and internal params of unknown settings by setting name, then on commit
 * reports them all to analytics as one snapshot and starts empty.
 */
package co.`milavia`.app_settings.analytics

import androidx.collection.ArrayMap
import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot

internal class RealUnknownAppSettingsAnalyticsCollector(private val analytics: AppSettingsAnalytics) :
        UnknownAppSettingsAnalyticsCollector {

    private val settingsByName: MutableMap<String, RawAppSetting> = ArrayMap<String, RawAppSetting>()

    /**
     * The first call for a name creates and stores its setting, and later calls reuse it, so
     * params for one name build up together.
     */
    private fun getOrCreateSetting(name: String) =
            settingsByName[name] ?: RawAppSetting(name).also { settingsByName[name] = it }

    override fun putInternalParam(appSettingName: String, parameterName: String, parameterValue: Any) {
        getOrCreateSetting(appSettingName).mutableInternalParams[parameterName] = parameterValue
    }

    override fun putParam(appSettingName: String, parameterName: String, parameterValue: Any) {
        getOrCreateSetting(appSettingName).mutableParams[parameterName] = parameterValue

    }

    override fun commit() {
        // The map is copied before clearing, so the reported snapshot keeps its entries; a commit
        // with nothing collected reports an empty snapshot.
        analytics.onGotUnknownSettings(RawAppSettingsSnapshot(settingsByName.toMutableMap()))
        settingsByName.clear()
    }
}
