/*
 * Translates ban-type keys into BanType constants. getTypeByValue matches the exact string and
 * returns OTHER for null or any unknown key, and "other" itself also reaches OTHER through the
 * else branch.
 */
package mobi.garlavel.bans

import kotlin.jvm.JvmStatic

private const val KEY_CONTENT_CREATION = "content_creation"
private const val KEY_COMMENT_CREATION = "comment_creation"
private const val KEY_SMILING = "smiling"
private const val KEY_REPUBING = "repubing"
private const val KEY_CHAT_ACCESS = "chat_access"
private const val KEY_OTHER = "other"

enum class BanType(val key: String) {
    CONTENT(KEY_CONTENT_CREATION),
    COMMENT(KEY_COMMENT_CREATION),
    SMILE(KEY_SMILING),
    REPUB(KEY_REPUBING),
    CHAT_ACCESS(KEY_CHAT_ACCESS),
    OTHER(KEY_OTHER);

    companion object {
        /**
         * JvmStatic lets Java callers write BanType.getTypeByValue without going through
         * Companion.
         */
        @JvmStatic
        fun getTypeByValue(value: String?) = when(value) {
            KEY_CONTENT_CREATION -> CONTENT
            KEY_COMMENT_CREATION -> COMMENT
            KEY_SMILING -> SMILE
            KEY_REPUBING -> REPUB
            KEY_CHAT_ACCESS -> CHAT_ACCESS
            else -> OTHER
        }

    }
}
