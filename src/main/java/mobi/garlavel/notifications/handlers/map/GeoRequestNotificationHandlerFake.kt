/*
 * No-op IGeoRequestNotificationHandler. Pushes and clear calls are ignored, and pushLiveData is a
 * MutableLiveData that never gets a value.
 */
package mobi.garlavel.notifications.handlers.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class GeoRequestNotificationHandlerFake : IGeoRequestNotificationHandler {

    override val pushLiveData: LiveData<LocationRequestData> = MutableLiveData()
    override fun clear() {
    }

    override fun clearIfPresent(locationRequestData: LocationRequestData) {
    }

    override fun handlePush(data: Map<String, String>) {
    }
}
