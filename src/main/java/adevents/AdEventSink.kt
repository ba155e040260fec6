package adevents

/**
 * Where the ad events of the content screens go; the app's analytics reporter is one.
 */
interface AdEventSink {
    /**
     * An ad was filtered out before it was shown.
     */
    fun trackAdFiltered(advertiser: String, postId: String, preloadId: String)
}
