/*
 * Ban categories with their JSON keys; fromJsonKey returns OTHER for null or unrecognised keys
 * instead of failing.
 */
package bans.display

enum class BanType(val key: String) {
    CONTENT("content_creation"),
    COMMENT("comment_creation"),
    SMILE("smiling"),
    REPUB("repubing"),
    SUBSCRIBING("subscribing"),
    PROFILE_ACCESS("profile_access"),
    CHAT_ACCESS("chat_access"),
    OTHER("other");

    companion object {
        fun fromJsonKey(value: String?): BanType =
            entries.find { it.key == value } ?: OTHER
    }
}
