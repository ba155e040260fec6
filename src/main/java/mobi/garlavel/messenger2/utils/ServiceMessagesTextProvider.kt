/*
 * Builds the localized text for chat service messages (join, leave, kick and channel change),
 * chosen by a numeric message type. provideServiceMessageText dispatches on the type. Join text
 * compares the joining user with the current session's uid and with the inviter's nick. Change
 * text looks at the keys in the change list. Unknown types yield an empty string.
 */
package mobi.garlavel.messenger2.utils

import android.content.Context
import mobi.garlavel.R
import mobi.garlavel.messenger2.models.MessageType
import mobi.garlavel.messenger2.models.ServiceMessageChange
import mobi.garlavel.social.auth.AuthSessionManager

object ServiceMessagesTextProvider {

    private fun containsChangeWithKey(list: List<ServiceMessageChange>, key: String): Boolean {
        return list.any { it.key == key }
    }

    private fun getChannelChangedText(
            context: Context,
            changes: List<ServiceMessageChange>?
    ): String {
        // A null, empty or multi-entry change list gets the generic text. Only a single change
        // gets a specific message, checked in the order description, cover, title.
        return if (changes.isNullOrEmpty() || changes.size > 1) {
            context.getString(R.string.messenger_admin_message_channel_changed)
        } else {
            when {
                containsChangeWithKey(changes, "description") -> {
                    context.getString(R.string.messenger_admin_message_channel_desc_changed)
                }

                containsChangeWithKey(changes, "cover") -> {
                    context.getString(R.string.messenger_admin_message_channel_cover_was_changed)
                }

                containsChangeWithKey(changes, "title") -> {
                    context.getString(R.string.messenger_admin_message_channel_title_changed)
                }

                else -> context.getString(R.string.messenger_admin_message_channel_changed)
            }
        }
    }

    private fun getChatJoinText(
        context: Context,
        userId: String,
        userNick: String?,
        invitersNick: String?
    ): String {
        // The uid comes from the current session, so the same message reads differently depending
        // on who is viewing it.
        val youId = AuthSessionManager.getSession().uid

        // Equal user and inviter nicks select the joined variants, and different nicks select the
        // invite variants. The four branches cover every combination of the two checks, so the
        // else branch is not reached.
        return when {
            userId == youId && userNick == invitersNick -> {
                context.getString(R.string.messenger_open_chat_you_joined)
            }
            userId == youId && userNick != invitersNick -> {
                String.format(
                    context.getString(R.string.messenger_admin_message_invite_you),
                    invitersNick
                )
            }
            userId != youId && userNick == invitersNick -> {
                String.format(
                    context.getString(R.string.messenger_admin_message_invite),
                    userNick.orEmpty()
                )
            }
            userId != youId && userNick != invitersNick -> {
                String.format(
                    context.getString(R.string.messenger_admin_message_invite_somebody_android),
                    userNick, invitersNick
                )
            }
            else -> ""
        }
    }

    /**
     * Every parameter after context is optional, so callers pass only what the type uses; a
     * missing userId or nick is replaced by an empty string before use.
     */
    fun provideServiceMessageText(
            @MessageType messageType: Int,
            context: Context,
            userNick: String? = null,
            invitersNick: String? = null,
            userId: String? = null,
            changes: List<ServiceMessageChange>? = null
    ): String {
        return when (messageType) {
            3 -> {
                getChatJoinText(context, userId.orEmpty(), userNick, invitersNick)
            }

            4 -> {
                String.format(
                        context.getString(R.string.messenger_admin_message_leave),
                        userNick.orEmpty()
                )
            }

            6 -> {
                String.format(
                        context.getString(R.string.messenger_admin_message_kicked),
                        userNick.orEmpty()
                )
            }

            5 -> {
                getChannelChangedText(context, changes)
            }

            else -> ""
        }
    }
}
