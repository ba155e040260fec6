package mobi.garlavel.app.settings.entities

import co.`milavia`.app_settings.type_safe.TypedAppSetting

open class GarlaVelTypedAppSetting(
    name: String,
    isEnabledByDefault: Boolean = false,
    isInstantByDefault: Boolean = false
) :
    TypedAppSetting(name) {

    /**
     * The backing parameter is "is_enabled". GarlaVelExperiment reads this flag to decide whether
     * its variant applies.
     */
    @Suppress("unused")
    open val isEnabled: Boolean by internalParameter(IS_ENABLED_PARAM_NAME, isEnabledByDefault)

    @Suppress("unused")
    open val isInstant: Boolean by internalParameter(IS_INSTANT_PARAM_NAME, isInstantByDefault)

    companion object {
        const val IS_ENABLED_PARAM_NAME = "is_enabled"
        const val IS_INSTANT_PARAM_NAME = "instant"
    }
}
