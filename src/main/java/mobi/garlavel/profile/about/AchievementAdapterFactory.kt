/*
 * Takes a view binder from the provider, sets it to the given user's id and click handling, and
 * wraps it in a ProfileAboutAdapter that uses that binder for every cell.
 */
package mobi.garlavel.profile.about

import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.achievements.list.AchievementsListInteractions
import mobi.garlavel.achievements.list.viewbinders.AchievementViewBinder
import mobi.garlavel.achievements.model.entities.AchievementInfo
import mobi.garlavel.achievements.popups.AchievementsPopupController
import mobi.garlavel.rest.content.User

/**
 * Makes the adapter of a user's achievement grid. A tap on an achievement of the current user's
 * own grid opens its popup.
 */
class AchievementAdapterFactory @Inject constructor(
    private val viewBinderProvider: Provider<AchievementViewBinder>,
    private val popupController: AchievementsPopupController
) {

    fun createAdapter(user: User): ProfileAboutAdapter {
        val viewBinder = viewBinderProvider.get().apply {
            userId = user.id
            interactions = object : AchievementsListInteractions {
                override fun achievementClicked(userId: String, achievement: AchievementInfo) {
                    // Only the achievement id and the id of the user whose grid was tapped come
                    // from the tap; the four flags are always passed as the same constants.
                    popupController.showAchievement(achievement.id, userId, true, false, false, false)
                }
            }
        }
        return ProfileAboutAdapter(viewBinder)
    }
}
