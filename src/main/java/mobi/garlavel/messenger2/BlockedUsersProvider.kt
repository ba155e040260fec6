/*
 * Keeps the current user's blocked user ids and publishes each Resource state to both a LiveData
 * and a BehaviorSubject. loadUsers publishes loading, then on an io thread reads the repository
 * and asks the server unless a non-empty list was already loaded successfully in this session. A
 * successful result is saved back to the repository and published on the main thread. updateData
 * forces a server fetch, and reset cancels any load and publishes an empty loading state.
 */
package mobi.garlavel.messenger2

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.messenger.repository.channels.BlockedUsersRepository
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.BlockedUsersIds
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.social.auth.AuthSessionManager

@Singleton
class BlockedUsersProvider @Inject constructor(
    private val blockedUsersRepository: BlockedUsersRepository,
    private val authSessionManager: AuthSessionManager
) {
    private var loadDisposable: Disposable? = null
    /**
     * Set only after a successful load and cleared by updateData and reset; while false the
     * repository copy is not trusted and the server is asked.
     */
    var wasSuccessfullyLoaded: Boolean = false
    private val usersSubject: BehaviorSubject<Resource<List<String>>> = BehaviorSubject.create()
    private val usersLiveData = MutableLiveData<Resource<List<String>>>()

    val usersRx: Observable<Resource<List<String>>> = usersSubject
    val users: LiveData<Resource<List<String>>> = usersLiveData

    /**
     * Any emitted item, whatever its value, triggers updateData.
     */
    val updateDataConsumer: Consumer<in Any> = Consumer { onUpdateRequested(it) }

    private fun createUsersSingle(): Single<Resource<List<String>>> {
        return Single.fromCallable { fetchUsersResource() }
            .flatMap { resource -> loadFromServerIfNeeded(resource) }
            .onErrorReturn { e -> errorUsersResource(e) }
    }

    private fun fetchUsersResource(): Resource<List<String>> {
        val blockedUserIds = blockedUsersRepository.fetch()
        return when {
            // Error here is a marker meaning "ask the server", not a failure: two saved ids with
            // wasSuccessfullyLoaded false give error with those two ids, which
            // loadFromServerIfNeeded turns into a request.
            blockedUserIds.isEmpty() || !wasSuccessfullyLoaded -> Resource.error(blockedUserIds)
            else -> Resource.success(blockedUserIds)
        }
    }

    private fun loadFromServerIfNeeded(resource: Resource<List<String>>): SingleSource<Resource<List<String>>> {
        return when {
            Resource.isSuccess(resource) -> Single.just(resource)
            else -> GarlaVelRestRequest.Users
                .getBlockedUsersIdsRx(authSessionManager.authSession.uid)
                .map { response -> mapBlockedUsersResponse(response) }
        }
    }

    private fun mapBlockedUsersResponse(response: RestResponse<*>): Resource<List<String>> {
        val usersIdsEntity = (response.data as BlockedUsersIds)
        val blockedUserIds = usersIdsEntity.data

        return when {
            // Without ids in the response, the last published list is kept.
            blockedUserIds == null -> Resource.error(users.value!!.data)
            else -> Resource.success(blockedUserIds)
        }
    }

    private fun errorUsersResource(it: Throwable): Resource<List<String>> {
        // Failures in reading, requesting or mapping end here, so the load finishes as an error
        // state carrying the previous list instead of an Rx error.
        return Resource.error(users.value!!.data)
    }

    private fun saveUsers(resource: Resource<List<String>>) {
        if (Resource.isSuccess(resource)) {
            Prefs.instance().putBoolean("mobi.garlavel.app.Prefs.WAS_BLOCKED_USERS_IDS_SAVED", true)
            // Replaces rather than merges the stored ids; runs on the io thread through
            // doOnSuccess, before the result is published.
            blockedUsersRepository.clearUsers()
            blockedUsersRepository.save(resource.data)
        }
    }

    private fun onUsersLoaded(resource: Resource<List<String>>) {
        if (Resource.isSuccess(resource)) {
            wasSuccessfullyLoaded = true
        }
        publishUsers(resource)
    }

    private fun publishUsers(resource: Resource<List<String>>) {
        usersLiveData.value = resource
        usersSubject.onNext(resource)
    }

    private fun onUpdateRequested(o: Any?) {
        updateData()
    }

    @MainThread
    fun loadUsers() {
        Assert.assertRunOnMainThread()

        val resource = Resource.loading(Resource.getValue(users))
        publishUsers(resource)

        // Cancels an earlier load so only the latest one can publish its result.
        loadDisposable.safeDispose()
        loadDisposable = createUsersSingle()
            .doOnSuccess { resource -> saveUsers(resource) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource -> onUsersLoaded(resource) }
    }

    fun reset() {
        loadDisposable.safeDispose()
        loadDisposable = null
        wasSuccessfullyLoaded = false
        // Publishes an empty list rather than the old one, so stale ids are not shown after a
        // reset.
        val resource = Resource.loading(ArrayList<String>() as List<String>?)
        publishUsers(resource)
    }

    @MainThread
    fun updateData() {
        wasSuccessfullyLoaded = false
        loadUsers()
    }

    /**
     * Seeds both streams with an empty loading state so subscribers to usersRx and users get a
     * value at once.
     */
    init {
        val resource = Resource.loading(ArrayList<String>() as List<String>?)
        publishUsers(resource)
    }
}
