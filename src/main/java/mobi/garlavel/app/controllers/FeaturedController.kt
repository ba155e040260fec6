/*
 * Decides when listeners should refresh the featured session, driven by the process lifecycle.
 * Each process start subscribes to the counters stream, and each stop disposes of it, records the
 * stop time and sets needsUpdate. On the first counters emission after a stop, needsUpdate
 * survives only if the app stayed stopped longer than the timeout. handleIntent can clear
 * needsUpdate beforehand when the launch intent targets specific content.
 */
package mobi.garlavel.app.controllers

import android.content.Intent
import android.os.SystemClock
import androidx.collection.ArraySet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mobi.garlavel.orm.dao.CountersDao
import mobi.garlavel.orm.model.Counters
import mobi.garlavel.util.LifecycleUtils
import mobi.garlavel.util.deeplink.DeepLinkingProcessor

@Singleton
class FeaturedController @Inject constructor(
    private val countersDao: CountersDao,
    private val deepLinkingProcessor: DeepLinkingProcessor,
    @param:Named("application") private val processLifecycle: Lifecycle
) {
    private lateinit var lifecycleObserver: DefaultLifecycleObserver
    private var countersSubscription: Disposable? = null
    /**
     * 300000 ms.
     */
    private val sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(5)
    private val listeners = ArraySet<OnFeaturedSessionUpdatedListener>()
    private var needsUpdate = true
    /**
     * Set at construction rather than 0, so the first start counts as a refresh only if more than
     * five minutes have passed since this controller was created.
     */
    private var lastStopUptimeMillis = SystemClock.uptimeMillis()

    init {
        initLifecycleObserver()
        LifecycleUtils.addObserver(processLifecycle, lifecycleObserver)
    }

    private fun onCountersLoaded(counters: Counters?) {
        // Only the first emission after a stop measures the gap; zeroing the field makes later
        // emissions in the same session reuse the result. Example: stopped at 100000 ms uptime,
        // counters arrive at 500000: 400000 > 300000, so needsUpdate stays true.
        if (lastStopUptimeMillis != 0L) {
            needsUpdate = needsUpdate && SystemClock.uptimeMillis() - lastStopUptimeMillis > sessionTimeoutMillis
            lastStopUptimeMillis = 0L
        }
        if (needsUpdate) {
            // A null from the error path, or a zero featured count, notifies no one.
            if (counters != null && counters.featured > 0) {
                listeners.forEach { it.onNeedUpdateFeaturedSession() }
            }
        }
    }

    private fun initLifecycleObserver() {
        lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                countersSubscription = countersDao.getCountersRx()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { counters -> onCountersLoaded(counters) },
                                { onCountersLoaded(null) })
            }

            override fun onStop(owner: LifecycleOwner) {
                // Disposing here stops counter emissions while the process is in the background.
                countersSubscription.safeDispose()
                lastStopUptimeMillis = SystemClock.uptimeMillis()
                needsUpdate = true
            }
        }
    }

    fun addListener(listener: OnFeaturedSessionUpdatedListener) {
        listeners.add(listener)
    }

    fun handleIntent(intent: Intent) {
        val extras = intent.extras
        if (extras == null) {
            needsUpdate = true
        } else {
            // Any one of these extras, or a deep link, sets needsUpdate to false. That suppresses
            // the refresh even when the app was away long enough.
            needsUpdate = !(extras.containsKey("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID") || extras.containsKey("intent.start_fragment") ||
                    extras.containsKey("intent.nonmenu.fragment") || deepLinkingProcessor.isDeeplink(intent))
        }
    }

    fun removeListener(listener: OnFeaturedSessionUpdatedListener) {
        listeners.remove(listener)
    }

    interface OnFeaturedSessionUpdatedListener {

        fun onNeedUpdateFeaturedSession()
    }
}
