package mobi.garlavel.notifications.handlers.map

import androidx.lifecycle.LiveData

/**
 * Handles the location request pushes: while the map observes pushLiveData a request is delivered
 * there, otherwise it is shown as a notification.
 */
interface IGeoRequestNotificationHandler {

    val pushLiveData: LiveData<LocationRequestData>

    fun clear()

    fun clearIfPresent(locationRequestData: LocationRequestData)

    fun handlePush(data: Map<String, String>)
}
