/* Stand-in for the fraud sensor SDK (package fraudsensor), which is not served: only the members the code calls. The sensor starts at once, and impressions are accepted and dropped: nothing is measured or sent. */
package fraudsensor

/** Why an impression could not be sent. */
class ImpressionError(private val reason: String) {
    fun getReason(): String = reason
}
