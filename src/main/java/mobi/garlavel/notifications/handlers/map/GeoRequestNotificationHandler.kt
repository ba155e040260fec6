/*
 * Sends a location-request push to one of two places. If anything observes pushLiveData, the
 * push's JSON context becomes a LocationRequestData and is posted there. Otherwise the notice goes
 * to the displayer. clear and clearIfPresent reset the posted value to null.
 */
package mobi.garlavel.notifications.handlers.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

class GeoRequestNotificationHandler(
        private val notificationDisplayer: NotificationDisplayerProxy,
        private val gson: Gson,
        private val fcmDataParser: FcmDataParser
) : IGeoRequestNotificationHandler {

    private val pushMutableLiveData: MutableLiveData<LocationRequestData> = MutableLiveData()

    override val pushLiveData: LiveData<LocationRequestData>
        get() = pushMutableLiveData

    override fun clear() {
        pushMutableLiveData.postValue(null)
    }

    override fun clearIfPresent(locationRequestData: LocationRequestData) {
        // Data-class equality is used here, so only a value that matches the current one field for
        // field gets cleared.
        if (pushMutableLiveData.value == locationRequestData) {
            clear()
        }
    }

    override fun handlePush(data: Map<String, String>) {
        val params = fcmDataParser.parse(data, Channel.OTHER)
        if (pushMutableLiveData.hasObservers()) {
            // If the context is null or can't be parsed, the push is dropped: nothing is posted
            // and no notice is shown.
            val context = JsonLocationContext.fromContextData(gson, params.dataContext) ?: return
            pushMutableLiveData.postValue(
                    LocationRequestData(context.userId, context.type, params.text ?: ""))
        } else {
            notificationDisplayer.showNotices(params)
        }
    }
}
