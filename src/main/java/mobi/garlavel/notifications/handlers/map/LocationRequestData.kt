/*
 * Holds a user id, the context key as type, and the push text.
 */
package mobi.garlavel.notifications.handlers.map

data class LocationRequestData(val userId: String?, val type: String, val message: String)
