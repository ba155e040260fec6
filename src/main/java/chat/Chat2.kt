package chat

import mobi.garlavel.analytics.inner.messenger.properties.Chat

/**
 * The chat of a messenger event in the sender's argument order: id, mute type (or the previous
 * screen), chat type and open time.
 */
class Chat2(
    id: String?,
    muteType: String?,
    type: String?,
    openTimeMs: Long?
) : Chat(type, muteType, id, openTimeMs)
