/*
 * Builds the list items a chat screen shows from ChatMessage models. convertToAdapterMessage maps
 * one message to one item by testing service, ownership, link, file and text checks in a fixed
 * order, asking ChatMessagesSplitter whether the text holds garlaVel links and for the content id.
 * convertToAdapterMessagesList runs that per message, and when link processing is on it hands
 * link-bearing messages to splitToAdapterMessages. That method cuts the text into parts through
 * the splitter and converts each part on the same message object. The splitter is the only
 * property held, and all three methods use it.
 */
package mobi.garlavel.messenger2.ui

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger2.cache.entities.toEntity
import mobi.garlavel.messenger2.models.ChatMessage
import mobi.garlavel.messenger2.models.isFileMessage
import mobi.garlavel.messenger2.models.isOwn
import mobi.garlavel.messenger2.models.isServiceMessage
import mobi.garlavel.messenger2.models.isTextMessage
import mobi.garlavel.messenger2.ui.chatscreen.ChatMessagesSplitter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherFileMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherGarlaVelLinkMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherTextMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnFileMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnGarlaVelLinkMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnTextMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatServiceMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.UIInfo
import mobi.garlavel.util.deeplink.DeepLinkHTTPSSchemeParser

/**
 * Turns ChatMessage models into chat list items, choosing the item type by sender, service flag,
 * garlaVel links and file payload.
 */
@FragmentScope
class ChatMessageToAdapterConverter @Inject constructor(
    schemeParser: DeepLinkHTTPSSchemeParser,
    chatMessagesSplitter: ChatMessagesSplitter
) {
    /**
     * Kept as a property so every method uses the same injected splitter.
     */
    private val messagesSplitter = chatMessagesSplitter

    // Splits the message text into parts and converts each part; the message's text is overwritten with every part.
    private fun splitToAdapterMessages(message: ChatMessage): List<BaseChatAdapterMessage> {
        val resultList = arrayListOf<BaseChatAdapterMessage>()
        // Null text is split as "". Each part is written into message.text before converting, so
        // convertToAdapterMessage sees only that part; all resulting items share one id, author
        // and timestamp, and the message keeps the last part once the loop ends.
        messagesSplitter.processMessage(message.text ?: "").forEach {
            message.text = it
            // Called with the default ignoreGarlaVelLinks = false, so each part is tested again: a
            // part holding a link becomes a link item, and the rest follow the file, text or
            // fallback branches.
            resultList.add(convertToAdapterMessage(message))
        }
        // Output runs opposite to the splitter's order: parts A, B, C yield items for C, B, A.
        return resultList.reversed()
    }

    /**
     * Branch order matters: service messages win first, then a text with an garlaVel link beats the
     * file and text checks. ignoreGarlaVelLinks = true skips link detection, so such text becomes a
     * plain text item. Null text is handled as "".
     */
    fun convertToAdapterMessage(msg: ChatMessage, ignoreGarlaVelLinks: Boolean = false): BaseChatAdapterMessage {
        // Computed once before the branches, even for service messages, which do not use it.
        val hasGarlaVelLinks = if (ignoreGarlaVelLinks) false else messagesSplitter.hasGarlaVelLinks(msg.text ?: "")
        return when {
            // Checked first, so a service message never becomes a link, file or text item.
            isServiceMessage(msg) -> ChatServiceMessage(
                id = msg.id,
                status = msg.status,
                timestamp = msg.timestamp,
                userEntity = msg.author.toEntity(),
                uiInfo = UIInfo(),
                inviter = msg.inviter?.toEntity(),
                type = msg.type,
                changes = msg.serviceMessageChanges
            )

            // The content id comes from the whole current text, which after splitting is a single
            // part.
            isOwn(msg) && hasGarlaVelLinks -> ChatOwnGarlaVelLinkMessage(
                id = msg.id,
                status = msg.status,
                timestamp = msg.timestamp,
                userEntity = msg.author.toEntity(),
                uiInfo = UIInfo(),
                contentId = messagesSplitter.getContentId(msg.text ?: "")
            )

            // realFileMessageId repeats msg.id. A null payload leaves localUri, localWidth and
            // localHeight null, and null mediaFiles becomes an empty list.
            isOwn(msg) && isFileMessage(msg) -> ChatOwnFileMessage(
                id = msg.id,
                status = msg.status,
                timestamp = msg.timestamp,
                userEntity = msg.author.toEntity(),
                uiInfo = UIInfo(),
                realFileMessageId = msg.id,
                localUri = msg.payload?.localUri,
                localWidth = msg.payload?.localWidth,
                localHeight = msg.payload?.localHeight,
                files = msg.mediaFiles ?: emptyList()
            )

            // Reached only when an own message has no detected link and is not a file message.
            isOwn(msg) && isTextMessage(msg) -> ChatOwnTextMessage(
                id = msg.id,
                status = msg.status,
                timestamp = msg.timestamp,
                userEntity = msg.author.toEntity(),
                uiInfo = UIInfo(),
                text = msg.text ?: ""
            )

            // Messages from others get the same link handling as own ones, through the same
            // content id lookup.
            !isOwn(msg) && hasGarlaVelLinks -> ChatOtherGarlaVelLinkMessage(
                id = msg.id,
                status = msg.status,
                timestamp = msg.timestamp,
                userEntity = msg.author.toEntity(),
                uiInfo = UIInfo(),
                contentId = messagesSplitter.getContentId(msg.text ?: "")
            )

            // Unlike the own file item, only the files are passed, with no local uri or size.
            !isOwn(msg) && isFileMessage(msg) -> ChatOtherFileMessage(
                id = msg.id,
                status = msg.status,
                timestamp = msg.timestamp,
                userEntity = msg.author.toEntity(),
                uiInfo = UIInfo(),
                files = msg.mediaFiles ?: emptyList()
            )

            else -> ChatOtherTextMessage(
                id = msg.id,
                status = msg.status,
                timestamp = msg.timestamp,
                userEntity = msg.author.toEntity(),
                uiInfo = UIInfo(),
                text = msg.text ?: ""
            )
        }
    }

    /**
     * With processGarlaVelLinkMessage false, link detection still runs, but each message becomes
     * exactly one item. With true, a message containing links may become several items.
     */
    fun convertToAdapterMessagesList(inputList: List<ChatMessage>, processGarlaVelLinkMessage: Boolean): List<BaseChatAdapterMessage> {
        // Yields a list with the same length and order as inputList.
        return if (!processGarlaVelLinkMessage) {
            inputList.map { convertToAdapterMessage(it, ignoreGarlaVelLinks = false) }
        } else {
            val resultList = arrayListOf<BaseChatAdapterMessage>()
            // Input order is kept across messages; only the parts inside one split message come
            // out reversed.
            inputList.forEach {
                // Only texts with links go to the splitter; every other message stays one item,
                // with link detection still on.
                if (if (processGarlaVelLinkMessage) messagesSplitter.hasGarlaVelLinks(it.text ?: "") else false) {
                    resultList.addAll(splitToAdapterMessages(it))
                } else {
                    resultList.add(convertToAdapterMessage(it))
                }
            }
            resultList
        }
    }

}
