/*
 * Exposes the chat backend's operations as RxJava Observables. Each public method builds a WAMP
 * call, publish, subscribe or unsubscribe message with the client message factory. It then sends
 * it through sendAndCheckErrors or sendSafe. Both helpers wait until connect reports status 2,
 * send the message, keep only the first reply and raise error replies as WampException.
 * sendAndCheckErrors delivers failures as onError, while sendSafe wraps both the result and any
 * failure in SafeResponse. subscribeToTopic records each server subscription id in the
 * subscriptions map and then filters the socket's message stream for events with that id, and
 * unsubscribeFromChatUpdates later reads that map.
 */
package mobi.garlavel.messenger2.backend

import androidx.collection.ArrayMap
import co.`milavia`.bricks.rx.exSubscribe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import mobi.garlavel.messenger2.converters.ChatSocketMessagesConverter
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatListResponse
import mobi.garlavel.messenger2.models.ChatMembersResponse
import mobi.garlavel.messenger2.models.ChatMessageResponse
import mobi.garlavel.messenger2.models.ChatMessagesResponse
import mobi.garlavel.messenger2.models.ChatOperatorsResponse
import mobi.garlavel.messenger2.models.ChatUpdatedEvent
import mobi.garlavel.messenger2.models.ChatUsersResponse
import mobi.garlavel.messenger2.models.ChatsListUpdatesEvent
import mobi.garlavel.messenger2.models.MessageType
import mobi.garlavel.messenger2.models.SharingResponse
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.socket.ChatSocketClient
import mobi.garlavel.messenger2.socket.WampException
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.messenger2.wamp.WampClientMessageFactory
import mobi.garlavel.messenger2.wamp.WampMessage
import mobi.garlavel.messenger2.wamp.WampMessage.BaseMessage
import mobi.garlavel.messenger2.wamp.WampServerMessageFactory
import mobi.garlavel.messenger2.wamp.asBaseMessage
import mobi.garlavel.messenger2.wamp.asErrorMessage
import mobi.garlavel.messenger2.wamp.isErrorMessage
import org.json.JSONArray
import java.util.Collections
import javax.inject.Inject

/**
 * Subscription ids are kept per instance, so unsubscribeFromChatUpdates only finds topics that
 * were subscribed through this same instance.
 */
