package analytics

/**
 * Sends analytics events. An implementation provides the two generic sends; the other calls are
 * forms of them.
 */
interface AnalyticsTracker {

    /**
     * Sends an event with any data object as its properties; null sends none.
     */
    fun <T> trackGenericEvent(eventName: String, data: T)

    fun <T> trackTypedEvent(event: TypedEvent<T>)

    fun <T> track(event: TypedEvent<T>) {
        trackTypedEvent(event)
    }

    fun track(event: AnalyticsEvent) {
        trackGenericEvent(event.name, event.properties)
    }

    /**
     * An event whose single property is a value, such as a tier name.
     */
    fun track(eventName: String, value: String) {
        trackGenericEvent(eventName, value)
    }

    fun trackEvent(event: AnalyticsEvent) {
        track(event)
    }

    fun logEvent(eventName: String, properties: Any?) {
        trackGenericEvent(eventName, properties)
    }
}
