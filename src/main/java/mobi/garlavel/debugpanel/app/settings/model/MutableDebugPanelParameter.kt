package mobi.garlavel.debugpanel.app.settings.model

/**
 * Mutable data class representing some parameter (setting/experiment) for Debug Panel.
 *
 * @param name  name of the setting
 * @param value parameter's value
 */
data class MutableDebugPanelParameter(
    val name: String,
    var value: Any
)
