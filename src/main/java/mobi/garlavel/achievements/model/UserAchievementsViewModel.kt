package mobi.garlavel.achievements.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import mobi.garlavel.achievements.model.entities.UserAchievementsWithRating
import mobi.garlavel.messenger.repository.livedata.Resource

/**
 * Keeps one LiveData per tag. The REST API of this app has no request for a user's achievements
 * or rating, so a load ends in an error state and the screens hide the achievements.
 */
class UserAchievementsViewModel @Inject constructor() : IUserAchievementsViewModel {

    private val results = HashMap<String, MutableLiveData<Resource<UserAchievementsWithRating>>>()

    override fun getUserAchievements(tag: String): LiveData<Resource<UserAchievementsWithRating>> =
        liveData(tag)

    override fun loadUserAchievements(tag: String, userId: String) {
        val data = liveData(tag)
        data.value = Resource.loading(null)
        data.value = Resource.error(null, UnsupportedOperationException("no achievements source for user $userId"))
    }

    override fun clearByTag(tag: String) {
        results.remove(tag)
    }

    private fun liveData(tag: String): MutableLiveData<Resource<UserAchievementsWithRating>> =
        results.getOrPut(tag) { MutableLiveData() }
}
