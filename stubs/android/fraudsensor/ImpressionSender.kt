/* Stand-in for the fraud sensor SDK (package fraudsensor), which is not served: only the members the code calls. The sensor starts at once, and impressions are accepted and dropped: nothing is measured or sent. */
package fraudsensor

import org.json.JSONObject

/** Sends impressions; here each is accepted and dropped, and the callback hears it was sent. */
class ImpressionSender private constructor() {

    fun sendImpression(request: ImpressionRequest, callback: ImpressionCallback, measureObject: JSONObject?) {
        callback.onImpressionSent(measureObject)
    }

    companion object {
        @JvmStatic
        val instance: ImpressionSender = ImpressionSender()
    }
}
