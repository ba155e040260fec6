package mobi.garlavel.analytics.time

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the time-to-start timers of this process are still measured. It starts enabled, and is
 * turned off once the report for this start has been sent.
 */
@Singleton
class TimeToStartState @Inject constructor() {

    @Volatile
    var isEnabled: Boolean = true
        private set

    fun setState(enabled: Boolean) {
        isEnabled = enabled
    }
}
