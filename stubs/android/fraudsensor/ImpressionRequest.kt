/* Stand-in for the fraud sensor SDK (package fraudsensor), which is not served: only the members the code calls. The sensor starts at once, and impressions are accepted and dropped: nothing is measured or sent. */
package fraudsensor

/**
 * One ad impression to measure: its ids, kind, size, page url and extra data.
 */
class ImpressionRequest(
    val impressionId: String?,
    val campaignId: String?,
    val type: Type,
    val size: Size,
    val url: String?,
    val extra: String?,
    val tags: Map<String, String>?,
) {
    enum class Type {
        BANNER,
        NATIVE,
    }

    class Size(val width: Int, val height: Int)
}