class ChatBackendFacade @Inject constructor(
    private val chatClient: ChatSocketClient,
    private val wampClientMessageFactory: WampClientMessageFactory,
    wampServerMessageFactory: WampServerMessageFactory,
    private val chatConnectionManager: ChatConnectionManager,
    private val converter: ChatSocketMessagesConverter
) {
    /**
     * Maps full topic names such as "co.milavia.chat.chat.<name>" to the subscription id returned by
     * the server.
     */
    private val subscriptions = ArrayMap<String, Long>()

    /**
     * singleRequest is passed down to chatConnectionManager.connect; a failed call comes back as a
     * SafeResponse holding the exception rather than as onError.
     */
    fun acceptInvite(chatName: String, singleRequest: Boolean = false): Observable<SafeResponse<BaseMessage>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.invite.accept", arguments = listOf(chatName)), singleRequest)
            .map { toBaseSafeResponse(it) }

    /**
     * Failures, including a server error reply, reach subscribers as onError; on success only the
     * converted response's available flag is emitted.
     */
    fun checkIfChatNameValid(chatName: String): Observable<Boolean> =
        sendAndCheckErrors(wampClientMessageFactory.getCallMessage("co.milavia.chat.check_chat_name", arguments = listOf(chatName)))
            .map { converter.getChatLinkAvailableResponse(it.asBaseMessage().jsonData).available }

    /**
     * Arguments are positional, so their order is part of the contract: type, name, title, cover,
     * description, userIds. A null description is sent as null, and the cover defaults to an empty
     * string.
     */
    fun createChat(
        chatType: ChatType,
        chatName: String,
        chatTitle: String,
        chatDescription: String?,
        chatCoverUrl: String = "",
        userIds: List<String> = emptyList()
    ): Observable<SafeResponse<Chat>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.new_chat",
            arguments = listOf(chatType.type, chatName, chatTitle, chatCoverUrl, chatDescription, userIds)))
            .map { convertResult(it, converter::getChatResultResponse) }

    /**
     * Emits only the messageId of the newly created message; any error reply becomes onError.
     */
    fun createEmptyFileMessage(chatName: String): Observable<String> =
        sendAndCheckErrors(wampClientMessageFactory.getCallMessage("co.milavia.chat.message.create_empty", arguments = listOf(chatName)))
            .map { converter.getCreateEmptyFileMessageResponse(it.asBaseMessage().jsonData).messageId }

    fun deleteChat(chatName: String): Observable<SafeResponse<BaseMessage>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.delete_chat", arguments = listOf(chatName)))
            .map { toBaseSafeResponse(it) }

    /**
     * The caller's optionalParams map is modified in place, so a "cover" entry added here remains
     * visible to the caller after the call.
     */
    fun editChat(chatName: String, optionalParams: MutableMap<String, String>, cover: String?, unsetCover: Boolean): Observable<SafeResponse<BaseMessage>> {
        // The third argument lists fields to clear. For example, unsetCover = true gives ["cover"]
        // and false gives an empty list. Nothing stops a caller from both setting a cover and
        // clearing it.
        val unset = if (unsetCover) listOf("cover") else emptyList()
        // A null or empty cover leaves optionalParams untouched. For example, cover = "x" with
        // unsetCover = false sends [chatName, {…, cover: x}, []].
        if (!cover.isNullOrEmpty()) {
            optionalParams["cover"] = cover
        }

        return sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.edit_chat", arguments = listOf(chatName, optionalParams, unset)))
            .map { toBaseSafeResponse(it) }
    }

    fun freezeChat(chatName: String): Observable<SafeResponse<BaseMessage>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.freeze_chat", arguments = listOf(chatName)))
            .map { toBaseSafeResponse(it) }

    /**
     * On success the reply's JSON is parsed into a Chat by getChatResultResponse.
     */
    fun getChat(chatName: String, singleRequest: Boolean = false): Observable<SafeResponse<Chat>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.get_chat", arguments = listOf(chatName)), singleRequest)
            .map { convertResult(it, converter::getChatResultResponse) }


    /**
     * Without an explicit limit, the request asks for up to 500 chats.
     */
    fun getChatList(limit: Int = 500, singleRequest: Boolean = false): Observable<ChatListResponse> =
        sendAndCheckErrors(wampClientMessageFactory.getCallMessage("co.milavia.chat.list_chats", arguments = listOf(limit)), singleRequest)
            .map {
                // An error reply is rethrown as WampException, so it reaches subscribers as
                // onError.
                if (it.isErrorMessage()) {
                    throw WampException(it.asErrorMessage())
                } else {
                    converter.chatListResponse(it.asBaseMessage().jsonData)
                }
            }

    /**
     * Keyword arguments only, with an empty positional map. A null chatName is still sent, as a
     * null "chat_name" value.
     */
    fun getContacts(chatName: String?, limit: Int): Observable<ChatUsersResponse> =
        sendAndCheckErrors(wampClientMessageFactory.getCallMessage("co.milavia.chat.list_contacts", emptyMap(),
            argumentsKw = mapOf("chat_name" to chatName, "limit" to limit)))
            .map { converter.getChatUsersResponse(it.asBaseMessage().jsonData) }

    /**
     * Sends the call with no arguments; the invites are parsed with the same chatListResponse
     * converter used by getChatList.
     */
    fun getInvitesList(singleRequest: Boolean = false): Observable<SafeResponse<ChatListResponse>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.invite.list"), singleRequest)
            .map { convertResult(it, converter::chatListResponse) }

    /**
     * Only the other user goes into userIds; the chat name is derived from both ids by ChatUtils.
     * Title, cover and description positions are sent as null.
     */
    fun getOrCreatePrivateChat(currentUserId: String, otherUserId: String, singleRequest: Boolean = false): Observable<SafeResponse<Chat>> {
        val userIds = Collections.singletonList(otherUserId)
        val chatName: String? = ChatUtils.generateDirectChatId(currentUserId, otherUserId)

        return sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.get_or_create_chat",
            arguments = listOf(ChatType.DIRECT.type, chatName, null, null, null, userIds)), singleRequest)
            .map { convertResult(it, converter::getChatResultResponse) }
    }

    /**
     * Like the other state-changing calls, the reply is only cast to BaseMessage and not parsed
     * further.
     */
    fun hideChat(chatName: String): Observable<SafeResponse<BaseMessage>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.hide_chat", arguments = listOf(chatName)))
            .map { toBaseSafeResponse(it) }

    fun joinOpenChat(chatName: String, singleRequest: Boolean = false): Observable<SafeResponse<BaseMessage>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.join_chat", arguments = listOf(chatName)), singleRequest)
            .map { toBaseSafeResponse(it) }

    fun kickUserFromGroup(chatName: String, userId: String, singleRequest: Boolean = false): Observable<SafeResponse<BaseMessage>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.kick_member", arguments = listOf(chatName, userId)), singleRequest)
            .map { toBaseSafeResponse(it) }

    /**
     * When newAdmin is omitted, the second positional argument is sent as null.
     */
    fun leaveChat(chatName: String, newAdmin: String? = null): Observable<SafeResponse<BaseMessage>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.leave_chat", arguments = listOf(chatName, newAdmin)))
            .map { toBaseSafeResponse(it) }

    /**
     * A null nextAnchor is sent as a null "next" value. This shares the list_members call with
     * searchChatMembers, which also sends a query.
     */
    fun loadChatMembers(chatName: String, nextAnchor: String?, limit: Int): Observable<SafeResponse<ChatMembersResponse>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.list_members", emptyMap(),
            argumentsKw = mapOf("chat_name" to chatName, "limit" to limit, "next" to nextAnchor)))
            .map { convertResult(it, converter::getChatMembersResponse) }

    /**
     * The caller's loadDirection string becomes the key for the timestamp. For example,
     * loadDirection "d" with timestamp 1000 sends {chat_name, limit, d: 1000}. Because later mapOf
     * pairs overwrite earlier ones, a loadDirection equal to "limit" or "chat_name" would replace
     * that entry.
     */
    fun loadChatMessages(chatName: String, timestamp: Long, loadDirection: String, limit: Int, singleRequest: Boolean = false): Observable<ChatMessagesResponse> =
        sendAndCheckErrors(wampClientMessageFactory.getCallMessage("co.milavia.chat.list_messages", emptyMap(),
            argumentsKw = mapOf("chat_name" to chatName, "limit" to limit, loadDirection to timestamp)), singleRequest)
            .map { converter.getChatMessagesResponse(it.asBaseMessage().jsonData) }

    /**
     * nextAnchor and query may be null; both are still sent as keys with null values.
     */
    fun loadChatOperators(chatName: String, nextAnchor: String?, limit: Int, query: String? = null): Observable<SafeResponse<ChatOperatorsResponse>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.list_operators", emptyMap(),
            argumentsKw = mapOf("chat_name" to chatName, "limit" to limit, "next" to nextAnchor, "query" to query)))
            .map { convertResult(it, converter::getChatOperatorsResponse) }

    /**
     * Only keyword arguments are given; the positional arguments are left to the factory's
     * default.
     */
    fun loadMessageInfo(messageId: String): Observable<SafeResponse<ChatMessageResponse>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.get_message", argumentsKw = mapOf("message_id" to messageId)))
            .map { convertResult(it, converter::getChatMessageResponse) }

    /**
     * muteUntil is forwarded as given; the raw reply is emitted, and error replies become onError.
     */
    fun muteChat(chatName: String, muteUntil: Long): Observable<BaseMessage> =
        sendAndCheckErrors(wampClientMessageFactory.getCallMessage("co.milavia.chat.mute_chat", arguments = listOf(chatName, muteUntil)))
            .map { it.asBaseMessage() }

    fun registerOperators(chatName: String, userIds: List<String>): Observable<SafeResponse<BaseMessage>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.register_operators", arguments = listOf(chatName, userIds)))
            .map { toBaseSafeResponse(it) }

    fun rejectInvite(chatName: String, singleRequest: Boolean = false): Observable<SafeResponse<BaseMessage>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.invite.decline", arguments = listOf(chatName)), singleRequest)
            .map { toBaseSafeResponse(it) }

    /**
     * Mirrors registerOperators but calls unregister_operators and also accepts singleRequest.
     */
    fun removeFromOperators(chatName: String, userIds: List<String>, singleRequest: Boolean = false): Observable<SafeResponse<BaseMessage>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.unregister_operators", arguments = listOf(chatName, userIds)), singleRequest)
            .map { toBaseSafeResponse(it) }

    /**
     * Same call and converter as loadChatMembers, with an added "query" keyword that may be null.
     */
    fun searchChatMembers(chatName: String, nextAnchor: String?, limit: Int, query: String?): Observable<SafeResponse<ChatMembersResponse>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.list_members", emptyMap(),
            argumentsKw = mapOf("chat_name" to chatName, "limit" to limit, "next" to nextAnchor, "query" to query)))
            .map { convertResult(it, converter::getChatMembersResponse) }

    /**
     * Uses search_contacts with a required query; otherwise it builds and parses the request like
     * getContacts.
     */
    fun searchContacts(chatName: String?, limit: Int, query: String): Observable<ChatUsersResponse> =
        sendAndCheckErrors(wampClientMessageFactory.getCallMessage("co.milavia.chat.search_contacts", emptyMap(),
            argumentsKw = mapOf("chat_name" to chatName, "limit" to limit, "query" to query)))
            .map { converter.getChatUsersResponse(it.asBaseMessage().jsonData) }

    fun sendInvites(chatName: String, userIds: List<String>): Observable<SafeResponse<BaseMessage>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.invite.invite", arguments = listOf(chatName, userIds)))
            .map { toBaseSafeResponse(it) }

    /**
     * Publishes to the chat's topic rather than making a call. acknowledge = true asks the server
     * to reply, which sendSafe needs as its single reply. exclude_me = false lets the sender's own
     * chat subscription receive the event too.
     */
    fun sendMessageToChat(
        chatName: String, @MessageType messageType: Int,
        message: String,
        payload: Map<String, Any>
    ): Observable<SafeResponse<WampMessage>> {
        // This is the same topic name that subscribeToChatUpdates and unsubscribeFromChatUpdates
        // build.
        val chatTopicName = "co.milavia.chat.chat.$chatName"
        // The positional payload always starts with the fixed value 200, followed by the message
        // type, the text and the payload map.
        val messageToSend = wampClientMessageFactory.getPublishMessage(
            chatTopicName,
            mapOf("acknowledge" to true, "exclude_me" to false),
            listOf(200, messageType, message, payload)
        )
        // Unlike the other sendSafe callers, the reply is returned as a plain WampMessage without
        // being cast to BaseMessage.
        return sendSafe(messageToSend)
    }

    /**
     * The second positional argument is always an empty map; chats and users default to empty
     * lists.
     */
    fun shareMessage(text: String, chats: List<String> = emptyList(), users: List<String> = emptyList(), singleRequest: Boolean = false): Observable<SafeResponse<SharingResponse>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.share_message",
            arguments = listOf(text, emptyMap<String, Any>(), chats, users)), singleRequest)
            .map { convertResult(it, converter::messageSharingResponse) }

    /**
     * Each event on the chat topic is parsed into a ChatUpdatedEvent. Disposing the stream sends
     * no unsubscribe message; that only happens through unsubscribeFromChatUpdates.
     */
    fun subscribeToChatUpdates(chatName: String): Observable<ChatUpdatedEvent> = subscribeToTopic("co.milavia.chat.chat.$chatName")
        .map { converter.getChatUpdatedEvent(it.asBaseMessage().jsonData) }

    /**
     * Updates for the user's chat list arrive on a per-user topic and are parsed with
     * chatsResponseFromUpdateTopic.
     */
    fun subscribeToChatsListUpdates(userId: String): Observable<ChatsListUpdatesEvent> = subscribeToTopic("co.milavia.chat.user.$userId.chats")
        .map { converter.chatsResponseFromUpdateTopic(it.asBaseMessage().jsonData) }

    /**
     * Uses the same converter as the chat-list updates but emits only its chatList.
     */
    fun subscribeToInvitesListUpdates(userId: String): Observable<List<Chat>> = subscribeToTopic("co.milavia.chat.user.$userId.invites")
        .map { converter.chatsResponseFromUpdateTopic(it.asBaseMessage().jsonData).chatList }

    fun unfreezeChat(chatName: String): Observable<SafeResponse<BaseMessage>> =
        sendSafe(wampClientMessageFactory.getCallMessage("co.milavia.chat.unfreeze_chat", arguments = listOf(chatName)))
            .map { toBaseSafeResponse(it) }

    fun unmuteChat(chatName: String): Observable<BaseMessage> =
        sendAndCheckErrors(wampClientMessageFactory.getCallMessage("co.milavia.chat.unmute_chat", arguments = listOf(chatName)))
            .map { it.asBaseMessage() }

    /**
     * Does nothing if this instance never recorded a subscription for the chat.
     */
    fun unsubscribeFromChatUpdates(chatName: String) {
        val topicName = "co.milavia.chat.chat.$chatName"
        if (!subscriptions.containsKey(topicName)) return

        // The containsKey check above guarantees an entry exists, and the map's values are
        // non-null Long.
        val subscriptionId = subscriptions[topicName]!!
        // errors of the unsubscribe request are ignored
        sendAndCheckErrors(wampClientMessageFactory.getUnsubscribeMessage(subscriptionId.toLong()), true)
            .exSubscribe(onError = Consumer<Throwable> { })
        // The entry is removed right after the request is sent, without waiting for the reply, so
        // a failed unsubscribe still forgets the id.
        subscriptions.remove(topicName)
    }

    /**
     * switchMap restarts the send whenever connect emits status 2 again before a reply arrives.
     * take(1) completes after the first reply and also stops listening to connect. Throwing inside
     * doOnNext turns an error reply into onError.
     */
    private fun sendAndCheckErrors(
        message: BaseMessage,
        singleRequest: Boolean = false
    ): Observable<WampMessage> = connect(singleRequest)
        .switchMap { chatClient.sendMessage(message) }
        .take(1)
        .doOnNext { if (it.isErrorMessage()) throw WampException(it.asErrorMessage()) }

    /**
     * onErrorResumeNext catches every upstream failure, such as connection errors, WampException
     * or send errors. It emits one SafeResponse(error) and then completes, so callers never see
     * onError from this chain itself.
     */
    private fun sendSafe(
        message: BaseMessage,
        singleRequest: Boolean = false
    ): Observable<SafeResponse<WampMessage>> = connect(singleRequest)
        .switchMap { chatClient.sendMessage(message) }
        .take(1)
        .doOnNext { if (it.isErrorMessage()) throw WampException(it.asErrorMessage()) }
        .map { SafeResponse(it) }
        .onErrorResumeNext(Function<Throwable, ObservableSource<SafeResponse<WampMessage>>> { error ->
            Observable.just(SafeResponse(error))
        })

    /**
     * Statuses other than 2 are dropped, so nothing is sent until the connection manager reports
     * that status.
     */
    private fun connect(singleRequest: Boolean): Observable<Int> {
        // status 2 means the socket is connected
        return chatConnectionManager.connect(singleRequest)
            .filter { it == 2 }
    }

    /**
     * The subscribe reply yields the subscription id. switchMap then follows chatClient.messages
     * and keeps only events carrying that id. Because take(1) limits the reply to one, this switch
     * happens once, and events published before the reply arrives are not delivered.
     */
    private fun subscribeToTopic(topic: String): Observable<WampMessage> = sendAndCheckErrors(wampClientMessageFactory.getSubscribeMessage(topic))
        .map { recordSubscriptionId(topic, it) }
        .switchMap { subscriptionId ->
            chatClient.messages
                .filter { message -> isSubscriptionEvent(message, subscriptionId) }
        }

    // 36 is the WAMP EVENT message id
    private fun isSubscriptionEvent(message: WampMessage, subscriptionId: Long) =
        message is BaseMessage && message.asBaseMessage().wampId == 36 &&
                converter.getSubscriptionIdFromEvent(message.asBaseMessage().jsonData) == subscriptionId

    /**
     * A success is cast to BaseMessage; a failure keeps its exception, so the result type changes
     * while the outcome stays the same.
     */
    private fun toBaseSafeResponse(response: SafeResponse<WampMessage>): SafeResponse<BaseMessage> {
        return if (response.isSuccessful()) SafeResponse(response.requireData.asBaseMessage())
        else SafeResponse(response.requireException)
    }

    /**
     * The converter runs after sendSafe has already caught errors, so an exception thrown while
     * parsing reaches the caller as onError, not as a failed SafeResponse.
     */
    private fun <T : Any> convertResult(response: SafeResponse<WampMessage>, function: (json: JSONArray) -> T): SafeResponse<T> {
        // On success the reply's jsonData goes to function. For example,
        // converter::getChatResultResponse turns it into SafeResponse<Chat>.
        return if (response.isSuccessful()) SafeResponse(function(response.requireData.asBaseMessage().jsonData))
        else SafeResponse(response.requireException)
    }

    /**
     * The server-assigned id is read from the subscribe reply and stored under the full topic
     * name.
     */
    private fun recordSubscriptionId(topic: String, message: WampMessage): Long {
        val subscriptionId = converter.getSubscriptionId(message.asBaseMessage().jsonData)
        // Subscribing to the same topic twice overwrites the earlier id, so
        // unsubscribeFromChatUpdates only sends the most recent one.
        subscriptions[topic] = subscriptionId
        return subscriptionId
    }

    companion object
}
