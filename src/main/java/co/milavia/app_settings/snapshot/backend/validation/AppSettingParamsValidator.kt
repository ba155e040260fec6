package co.`milavia`.app_settings.snapshot.backend.validation

/**
 * Decides whether a parameter received for a setting is accepted.
 */
interface AppSettingParamsValidator {
    fun isValid(appSettingName: String, parameterName: String, parameterValue: Any): Boolean
}
