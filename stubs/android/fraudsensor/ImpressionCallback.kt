/* Stand-in for the fraud sensor SDK (package fraudsensor), which is not served: only the members the code calls. The sensor starts at once, and impressions are accepted and dropped: nothing is measured or sent. */
package fraudsensor

import org.json.JSONObject

/** Told whether an impression was sent. */
interface ImpressionCallback {
    fun onImpressionSent(measureObject: JSONObject?)

    fun onImpressionFailed(info: ImpressionError, measureObject: JSONObject?)
}
