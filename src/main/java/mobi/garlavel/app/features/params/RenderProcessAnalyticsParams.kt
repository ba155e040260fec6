/*
 * Exposes the render_process_analytics setting's single Long parameter, read from key timeout_s.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class RenderProcessAnalyticsParams : GarlaVelTypedAppSetting("render_process_analytics") {

    val timeoutS: Long by parameter("timeout_s", 2L)
}
