package analytics

import ads.config.DefaultAdSourceFactory
import mobi.garlavel.rest.content.User
import networks.SocialNetwork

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

    /**
     * What the social networks and account settings show: the signed-in user (null when there is
     * none), each network with whether the account is connected to it, and the ad sources whose
     * privacy rules decide whether the privacy policy row shows (null when not known).
     */
    data class State(
        val user: User?,
        val networks: List<NetworkState>,
        val adSourceFactory: DefaultAdSourceFactory?
    )

    data class NetworkState(val network: SocialNetwork, val isConnected: Boolean)

    /**
     * The settings screen actions that are reported.
     */
    sealed interface Event {
        data class Network(val network: SocialNetwork) : Event
        object Messenger : Event
        object Privacy : Event
        object Filters : Event
    }
}
