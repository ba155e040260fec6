package mobi.garlavel.app.settings.entities

/**
 * A feature switch with parameters: on when the backend enables it, or when built with
 * isEnabled = true and nothing overrides that.
 */
abstract class FeatureParams(
    name: String,
    isEnabled: Boolean = false
) : GarlaVelTypedAppSetting(name, isEnabled)
