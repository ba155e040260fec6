/*
 * Reads one id out of a push's JSON context string with Gson. It returns null when the string is
 * null, cannot be parsed or lacks the field, and reports parse failures through SoftAssert instead
 * of throwing.
 */
package mobi.garlavel.notifications.handlers.achievements

import co.`milavia`.bricks.SoftAssert
import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.notifications.entities.LevelUpDataContext
import mobi.garlavel.notifications.entities.NewAchievementDataContext

class AchievementIdParser @Inject constructor(
    private val gson: Gson
) {

    fun parseLevelId(data: String?): String? {
        val context = data?.let {
            try {
                gson.fromJson(it, LevelUpDataContext::class.java)
            } catch (e: Throwable) {
                SoftAssert.fail("Failed to parse LevelUpDataContext, $it")
                null
            }
        }
        return context?.ratingLevelId
    }

    fun parseNewAchievementId(data: String?): String? {
        val context = data?.let {
            try {
                gson.fromJson(it, NewAchievementDataContext::class.java)
            } catch (e: Throwable) {
                SoftAssert.fail("Failed to parse NewAchievementDataContext, $it")
                null
            }
        }
        return context?.achievementId
    }
}
