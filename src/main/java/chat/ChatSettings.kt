package chat

import javax.inject.Inject

/**
 * The settings the chat module builds its stores from.
 */
class ChatSettings @Inject constructor()
