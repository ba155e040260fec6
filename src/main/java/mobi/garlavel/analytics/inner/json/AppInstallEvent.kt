package mobi.garlavel.analytics.inner.json

/**
 * The first start of a fresh installation; it carries no payload.
 */
class AppInstallEvent : InnerStatEvent()
