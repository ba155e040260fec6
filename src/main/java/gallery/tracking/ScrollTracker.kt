/*
 * Keeps a net scroll count in a ScrollViewModel and zeroes it after 30 minutes without scrolling.
 * Each onScrolled() restarts a main-thread timer and records the scroll time. resumeTimeout()
 * rebuilds the timer from that recorded time, and cancelTimeout() drops it. The view model is
 * fetched from the provider only on first use.
 */
package gallery.tracking

import android.os.SystemClock
import rxutils.DisposableUtils
import io.reactivex.disposables.Disposable
import lazyvalues.LazyValues
import gallery.ScrollListener
import gallery.ScrollViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider
import java.util.concurrent.TimeUnit

class ScrollTracker(viewModelLazy: Provider<ScrollViewModel>) : ScrollListener {
    private val viewModelProvider = viewModelLazy
    private val lazyViewModel = LazyValues.create { viewModelProvider.get() }
    /**
     * 1800 s is 30 minutes.
     */
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(1800)
    private var timeoutSubscription: Disposable? = null

    private var lastAdapterPosition = -1

    private val viewModel: ScrollViewModel get() = lazyViewModel.value

    private fun onTimeout(timeout: Long) {
        viewModel.scrollCount = 0
    }

    private fun scheduleTimeout(timeoutMillis: Long) {
        DisposableUtils.safeDispose(timeoutSubscription)
        timeoutSubscription = Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(::onTimeout)
    }

    override fun cancelTimeout() {
        DisposableUtils.safeDispose(timeoutSubscription)
        timeoutSubscription = null
    }

    override fun getScrollCount(): Int = viewModel.scrollCount

    override fun onScrolled(adapterPosition: Int) {
        scheduleTimeout(timeoutMillis)

        // Example: from the initial -1, positions 0, 1, 2, 1 give +1, +1, +1, -1, a count of 2; a
        // repeated position leaves it unchanged.
        if (adapterPosition > lastAdapterPosition) {
            viewModel.scrollCount++
        } else if (adapterPosition < lastAdapterPosition) {
            viewModel.scrollCount--
        }
        viewModel.lastScrollMillis = SystemClock.elapsedRealtime()
        lastAdapterPosition = adapterPosition
    }

    override fun resumeTimeout() {
        // Resets the count right away if the timeout already ran out since the last scroll
        val elapsedScrollMillis = SystemClock.elapsedRealtime() - viewModel.lastScrollMillis
        // Example: a last scroll 10 minutes ago schedules the remaining 20 minutes, while one 40
        // minutes ago resets the count at once and schedules a full 30 minutes.
        val timeout = if (elapsedScrollMillis > timeoutMillis) {
            viewModel.scrollCount = 0
            timeoutMillis
        } else {
            timeoutMillis - elapsedScrollMillis
        }
        scheduleTimeout(timeout)
    }
}
