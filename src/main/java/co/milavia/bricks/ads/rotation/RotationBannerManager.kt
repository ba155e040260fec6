/*
 * Drives one MoPubView through the ad unit list. onStarted starts the first load, and each load
 * waits for one header bid result before it sets the unit, keywords and extras. The listener then
 * schedules the next load on the main-thread handler after the rotation or retry delay. The single
 * rotateRunnable is removed before every post, so at most one load is pending. destroy stops the
 * timer, the bid subscription and the view.
 */
package co.`milavia`.bricks.ads.rotation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import co.`milavia`.bricks.ads.AdExtraData
import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.headerbidding.cache.BidResponseController
import co.`milavia`.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController
import co.`milavia`.bricks.ads.headerbidding.keywords.BannerKeywordsData
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.safeDispose

import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import com.mopub.mobileads.events.BannerAdType

import io.reactivex.disposables.Disposable

/**
 * A banner manager that rotates its ad units: each load asks the header bidding controller for
 * keywords first, then loads the next ad unit of the list into the banner view. A loaded banner
 * stays for the rotation rate, a failed load is retried after the retry rate. After a long stay in
 * the background the banner is reloaded on resume.
 */
class RotationBannerManager(
    private val context: Context,
    private val headerBiddingController: IBannerHeaderBiddingController,
    private val adIds: List<String>,
    private val rotationParams: RotationParams,
    private val adExtraData: AdExtraData,
    initializer: Initializer,
    private val userDataProvider: IUserDataProvider,
    private val bidResponseController: BidResponseController,
) : BannerAdManagerBase(initializer) {

    private val handler = Handler(Looper.getMainLooper())

    private val rotateRunnable = Runnable { loadNextAd() }

    private var moPubView: MoPubView? = null

    private var loadDisposable: Disposable? = null

    private var nextAdIdIndex = 0

    /**
     * Counts started loads, failed ones included; once it reaches maxRotations, no further load
     * starts.
     */
    private var loadCount = 0

    /**
     * Uptime at the last app pause, or NOT_PAUSED; uptime does not advance in deep sleep, so a
     * measured pause can be shorter than wall time.
     */
    private var pausedAtMillis = NOT_PAUSED

    private val bannerAdListener = object : MoPubView.BannerAdListener {
        override fun onBannerLoaded(banner: MoPubView) {
            // Each result, loaded or failed, reports bidLose before the next load is scheduled.
            headerBiddingController.bidLose()
            notifyBannerLoaded(banner, BannerAdType.DEFAULT, banner.getAdUnitId().orEmpty(), null)
            scheduleNextLoad(rotationParams.rotationRateMillis)
        }

        override fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode?) {
            headerBiddingController.bidLose()
            notifyBannerFailed(banner, errorCode)
            scheduleNextLoad(rotationParams.retryRateMillis)
        }

        override fun onBannerClicked(banner: MoPubView) {
            notifyBannerClicked(banner, BannerAdType.DEFAULT, banner.getAdUnitId().orEmpty(), null)
        }

        override fun onBannerExpanded(banner: MoPubView) {
            notifyBannerExpanded(banner, BannerAdType.DEFAULT, banner.getAdUnitId().orEmpty())
        }

        override fun onBannerCollapsed(banner: MoPubView) = Unit
    }

    override fun createBannerView(container: ViewGroup): View {
        val view = MoPubView(context).apply {
            // The manager decides when the next banner loads, not the SDK.
            setAutorefreshEnabled(false)
            setBannerAdListener(this@RotationBannerManager.bannerAdListener)
        }
        moPubView = view
        return view
    }

    override fun onStarted() {
        super.onStarted()
        loadNextAd()
    }

    override fun onResumed() {
        super.onResumed()
        // Example with rotation 30000 ms and refresh time 60000 ms: after a 10000 ms pause the
        // next load comes in 20000 ms, and after 70000 ms it starts at once. A resume without a
        // recorded app pause counts as 0 ms.
        val pausedFor = if (pausedAtMillis == NOT_PAUSED) 0L else SystemClock.uptimeMillis() - pausedAtMillis
        pausedAtMillis = NOT_PAUSED
        if (pausedFor >= rotationParams.refreshBackgroundTimeMillis) {
            loadNextAd()
        } else {
            scheduleNextLoad(rotationParams.rotationRateMillis - pausedFor)
        }
    }

    /**
     * Only app pauses start the background timer; with background rotation off, the pending load
     * is dropped and onResumed schedules it again.
     */
    override fun onPaused(app: Boolean) {
        super.onPaused(app)
        if (app) {
            pausedAtMillis = SystemClock.uptimeMillis()
        }
        if (!rotationParams.isRotationInBackgroundEnabled) {
            handler.removeCallbacks(rotateRunnable)
        }
    }

    override fun destroy() {
        handler.removeCallbacks(rotateRunnable)
        loadDisposable.safeDispose()
        headerBiddingController.clearBids()
        moPubView?.let {
            notifyBannerCleared(it)
            it.destroy()
        }
        moPubView = null
        super.destroy()
    }

    private fun scheduleNextLoad(delayMillis: Long) {
        handler.removeCallbacks(rotateRunnable)
        // A negative delay, as when the pause outlasted the rotation rate but not the refresh
        // time, is posted as 0.
        handler.postDelayed(rotateRunnable, delayMillis.coerceAtLeast(0L))
    }

    private fun loadNextAd() {
        handler.removeCallbacks(rotateRunnable)
        val view = moPubView ?: return
        // An empty list or the load limit ends the rotation, since only a load result schedules
        // the next load.
        if (adIds.isEmpty() || loadCount >= rotationParams.maxRotations) {
            return
        }
        // Example with three units: the loads use indices 0, 1, 2, 0, and the stored index stays
        // below the list size.
        val adId = adIds[nextAdIdIndex % adIds.size]
        nextAdIdIndex = (nextAdIdIndex + 1) % adIds.size
        loadCount++

        loadDisposable.safeDispose()
        notifyBannerRequested(view)
        // The previous bid subscription was disposed above, so a stale bid cannot load into the
        // view; take(1) uses only the first keywords result.
        loadDisposable = headerBiddingController.getHeaderBid(view.id)
            .take(1)
            .subscribe(
                { keywordsData -> loadAd(view, adId, keywordsData) },
                // Without a bid the banner still loads, with no keywords.
                { loadAd(view, adId, BannerKeywordsData()) }
            )
    }

    private fun loadAd(view: MoPubView, adId: String, keywordsData: BannerKeywordsData) {
        // The bid's extras go in first, so the version keys and then the test mode extras
        // overwrite entries with the same key.
        val localExtras = HashMap<String, Any>(keywordsData.localExtras)
        localExtras[EXTRA_VERSION_NAME] = adExtraData.versionName
        localExtras[EXTRA_VERSION_CODE] = adExtraData.versionCode
        testModeExtras?.let { localExtras.putAll(it) }

        view.setAdUnitId(adId)
        view.setKeywords(keywordsData.keywords)
        view.setLocalExtras(localExtras)
        if (userDataProvider.isShareDataApplicable()) {
            view.setLocation(userDataProvider.getLocation())
        }
        view.loadAd()
    }

    private companion object {
        const val NOT_PAUSED = -1L
        const val EXTRA_VERSION_NAME = "app_version_name"
        const val EXTRA_VERSION_CODE = "app_version_code"
    }
}
