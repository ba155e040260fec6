/*
 * Every method has an empty body, so callers can put params and commit in any order without any
 * effect.
 */
package co.`milavia`.app_settings.analytics

/**
 * Used while unknown-settings tracking is off: drops everything.
 */
internal class FakeUnknownAppSettingsAnalyticsCollector : UnknownAppSettingsAnalyticsCollector {
    override fun putParam(appSettingName: String, parameterName: String, parameterValue: Any) {}
    override fun putInternalParam(appSettingName: String, parameterName: String, parameterValue: Any) {}
    override fun commit() {}
}
