package app.ads

/**
 * Told of the load events of ads: each event of each ad network and tier, and the events of the
 * last ad of a waterfall. [onEvent] hands one event to both hooks in turn.
 */
abstract class AdEventListener {

    enum class Event {
        Start,
        Fail,
        Shown,
        FailShow,
        Success,
    }

    fun onEvent(adNet: String, event: Event, tier: String?, isLastAd: Boolean) {
        onAdEvent(adNet, event, tier)
        if (isLastAd) {
            onLastAdEvent(event, adNet, tier)
        }
    }

    protected abstract fun onAdEvent(adNet: String, event: Event, tier: String?)

    protected abstract fun onLastAdEvent(event: Event, adNet: String, tier: String?)

    open fun onAdFinished(ad: Ad?) {}
}
