/*
 * Loads achievements per tag. Each tag gets a lazily made MutableLiveData and at most one running
 * load, kept in plain hash maps. A load cancels the tag's earlier one, zips two server requests on
 * the io scheduler and delivers the combined result on the main thread. clearByTag disposes and
 * forgets both.
 */
package mobi.garlavel.achievements.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import mobi.garlavel.achievements.model.entities.AchievementInfo
import mobi.garlavel.achievements.model.entities.UserAchievementsWithRating
import mobi.garlavel.data.entity_new.UserRatingEntity
import mobi.garlavel.data.entity_new.mapper.UserRatingEntityMapper
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import schedulers.AppSchedulers

/**
 * Keeps one LiveData per tag. A load asks the server for the user's achievements and for the
 * user (whose rating it keeps), and sets loading, then success with both, or the error of a
 * failed request.
 */
class UserAchievementsViewModel @Inject constructor() : IUserAchievementsViewModel {

    /**
     * A tag's LiveData survives reloads, so observers attached before a load see all its states.
     */
    private val results = HashMap<String, MutableLiveData<Resource<UserAchievementsWithRating>>>()
    private val ratingMapper = UserRatingEntityMapper()
    /**
     * Holds the running subscription per tag, so that a new load or clearByTag can cancel it.
     */
    private val loads = HashMap<String, Disposable>()

    override fun getUserAchievements(tag: String): LiveData<Resource<UserAchievementsWithRating>> =
        liveData(tag)

    override fun loadUserAchievements(tag: String, userId: String) {
        val data = liveData(tag)
        // Disposing the earlier load first keeps a slower, older response from overwriting the new
        // one.
        loads.remove(tag)?.dispose()
        // LiveData.setValue requires the caller to be on the main thread.
        data.value = Resource.loading(null)
        // zip emits only once both requests have answered; if either fails, the other is disposed
        // and the error branch sets an error resource.
        loads[tag] = Observable.zip(
            GarlaVelRestRequestRx.Users.getUserAchievements(userId).map { Resource.success<List<AchievementInfo>>(it.data) },
            GarlaVelRestRequestRx.Users.getUser(userId).map { Resource.success<UserRatingEntity>(ratingMapper.mapBack(it.data.rating)) },
            BiFunction { achievements, rating -> UserAchievementsWithRating(achievements, rating) })
            .subscribeOn(AppSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data.value = Resource.success(it) }, { data.value = Resource.error(null, it) })
    }

    override fun clearByTag(tag: String) {
        loads.remove(tag)?.dispose()
        // Observers still holding the old LiveData get no more updates; the next get or load for
        // this tag creates a fresh one.
        results.remove(tag)
    }

    private fun liveData(tag: String): MutableLiveData<Resource<UserAchievementsWithRating>> =
        results.getOrPut(tag) { MutableLiveData() }
}
