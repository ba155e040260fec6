package mobi.garlavel.analytics.inner.json

/**
 * The geo permission popup was shown or tapped; only the event name tells which.
 */
class GeoPermissionPopupEvent : InnerStatEvent()
