/*
 * Pairs each ban reason with its display string resource and its JSON key; fromJsonKey matches on
 * that key and returns OTHER for null or unmatched values, so parsing never throws.
 */
package bans.display

import com.gnext.x.R

enum class BanReason(val resourceId: Int, val jsonKey: String) {
    CHILD_PORNOGRAPHY(R.string.ban_reason_child_porn, "child_pornography"),
    BOT_SPAM(R.string.ban_reason_bots, "bot_spam"),
    DEATH_GORE(R.string.ban_reason_gore, "death_gore"),
    HARDCORE(R.string.ban_reason_hardcore, "hardcore"),
    HATE_SPEECH(R.string.ban_reason_hate_speech, "hate_speech"),
    ABUSE(R.string.ban_reason_harassment, "abuse_harassment"),
    TREATS(R.string.ban_reason_treats, "threats_of_harm"),
    OTHER(R.string.ban_reason_other, "other");

    val key: String
        get() = jsonKey

    companion object {
        fun fromJsonKey(value: String?): BanReason =
            entries.find { it.jsonKey == value } ?: OTHER
    }
}
