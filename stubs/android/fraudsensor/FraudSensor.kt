/* Stand-in for the fraud sensor SDK (package fraudsensor), which is not served: only the members the code calls. The sensor starts at once, and impressions are accepted and dropped: nothing is measured or sent. */
package fraudsensor

import android.app.Activity

/**
 * The sensor. status gives code 1 when it can be started; a start answers with code 0 when it
 * succeeded.
 */
object FraudSensor {
    private const val STATUS_READY = 1
    private const val RESULT_STARTED = 0

    @Volatile
    private var clientId: String? = null

    @JvmStatic
    fun status(): SensorInfo = SensorInfo(STATUS_READY, "ready")

    @JvmStatic
    fun start(activity: Activity, clientId: String, listener: FraudSensorListener) {
        this.clientId = clientId
        listener.onResult(SensorInfo(RESULT_STARTED, "started"))
    }
}
