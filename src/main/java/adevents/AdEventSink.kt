package adevents

/**
 * Where the ad events of the content screens go; the app's analytics reporter is one.
 */
interface AdEventSink
