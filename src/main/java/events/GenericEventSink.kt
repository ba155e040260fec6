package events

/**
 * Takes the app's analytics events; the app's analytics reporter is one.
 */
interface GenericEventSink {
    /**
     * A content event with every field, boost data included.
     */
    fun trackFullContentEvent(
        eventName: String?,
        feedId: String?,
        contentId: String?,
        contentType: String?,
        feedName: String?,
        filterName: String?,
        contentIndex: Int?,
        isRecommended: Boolean,
        isPromo: String?,
        feedPagination: Long?,
        channelId: String?,
        tag: String?,
        sharingMessagingApp: String?,
        sharingWay: String?,
        isMyContent: Boolean?,
        isBoosted: Boolean?,
        boostCount: Int?,
        navigationTabName: String?,
        screenContext: String?,
        playerMode: String?
    )

    /**
     * The older content event, without the boosted flag.
     */
    fun trackLegacyContentEvent(
        eventName: String?,
        feedId: String,
        contentId: String?,
        contentType: String?,
        feedName: String?,
        filterName: String?,
        contentIndex: Int?,
        isRecommended: Boolean,
        isPromo: String?,
        feedPagination: Long?,
        channelId: String?,
        tag: String?,
        sharingMessagingApp: String?,
        sharingWay: String?,
        isMyContent: Boolean?,
        boostCount: Int?,
        navigationTabName: String?,
        screenContext: String?,
        playerMode: String?
    )
}
