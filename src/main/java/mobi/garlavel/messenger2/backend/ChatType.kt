package mobi.garlavel.messenger2.backend

/**
 * The kinds of chat. type is the code the chat backend uses for the kind.
 */
enum class ChatType(val type: Int) {
    DIRECT(1),
    GROUP(2),
    OPEN(3);

    companion object {
        /**
         * A code of no known kind is taken for a direct chat.
         */
        @JvmStatic
        fun toChatType(type: Int): ChatType = values().firstOrNull { it.type == type } ?: DIRECT
    }
}
