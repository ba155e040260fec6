package co.`milavia`.app_settings.analytics

/**
 * Collects the parameters a parser rejected, and reports them as one batch on commit.
 */
interface UnknownAppSettingsAnalyticsCollector {
    fun putParam(appSettingName: String, parameterName: String, parameterValue: Any)
    fun putInternalParam(appSettingName: String, parameterName: String, parameterValue: Any)
    fun commit()
}
