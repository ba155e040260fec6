package mobi.garlavel.main.menu

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import mobi.garlavel.orm.dao.NextIssueTimeDao
import mobi.garlavel.orm.model.NextIssueTime
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Dedicated component which understands when to execute [NextIssueTime] gather rest request if needed
 */
@Singleton
class IssueTimeController @Inject constructor(
    private val nextIssueTimeDao: NextIssueTimeDao,
    @Named("application") lifecycleOwner: LifecycleOwner
) {

    /**
     * Keeps at most one request chain in flight. It is reset in doFinally, which also runs when
     * onPause clears the disposables.
     */
    private var requestRunning = false
    private val disposables = CompositeDisposable()
    /**
     * Retry delay of 5000 ms, used after a request error or when the server time is not newer than
     * the saved one.
     */
    private val delayMs = TimeUnit.SECONDS.toMillis(5)
    val issueTimeSubject: BehaviorSubject<NextIssueTime> = BehaviorSubject.create()

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            // clear() cancels pending delayed requests and the startup read, but unlike dispose()
            // it lets onResume add to the set again.
            disposables.clear()
        }

        override fun onResume(owner: LifecycleOwner) {
            // BehaviorSubject replays its latest value, so each resume re-checks the last known
            // time at once.
            issueTimeSubject.subscribe {
                checkIssueTime(it)
            }.addToDisposable(disposables)
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Seeds the subject from the saved time. If the read fails, a request is started with no
     * delay.
     */
    init {
        nextIssueTimeDao
            .nextIssueTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                issueTimeSubject.onNext(it)
            }, {
                scheduleIssueTimeRequest()
            })
            .addToDisposable(disposables)
    }

    private fun checkIssueTime(time: NextIssueTime) {
        // timeSec is in seconds, so 120 becomes 120_000 ms.
        val timeMs = TimeUnit.SECONDS.toMillis(time.timeSec)
        // A time already reached is fetched at once. Otherwise the request waits until that time.
        if (timeMs <= System.currentTimeMillis()) {
            scheduleIssueTimeRequest()
        } else {
            // request new issue in x sec
            val delayMs = timeMs - System.currentTimeMillis()
            scheduleIssueTimeRequest(delayMs)
        }
    }

    private fun scheduleIssueTimeRequest(delayMs: Long = 0) {
        if (requestRunning) {
            return
        }
        requestRunning = true
        GarlaVelRestRequest.Issues
            .nextIssueTimeSync
            .delaySubscription(delayMs, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { requestRunning = false }
            .subscribe(::handleNewIssueTime, { handleError() })
            .addToDisposable(disposables)
    }

    private fun handleNewIssueTime(response: RestResponse<NextIssueTime>) {
        // find saved time and update db
        val time = response.data
        nextIssueTimeDao
            .nextIssueTime
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                publishNextIssueTimeIfNeeded(time, it)
            }, { // default local issue time(0) would trigger it
                // With 0 as the saved time, any positive server time counts as newer and is saved
                // and published.
                publishNextIssueTimeIfNeeded(time, NextIssueTime(0L))
            })
            .addToDisposable(disposables)
    }

    private fun publishNextIssueTimeIfNeeded(time: NextIssueTime, savedTime: NextIssueTime?) {
        val newTimeMs = TimeUnit.SECONDS.toMillis(time.timeSec)
        val dbTime = savedTime?.timeSec ?: 0L
        val dbTimeMs = TimeUnit.SECONDS.toMillis(dbTime)
        // The server time is not newer than the saved one, so ask again after the fixed 5 s.
        if (newTimeMs <= dbTimeMs) {
            scheduleIssueTimeRequest(delayMs)
        } else {
            // update db
            saveNextIssueTime(time)
            // publish issue and schedule new request
            issueTimeSubject.onNext(time)
            // A time 30 s ahead gives a delay of 30_000 ms.
            val delayMs = newTimeMs - System.currentTimeMillis()
            scheduleIssueTimeRequest(delayMs)
        }
    }

    private fun handleError() {
        scheduleIssueTimeRequest(delayMs)
    }

    private fun saveNextIssueTime(time: NextIssueTime) {
        nextIssueTimeDao
            .insert(time)
            .subscribeOn(Schedulers.io())
            .subscribe({

            }, {
                // This save is not added to disposables, so onPause does not cancel the write.
                SoftAssert.fail(this.javaClass.canonicalName + " cant save nextIssueTime " + it)
            })
    }
}
