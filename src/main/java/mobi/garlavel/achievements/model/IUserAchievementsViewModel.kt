package mobi.garlavel.achievements.model

import androidx.lifecycle.LiveData
import mobi.garlavel.achievements.model.entities.UserAchievementsWithRating
import mobi.garlavel.messenger.repository.livedata.Resource

/**
 * Loads the achievements and the rating of a user. Each load is kept under a tag, so several
 * screens can hold their own results; clearByTag drops one.
 */
interface IUserAchievementsViewModel {

    fun getUserAchievements(tag: String): LiveData<Resource<UserAchievementsWithRating>>

    fun loadUserAchievements(tag: String, userId: String)

    fun clearByTag(tag: String)
}
