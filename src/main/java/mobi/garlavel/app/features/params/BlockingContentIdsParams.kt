/*
 * Exposes one Long setting, a timeout in milliseconds that defaults to 4,000.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class BlockingContentIdsParams : GarlaVelTypedAppSetting(
    "content_ids_on_start",
    false,
) {

    val timeoutMs: Long by parameter("timeout_ms", 4_000L)
}
