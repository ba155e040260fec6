package mobi.garlavel.messenger2.wamp

import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray

/**
 * Reads the text frames of the chat socket into [WampMessage]s. Throws JSONException when the text
 * is not a JSON array.
 */
@Singleton
class WampServerMessageFactory @Inject constructor() {

    companion object {
        const val WELCOME = 2
        const val ABORT = 3
        const val ERROR = 8
        const val EVENT = 36
    }

    fun processMessage(text: String): WampMessage {
        val json = JSONArray(text)
        return when (val wampId = json.getInt(0)) {
            WELCOME -> WampMessage.WelcomeMessage(json)
            ABORT -> WampMessage.AbortMessage(json)
            // ERROR [8, requestType, requestId, details, error, ...]
            ERROR -> WampMessage.ErrorMessage(json.getInt(1), json.getLong(2), json.optString(4), json)
            // EVENT [36, subscriptionId, publicationId, details, args, kwargs] answers no request
            EVENT -> WampMessage.BaseMessage(wampId, 0, json)
            // PUBLISHED, SUBSCRIBED, UNSUBSCRIBED, RESULT...: [type, requestId, ...]
            else -> WampMessage.BaseMessage(wampId, json.optLong(1), json)
        }
    }
}
