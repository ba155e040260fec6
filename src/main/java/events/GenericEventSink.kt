package events

/**
 * Takes the app's analytics events; the app's analytics reporter is one.
 */
interface GenericEventSink
