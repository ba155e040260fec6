/*
 * Turns raw WAMP frames from the chat socket into model objects. Most public methods take the
 * keyword-argument object out of the frame: index 4 of a RESULT frame, or index 5 of an EVENT
 * frame. They parse that object into a JSONObject, write it back to a string and let Gson bind it
 * to a response class. The two subscription-id readers skip the payload and read one number from a
 * fixed position. No state is kept between calls.
 */
package mobi.garlavel.messenger2.converters

import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatLinkAvailableResponse
import mobi.garlavel.messenger2.models.ChatListResponse
import mobi.garlavel.messenger2.models.ChatMembersResponse
import mobi.garlavel.messenger2.models.ChatMessageResponse
import mobi.garlavel.messenger2.models.ChatMessagesResponse
import mobi.garlavel.messenger2.models.ChatOperatorsResponse
import mobi.garlavel.messenger2.models.ChatResponse
import mobi.garlavel.messenger2.models.ChatUpdatedEvent
import mobi.garlavel.messenger2.models.ChatUsersResponse
import mobi.garlavel.messenger2.models.ChatsListUpdatesEvent
import mobi.garlavel.messenger2.models.CreateEmptyFileMessageResponse
import mobi.garlavel.messenger2.models.SharingResponse
import org.json.JSONArray
import org.json.JSONObject

class ChatSocketMessagesConverter @Inject constructor(private val gson: Gson) {

    private fun toChatListResponse(jsonChatsResponse: JSONObject): ChatListResponse =
        gson.fromJson(jsonChatsResponse.toString(), ChatListResponse::class.java)

    private fun toChatsListUpdatesEvent(jsonChatsResponse: JSONObject): ChatsListUpdatesEvent =
        gson.fromJson(jsonChatsResponse.toString(), ChatsListUpdatesEvent::class.java)

    /**
     * The chat arrives wrapped in a ChatResponse, and only its chat field is returned.
     */
    private fun toChat(jsonChatResponse: JSONObject): Chat =
        gson.fromJson(jsonChatResponse.toString(), ChatResponse::class.java).chat

    /**
     * Throws JSONException when the string is not a JSON object, for example when the argument is
     * an array.
     */
    private fun parseJson(string: String) = JSONObject(string)

    // Event payload sits at index 5 of a WAMP event message
    private fun getEventArguments(wampResponse: JSONArray) = parseJson(wampResponse.getString(5))

    // Result payload sits at index 4 of a WAMP result message
    private fun getResultArguments(wampResponse: JSONArray) = parseJson(wampResponse.getString(4))

    /**
     * Needs a RESULT frame; getString throws JSONException if the frame has fewer than five
     * elements.
     */
    fun chatListResponse(resp: JSONArray): ChatListResponse {
        return toChatListResponse(getResultArguments(resp))
    }

    /**
     * Unlike chatListResponse, this reads an EVENT frame, whose keyword arguments sit one position
     * later.
     */
    fun chatsResponseFromUpdateTopic(resp: JSONArray): ChatsListUpdatesEvent {
        return toChatsListUpdatesEvent(getEventArguments(resp))
    }

    fun getChatLinkAvailableResponse(resp: JSONArray): ChatLinkAvailableResponse {
        return gson.fromJson(getResultArguments(resp).toString(), ChatLinkAvailableResponse::class.java)
    }

    fun getChatMembersResponse(resp: JSONArray): ChatMembersResponse {
        return gson.fromJson(getResultArguments(resp).toString(), ChatMembersResponse::class.java)
    }

    fun getChatMessageResponse(resp: JSONArray): ChatMessageResponse {
        return gson.fromJson(getResultArguments(resp).toString(), ChatMessageResponse::class.java)
    }

    fun getChatMessagesResponse(resp: JSONArray): ChatMessagesResponse {
        return gson.fromJson(getResultArguments(resp).toString(), ChatMessagesResponse::class.java)
    }

    fun getChatOperatorsResponse(resp: JSONArray): ChatOperatorsResponse {
        return gson.fromJson(getResultArguments(resp).toString(), ChatOperatorsResponse::class.java)
    }

    /**
     * Returns only the chat inside the result, not the wrapping response.
     */
    fun getChatResultResponse(arguments: JSONArray): Chat {
        return toChat(getResultArguments(arguments))
    }

    /**
     * Takes an EVENT frame, so a RESULT frame would be read at the wrong index.
     */
    fun getChatUpdatedEvent(resp: JSONArray): ChatUpdatedEvent {
        return gson.fromJson(getEventArguments(resp).toString(), ChatUpdatedEvent::class.java)
    }

    fun getChatUsersResponse(resp: JSONArray): ChatUsersResponse {
        return gson.fromJson(getResultArguments(resp).toString(), ChatUsersResponse::class.java)
    }

    fun getCreateEmptyFileMessageResponse(resp: JSONArray): CreateEmptyFileMessageResponse {
        return gson.fromJson(getResultArguments(resp).toString(), CreateEmptyFileMessageResponse::class.java)
    }

    /**
     * In a SUBSCRIBED frame [33, request id, subscription id], index 2 holds the id that later
     * EVENT frames carry at index 1.
     */
    fun getSubscriptionId(subscribedResp: JSONArray): Long {
        return subscribedResp.getLong(2)
    }

    /**
     * Gives the same value getSubscriptionId returned for that subscription, so events can be
     * matched to it; throws JSONException if the element is missing or not a number.
     */
    fun getSubscriptionIdFromEvent(event: JSONArray): Long {
        return event.getLong(1)
    }

    /**
     * Follows the same RESULT-frame path as the other response getters.
     */
    fun messageSharingResponse(resp: JSONArray): SharingResponse {
        return gson.fromJson(getResultArguments(resp).toString(), SharingResponse::class.java)
    }
}
