package mobi.garlavel.main.menu

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import co.`milavia`.bricks.utils.safeDispose

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import mobi.garlavel.app.notifications.NotificationListener
import mobi.garlavel.app.notifications.RestNotificationManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.dialog.user.data.UserDataRepository
import mobi.garlavel.gallery.unreadprogress.recommended.FakeUnreadCriterion
import mobi.garlavel.gallery.unreadprogress.source.UnreadDataSource
import mobi.garlavel.orm.dao.CountersDao
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.rest.content.RestNotification
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.util.LifecycleUtils

@Singleton
class NotificationCounterManager @Inject constructor(
    @param:Named("application") private val processLifecycle: Lifecycle,
    private val countersDao: CountersDao,
    private val userDataRepository: UserDataRepository,
    private val unreadDataSource: UnreadDataSource,
    private val prefs: Prefs,
    private val fakeUnreadCriterion: FakeUnreadCriterion
) : NotificationListener {

    private var requestDisposable: Disposable? = null
    private var dbFetchDisposable: Disposable? = null
    private var lifecycleObserver: LifecycleObserver? = null
    private val countersSubject = BehaviorSubject.create<Counters>()
    /**
     * Exposed as Observable so callers can only read. New subscribers get the latest counters.
     */
    val countersObservable = countersSubject as Observable<Counters>

    init {
        RestNotificationManager.get().registerListener(this)
        countersObservable
            .observeOn(Schedulers.io())
            .switchMapCompletable {
                countersDao.insert(it)
            }
            .subscribe()
    }

    private fun publishCounters(counters: Counters) {
        countersSubject.onNext(counters)
    }

    private fun shouldUseFakeUnread(): Boolean {
        return fakeUnreadCriterion.isFakeUnreadEnabled
    }

    private fun handleCountersResponse(response: RestResponse<Counters>) {
        // The network result supersedes a pending DB read, so older stored counters cannot
        // overwrite it.
        dbFetchDisposable?.safeDispose()

        val counters = response.data
        publishCounters(counters)
    }

    private fun fetchCountersFromDb() {
        // Only one DB read runs at a time. doFinally clears the field.
        if (dbFetchDisposable != null) {
            return
        }
        dbFetchDisposable = countersDao
            .countersRx
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                dbFetchDisposable = null
            }
            .subscribe({
                countersSubject.onNext(it)
            }, {

            })
    }

    val counters: Counters
        get() = countersSubject.value ?: Counters()

    override fun onNotification(notification: RestNotification) {
        // A pushed notification supersedes any in-flight request and DB read.
        requestDisposable.safeDispose()
        dbFetchDisposable.safeDispose()

        val counters = if (shouldUseFakeUnread()) {
            // The pending count is added to the current recommended value, replacing the
            // notification's own. For example, pending 3 and current 4 give 7.
            val recommendedPending = prefs.getInt("mobi.garlavel.app.Prefs.UNREAD_RECOMMENDED_COUNTER", 0)
            notification.counters.copy(recommended = recommendedPending + this.counters.recommended)
        } else {
            notification.counters
        }
        // Pending is cleared in both branches, so it is applied at most once.
        prefs.remove("mobi.garlavel.app.Prefs.UNREAD_RECOMMENDED_COUNTER")

        publishCounters(counters)
    }

    fun onRecommendedCounterUpdate(addingCount: Int) {
        // Adds to the stored pending count, so 2 pending plus 3 stores 5.
        if (shouldUseFakeUnread()) {
            val pending = prefs.getInt("mobi.garlavel.app.Prefs.UNREAD_RECOMMENDED_COUNTER", 0)
            prefs.putInt("mobi.garlavel.app.Prefs.UNREAD_RECOMMENDED_COUNTER", pending + addingCount)
        } else {
            prefs.remove("mobi.garlavel.app.Prefs.UNREAD_RECOMMENDED_COUNTER")
        }
    }

    fun requestFetchCounters() {
        // Ignored while a request is in flight.
        if (requestDisposable != null) {
            return
        }
        requestDisposable = unreadDataSource.getCounterSync(userDataRepository.isNewUser())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                requestDisposable = null
            }
            .subscribe(::handleCountersResponse, {})
    }

    fun setup() {
        // Removing the previous observer keeps one observer registered across repeated setup
        // calls.
        lifecycleObserver?.also {
            LifecycleUtils.removeObserver(processLifecycle, it)
        }
        lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                RestNotificationManager.get().unregisterListener(this@NotificationCounterManager)
                // Saves the current counters when the process pauses.
                countersDao.insert(counters).subscribeOn(Schedulers.io()).subscribe()
            }

            override fun onResume(owner: LifecycleOwner) {
                RestNotificationManager.get().registerListener(this@NotificationCounterManager)
            }
        }.also {
            LifecycleUtils.addObserverOnMainThread(processLifecycle, it)
        }

        fetchCountersFromDb()
    }

    fun updateCounters(counters: Counters) {
        requestDisposable.safeDispose()
        publishCounters(counters)
    }
}
