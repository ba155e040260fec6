package mobi.garlavel.achievements.popups

/**
 * What an achievement popup announces.
 */
enum class AchievementPopupType {
    NEW_ACHIEVEMENT,
    LEVEL_UP
}
