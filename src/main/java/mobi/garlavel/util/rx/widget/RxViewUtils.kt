/*
 * Adapts view callbacks to RxJava streams. Each function installs a listener when called and
 * removes or clears it in doFinally, so the listener lasts as long as the subscription; the
 * subjects never complete on their own, so disposal is what ends them.
 */
package mobi.garlavel.util.rx.widget

import android.view.View
import androidx.viewpager.widget.ViewPager
import butterknife.internal.DebouncingOnClickListener
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

fun View.observeClick(): Observable<View> {
    // A PublishSubject drops clicks that arrive before anyone subscribes, and setting this
    // listener replaces any existing click listener.
    val subject = PublishSubject.create<View>()
    setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            subject.onNext(v)
        }
    })
    return subject.doFinally {
        // This clears whatever click listener is set at that moment, even one installed later by
        // other code.
        this.setOnClickListener(null)
    }
}

fun ViewPager.observeCurrentPosition(): Observable<Int> {
    // Seeding with currentItem gives a new subscriber the current page at once, followed by each
    // selected page.
    val subject = BehaviorSubject.createDefault<Int>(currentItem)
    val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            subject.onNext(position)
        }
    }
    addOnPageChangeListener(pageChangeListener)
    return subject.doFinally {
        this.removeOnPageChangeListener(pageChangeListener)
    }
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * throttleFirst passes the first click and ignores the rest for the window; with 500 ms, clicks at
 * 0, 300 and 600 ms emit at 0 and 600.
 */
fun View.throttleClicks(throttleDurationMs: Long = 500): Observable<Unit> =
    clicks().throttleFirst(throttleDurationMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
