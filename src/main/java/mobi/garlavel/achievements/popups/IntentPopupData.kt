package mobi.garlavel.achievements.popups

import java.io.Serializable

/**
 * A popup to show once the activity an intent opens is up: the achievement or level id, what it
 * is, whose it is, and the two display flags passed on to the popup.
 */
data class IntentPopupData(
    val id: String,
    val type: AchievementPopupType,
    val userId: String,
    val showShare: Boolean,
    val fromNotification: Boolean
) : Serializable
