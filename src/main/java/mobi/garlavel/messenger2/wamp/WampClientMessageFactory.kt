/*
 * Builds WAMP frames as JSON arrays whose first element is the message type code. The hello frame
 * comes back as a plain string. Call, publish, subscribe and unsubscribe frames are wrapped in
 * WampMessage.BaseMessage with their type code and a request id taken from one shared counter. The
 * hello realm is picked from the configuration by the current region code.
 */
package mobi.garlavel.messenger2.wamp

import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.international.manager.RegionManager
import org.json.JSONArray
import org.json.JSONObject

class WampClientMessageFactory @Inject constructor(
    private val regionManager: RegionManager
) {

    companion object {
        /**
         * Sits in the companion object, so every factory instance draws from one sequence.
         * getAndIncrement hands out 1, then 2, then 3, and atomicity gives concurrent callers
         * distinct ids.
         */
        private val messageIdCounter = AtomicLong(1)
    }

    /**
     * Uses no request id, so the counter is untouched. The region code is null when no current
     * region is set and is passed to the realm function as it is.
     */
    fun getHelloMessage(): String {
        val jsonDetails = HashMap<String, Any>()
        val jsonAuth = HashMap<String, Any>()
        jsonAuth["publisher"] = JSONObject()
        jsonAuth["subscriber"] = JSONObject()
        jsonAuth["caller"] = JSONObject()
        jsonDetails["authmethods"] = listOf("ticket")
        // Empty objects announce the publisher, subscriber and caller roles with no feature
        // details.
        jsonDetails["roles"] = jsonAuth

        // HELLO message: [1, realm, details]
        return JSONArray(
            listOf<Any?>(
                1,
                ConfigProvider.currentConfig.newChatsRealm
                    .invoke(regionManager.currentRegion?.regionCode),
                jsonDetails
            )
        ).toString()
    }

    fun getCallMessage(
        rpc: String,
        options: Map<String, Any> = emptyMap(),
        arguments: List<Any?> = emptyList(),
        argumentsKw: Map<String, Any?> = emptyMap()
    ): WampMessage.BaseMessage {
        // Layout is [48, id, options, procedure, args, kwargs], and empty defaults still fill
        // their slots.
        val messageId = messageIdCounter.getAndIncrement()
        return WampMessage.BaseMessage(
            48,
            messageId,
            JSONArray(
                listOfNotNull(
                    48,
                    messageId,
                    options,
                    rpc,
                    arguments,
                    argumentsKw
                )
            )
        )
    }

    fun getPublishMessage(
        topic: String,
        options: Map<String, Any> = emptyMap(),
        arguments: List<Any?> = emptyList(),
        argumentsKw: Map<String, Any?> = emptyMap()
    ): WampMessage.BaseMessage {
        // Same layout as a call, with type 16 and the topic in place of the procedure.
        val messageId = messageIdCounter.getAndIncrement()
        return WampMessage.BaseMessage(
            16,
            messageId,
            JSONArray(
                listOfNotNull(
                    16,
                    messageId,
                    options,
                    topic,
                    arguments,
                    argumentsKw
                )
            )
        )
    }

    fun getSubscribeMessage(
        topic: String,
        options: Map<String, Any> = emptyMap()
    ): WampMessage.BaseMessage {
        // Layout is [32, id, options, topic], with no payload slots.
        val messageId = messageIdCounter.getAndIncrement()
        return WampMessage.BaseMessage(
            32,
            messageId,
            JSONArray(
                listOfNotNull(
                    32,
                    messageId,
                    options,
                    topic
                )
            )
        )
    }

    /**
     * Takes the subscription id the router assigned, not the request id of the subscribe frame.
     */
    fun getUnsubscribeMessage(
        subscriptionId: Long
    ): WampMessage.BaseMessage {
        val messageId = messageIdCounter.getAndIncrement()
        return WampMessage.BaseMessage(
            34,
            messageId,
            JSONArray(
                listOfNotNull(
                    34,
                    messageId,
                    subscriptionId
                )
            )
        )
    }
}
