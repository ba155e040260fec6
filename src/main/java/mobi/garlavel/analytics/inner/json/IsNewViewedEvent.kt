package mobi.garlavel.analytics.inner.json

/**
 * The "is new" switch was shown; it carries no payload.
 */
class IsNewViewedEvent : InnerStatEvent()
