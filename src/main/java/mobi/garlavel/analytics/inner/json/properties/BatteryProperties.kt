package mobi.garlavel.analytics.inner.json.properties

import fu.c_2
import mobi.garlavel.analytics.inner.json.models.Battery

/**
 * Holds exactly one Battery value, which must not be null.
 */
data class BatteryProperties(
    @c_2("battery")
    val battery: Battery
)
