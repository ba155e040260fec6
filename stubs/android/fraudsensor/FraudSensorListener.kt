/* Stand-in for the fraud sensor SDK (package fraudsensor), which is not served: only the members the code calls. The sensor starts at once, and impressions are accepted and dropped: nothing is measured or sent. */
package fraudsensor

/** Told how a start of the sensor ended. */
interface FraudSensorListener {
    fun onResult(counts: SensorInfo)

    fun onFailure(counts: SensorInfo)
}
