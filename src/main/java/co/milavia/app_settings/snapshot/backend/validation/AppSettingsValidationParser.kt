/*
 * Parses raw settings text into a RawAppSettingsSnapshot. A subclass walks the entries, and a
 * validating callback decides which parameters are kept. parse creates an ArrayMap keyed by
 * setting name, hands it to parseEntries inside a ValidatingParseCallback, and builds the snapshot
 * from the map's values. Each parameter is checked against every validator for its kind, regular
 * or internal. Accepted values pass through the overridable transform hooks before being stored.
 * Rejected ones go to the unknown-settings collector, which parse commits once parsing finishes.
 */
package co.`milavia`.app_settings.snapshot.backend.validation

import androidx.collection.ArrayMap
import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.analytics.FakeUnknownAppSettingsAnalyticsCollector
import co.`milavia`.app_settings.analytics.RealUnknownAppSettingsAnalyticsCollector
import co.`milavia`.app_settings.analytics.UnknownAppSettingsAnalyticsCollector
import co.`milavia`.app_settings.entities.RawAppSetting
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.snapshot.backend.AppSettingsParser
import co.`milavia`.bricks.Assert

abstract class AppSettingsValidationParser(
        analytics: AppSettingsAnalytics,
        private val paramsValidators: Collection<AppSettingParamsValidator>,
        private val internalParamsValidators: Collection<AppSettingParamsValidator>
) : AppSettingsParser {

    // Rejected parameters are only reported when tracking of unknown settings is enabled
    private val unknownSettingsCollector: UnknownAppSettingsAnalyticsCollector =
        if (analytics.unknownSettingsTrackingEnabled())
            RealUnknownAppSettingsAnalyticsCollector(analytics)
        else FakeUnknownAppSettingsAnalyticsCollector()

    /**
     * Applied only to accepted regular params, just before they are stored. By default the value
     * is kept unchanged, and subclasses may convert it.
     */
    protected open fun transformParam(
        appSettingName: String,
        parameterName: String,
        parameterValue: Any
    ): Any = parameterValue

    protected open fun transformInternalParam(
        appSettingName: String,
        parameterName: String,
        parameterValue: Any
    ): Any = parameterValue

    override fun parse(rawParams: String): RawAppSettingsSnapshot {
        val appSettings = ArrayMap<String, RawAppSetting>()

        try {
            parseEntries(
                rawParams,
                ValidatingParseCallback(
                    appSettings,
                    paramsValidators,
                    internalParamsValidators
                )
            )

            // Runs only after parseEntries returns, so rejected params are committed once per
            // parse; a throw during parsing skips it.
            unknownSettingsCollector.commit()
        } catch (throwable: Throwable) {
            // Any failure from parseEntries or commit is reported here. If Assert.fail returns,
            // the settings gathered up to the failure are still returned below.
            Assert.fail(throwable)
        }
        return RawAppSettingsSnapshot(appSettings.values)
    }

    /**
     * Subclasses read the text and call putParam or putInternalParam for each entry. The returned
     * Boolean tells whether the value was kept.
     */
    protected abstract fun parseEntries(
        rawParamsString: String,
        parseCallback: ParseCallback
    )

    interface ParseCallback {
        fun putParam(appSettingName: String, parameterName: String, parameterValue: Any): Boolean
        fun putInternalParam(appSettingName: String, parameterName: String, parameterValue: Any): Boolean
    }

    private inner class ValidatingParseCallback(
            private val appSettings: ArrayMap<String, RawAppSetting>,
            private val paramsValidators: Collection<AppSettingParamsValidator>,
            private val internalParamsValidators: Collection<AppSettingParamsValidator>
    ) : ParseCallback {
        /**
         * On the first sight of a name, creates and registers a setting with empty maps, so later
         * params for the same name land in the same RawAppSetting.
         */
        private fun getOrCreateSetting(appSettingName: String) =
                appSettings[appSettingName] ?: RawAppSetting(
                        appSettingName,
                        ArrayMap(),
                        ArrayMap()
                ).also { appSettings[appSettingName] = it }

        /**
         * Uses all, so an empty validator collection accepts every parameter, and the first
         * rejecting validator ends the check.
         */
        private fun allValidatorsAccept(
            validators: Collection<AppSettingParamsValidator>,
            appSettingName: String, parameterName: String, parameterValue: Any
        ): Boolean = validators.all { it.isValid(appSettingName, parameterName, parameterValue) }

        override fun putParam(
            appSettingName: String,
            parameterName: String,
            parameterValue: Any
        ): Boolean {
            // Called before validation, so a setting whose params are all rejected still appears
            // in the snapshot with empty maps.
            val setting = getOrCreateSetting(appSettingName)

            return if (allValidatorsAccept(
                    paramsValidators,
                    appSettingName,
                    parameterName,
                    parameterValue
                )
            ) {
                // A repeated parameterName overwrites the earlier value stored for that setting.
                setting.mutableParams[parameterName] = transformParam(
                    appSettingName,
                    parameterName,
                    parameterValue
                )
                true
            } else {
                // Rejected values never enter the snapshot; they only reach the collector, which
                // is the Fake variant when tracking is disabled.
                unknownSettingsCollector.putParam(appSettingName, parameterName, parameterValue)
                false
            }
        }

        override fun putInternalParam(
            appSettingName: String,
            parameterName: String,
            parameterValue: Any
        ): Boolean {
            // Mirrors putParam, but checks internalParamsValidators and writes to the setting's
            // internal map.
            val setting = getOrCreateSetting(appSettingName)
            return if (allValidatorsAccept(
                    internalParamsValidators,
                    appSettingName,
                    parameterName,
                    parameterValue
                )
            ) {
                setting.mutableInternalParams[parameterName] =
                        transformInternalParam(appSettingName, parameterName, parameterValue)
                true
            } else {
                unknownSettingsCollector.putInternalParam(
                    appSettingName,
                    parameterName,
                    parameterValue
                )
                false
            }
        }
    }
}
