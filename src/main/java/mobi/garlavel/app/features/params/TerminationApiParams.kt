package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * The termination api of web views.
 */
class TerminationApiParams : GarlaVelTypedAppSetting("termination_api") {
    val changeRenderPriority by parameter("change_render_priority", true)
}
