/* Stand-in for the fraud sensor SDK (package fraudsensor), which is not served: only the members the code calls. The sensor starts at once, and impressions are accepted and dropped: nothing is measured or sent. */
package fraudsensor

/**
 * A status or result of the sensor: code and message.
 */
class SensorInfo(val code: Int, val message: String)
