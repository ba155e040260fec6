package mobi.garlavel.data.user

import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.rx.mapError

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.arch.view.model.commons.getData
import mobi.garlavel.data.orm.ResourceResult
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.rx.LiveDataObserver
import mobi.garlavel.util.rx.safeCancel

/**
 * That class contains logic of
 * Fetching user subscription status and it's data
 * Operations with user subscription
 * Logic of user subcriptions counter
 * See [unsubscribe] and [subscribe] methods
 */
@ActivityScope
class UserSubscribesManager(
        private val users: GarlaVelRestRequestRx.Users,
        private val subscriberRepository: SubscriberRepository,
        private val requestErrorConsumer: RequestErrorConsumer,
        private val authSessionManager: AuthSessionManager,
        private val profileUpdateHelper: ProfileUpdateHelper,
        private val userSubscriptions: MutableMap<String, LiveDataObserver<User>>
) {

    /**
     * Set by clear(). getObserver only asserts on it and still hands out observers afterwards.
     */
    private var cleared = false

    @Inject
    constructor(
            subscriberRepository: SubscriberRepository,
            requestErrorConsumer: RequestErrorConsumer,
            authSessionManager: AuthSessionManager,
            profileUpdateHelper: ProfileUpdateHelper
    ) : this(GarlaVelRestRequestRx.Users, subscriberRepository, requestErrorConsumer, authSessionManager,
            profileUpdateHelper, ArrayMap())

    /**
     * Remove all unobserved liveDatas inside user subscripions mutable map
     */
    private fun removeUnobserved() {
        // The filtered copy is built first, so entries are removed from the map without iterating
        // it at the same time.
        userSubscriptions
                .filterValues { !it.liveData.hasObservers() }
                .keys
                .forEach { key ->
                    userSubscriptions.remove(key).safeCancel()
                }
    }

    private fun loadUserAsync(userObserver: LiveDataObserver<User>, userId: String) {
        // Nothing is emitted when storage has no subscriber, so the LiveData keeps its current
        // value.
        Observable.fromCallable {
            val subscriber = subscriberRepository.fetch(userId)
            ResourceResult(subscriber)
        }
                .filter { it.hasData() }
                .map { it.result!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userObserver)
    }

    /**
     * Simple getter of liveData that observes current subscription state to user by user id
     */
    private fun getObserver(userId: String, cleanUnobserved: Boolean, canUpdate: Boolean): LiveDataObserver<User> {
        Assert.assertRunOnMainThread()
        if (cleared) {
            Assert.fail("Trying to get valid LiveData when cleared")
        }

        if (cleanUnobserved) {
            removeUnobserved()
        }

        // One observer per user id, shared by every caller and by subscribe requests.
        val userObserver = userSubscriptions.getOrPut(userId) {
            val userMutableLiveData = MutableLiveData<Resource<User>>()
            LiveDataObserver(userMutableLiveData)
        }
        // Storage is read only while the LiveData holds no user, so repeated calls do not query
        // again.
        if (canUpdate && userObserver.liveData.value?.data == null) {
            loadUserAsync(userObserver, userId)
        }

        return userObserver
    }

    /**
     * Increase or decrease local count of subscribers and save the user locally
     */
    @WorkerThread
    private fun updateSubscribersCount(user: User, isSubscribed: Boolean): User {
        user.is_in_subscriptions = isSubscribed
        if (isSubscribed) {
            user.num.subscribers++
        } else {
            user.num.subscribers--
        }

        return saveAndFetchUser(user)
    }

    private fun saveAndFetchUser(user: User): User {
        subscriberRepository.save(user, user.id)
        // Assumes save wrote a row for this id; a null fetch throws here.
        return subscriberRepository.fetch(user.id)!!
    }

    /**
     * Subscribe or unsubscribe user then update local data of subscriptions
     * The request is performed on worker thread
     */
    @Suppress("CheckResult")
    private fun changeSubscription(user: User, isSubscribed: Boolean, from: String?) {
        // Only subscribe sends the source; unsubscribe sends just the id.
        val subscribeRequestTask = if (isSubscribed) users.subscribeUserRx(user.id, from) else users.unsubscribeUserRx(user.id)
        // Local counters change only after the request succeeds, on the io scheduler. The shared
        // observer for this user gets either the saved user or the error.
        subscribeRequestTask
                .map { performSubscriptionUpdate(isSubscribed, user, it) }
                .mapError(ResubscribeErrorMapper(user, isSubscribed))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::onSubscriptionChanged)
                .subscribe(getObserver(user.id, false, true))
    }

    private fun performSubscriptionUpdate(isSubscribed: Boolean, user: User, restResponse: RestResponse<*>): User {
        updateAuthSubscriptionsCount(isSubscribed)
        return updateSubscribersCount(user, isSubscribed)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSubscriptionChanged(user: User) {
        // Marks the subscribe button for refresh; the user argument is ignored.
        profileUpdateHelper.needToUpdateSubscribeButtonState = true
    }

    @WorkerThread
    private fun updateAuthSubscriptionsCount(isSubscribed: Boolean) {
        val authSession = authSessionManager.authSession
        if (isSubscribed) {
            authSession.userInfo.subscriptionsCount++
        } else {
            // Clamped so the count never drops below zero, e.g. 0 stays 0. Subscribing has no
            // upper clamp, and the per-user subscriber count above is not clamped.
            authSession.userInfo.subscriptionsCount = Math.max(0, authSession.userInfo.subscriptionsCount - 1)
        }
    }

    /**
     * Clear all proceed data
     */
    fun clear() {
        userSubscriptions.forEach { (_, userLiveDataObserver) ->
            userLiveDataObserver.safeCancel()
        }

        userSubscriptions.clear()
        // Later getObserver calls still add new entries after clearing.
        cleared = true
    }

    /**
     * Close provided user subscribers liveData and remove it from map
     */
    fun clear(user: User?) {
        clear(user?.id)
    }

    /**
     * Close provided user subscribers liveData and remove it from map
     */
    fun clear(userId: String?) {
        // safeCancel runs only when an entry existed for this id.
        userSubscriptions.remove(userId)?.safeCancel()
    }

    /**
     * Get user liveData and load it from local storage if it has no data yet
     * @param user - user to fetch subscription
     * @return - liveData subscribed to user's subscription
     */
    fun isUserInSubscriptions(user: User): LiveData<Resource<User>> {
        return isUserInSubscriptions(user.id)
    }

    /**
     * Get user liveData and load it from local storage if it has no data yet
     * @param userId - user id to fetch subscription
     * @param canUpdate - will fetch user if local data is empty and canUpdate is true
     * @return - liveData subscribed to user's subscription
     */
    fun isUserInSubscriptions(userId: String, canUpdate: Boolean = true): LiveData<Resource<User>> {
        // Public reads also prune observers whose LiveData has no observers left.
        return getObserver(userId, true, canUpdate).liveData
    }

    /**
     * Get user subscription entity from local memory
     * @param user - user to fetch subscription
     * @return local state of user is user in subscription, null if user not fetched yet
     */
    fun isUserInSubscriptionsSync(user: User): Boolean? {
        return isUserInSubscriptionsSync(user.id)
    }

    /**
     * Get user subscription entity from local memory
     * @param userId - user id to fetch subscription
     * @return local state of user is user in subscription, null if user not fetched yet
     */
    fun isUserInSubscriptionsSync(userId: String): Boolean? {
        // Reads only the in-memory value and never starts a storage load.
        val user = getObserver(userId, false, false).liveData.getData()
        return user?.is_in_subscriptions
    }

    /**
     * Subscribe user then update local data of subscriptions
     */
    fun subscribe(user: User, from: String?) {
        changeSubscription(user, true, from)
    }

    /**
     * Unsubscribe user then update local data of subscriptions
     */
    fun unsubscribe(user: User) {
        changeSubscription(user, false, null)
    }

    /**
     * Just update local data subscription and don't any post requests
     * Operations with users count will be performed
     * @param isSubscribed - new state of current user
     */
    fun updateSubscriptionLocal(user: User, isSubscribed: Boolean) {
        // Updates both counters locally without a request. The per-user count changes first, then
        // the session count.
        Observable.fromCallable {
                    updateSubscribersCount(user, isSubscribed)
                    updateAuthSubscriptionsCount(isSubscribed)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The result is unused; the call makes sure an observer exists and loads the
                    // stored user into it if its LiveData is empty.
                    getObserver(user.id, false, true)
                }
    }

    /**
     * On a failed request, stores the user with the flag set to the opposite state and the count
     * moved the opposite way. It then wraps that user in the error so the observer receives both.
     */
    private inner class ResubscribeErrorMapper(
            private val user: User,
            private val isSubscribed: Boolean
    ) : Function1<Throwable, Throwable> {
        override fun invoke(error: Throwable): Throwable {
            val rxError = requestErrorConsumer.tryConvertToRestError(error) ?: error
            // The mapper sits before subscribeOn, so this save also runs on the io scheduler.
            return LiveDataObserver.RxLiveDataException(updateSubscribersCount(user, !isSubscribed), cause = rxError)
        }
    }
}
