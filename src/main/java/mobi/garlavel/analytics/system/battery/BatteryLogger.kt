package mobi.garlavel.analytics.system.battery

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * Reports the battery samples of a watch. A watch during which the battery got hotter than
 * [OVERHEAT_TEMPERATURE] is reported as an overheat as well.
 */
@Singleton
class BatteryLogger @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {

    /**
     * @param temperatures in tenths of a degree Celsius, as the battery broadcast gives them
     */
    fun trackBattery(levels: List<Int>, times: List<Int>, positives: List<Int>, temperatures: List<Int>) {
        if (levels.isEmpty()) return
        innerEventsTracker.trackBattery(levels, times, positives)
        if (temperatures.any { it > OVERHEAT_TEMPERATURE }) {
            innerEventsTracker.trackBatteryOverheat(levels, times, positives)
        }
    }

    companion object {
        /** 45 °C, in tenths of a degree. */
        const val OVERHEAT_TEMPERATURE = 450
    }
}
