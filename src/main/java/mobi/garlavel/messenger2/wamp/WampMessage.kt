package mobi.garlavel.messenger2.wamp

import org.json.JSONArray

/**
 * A message of the WAMP v2 JSON protocol as the chat socket receives it. [jsonData] is the whole
 * frame, e.g. [50, 7, {}, [], {...}] for the RESULT of the request with id 7.
 */
sealed class WampMessage {

    abstract val jsonData: JSONArray

    /**
     * WELCOME [2, session, details]: the server accepted the HELLO.
     */
    class WelcomeMessage(override val jsonData: JSONArray) : WampMessage()

    /**
     * ABORT [3, details, reason]: the server refused the HELLO.
     */
    class AbortMessage(override val jsonData: JSONArray) : WampMessage()

    /**
     * ERROR [8, requestType, requestId, details, error, args, kwargs]: the request with id [seq]
     * failed; [error] is the error URI.
     */
    class ErrorMessage(
        val requestType: Int,
        val seq: Long,
        val error: String,
        override val jsonData: JSONArray
    ) : WampMessage()

    /**
     * Any other message. [wampId] is its type code (17 PUBLISHED, 33 SUBSCRIBED, 35 UNSUBSCRIBED,
     * 36 EVENT, 50 RESULT, or 16, 32, 34, 48 for the requests the client sends), [seq] the request
     * id it answers or carries. An EVENT answers no request, so its seq is 0, an id the client never
     * gives.
     */
    class BaseMessage(
        val wampId: Int,
        val seq: Long,
        override val jsonData: JSONArray
    ) : WampMessage()
}

fun WampMessage.isErrorMessage(): Boolean = this is WampMessage.ErrorMessage

fun WampMessage.asErrorMessage(): WampMessage.ErrorMessage = this as WampMessage.ErrorMessage

fun WampMessage.asBaseMessage(): WampMessage.BaseMessage = this as WampMessage.BaseMessage
