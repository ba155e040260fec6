package mobi.garlavel.analytics.time

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the time to start of this process is still measured. It is on from the start of the
 * process and goes off once the report has been sent (TimeToStartLogger.sendTimeStats).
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
