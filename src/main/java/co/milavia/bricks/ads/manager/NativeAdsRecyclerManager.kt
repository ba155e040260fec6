/*
 * Feeds a native ad repository into a recycler stream while keeping header bidding wired to it.
 * Construction attaches the header bidding controller, points the repository's keywords loader at
 * the controller's loader and registers the bid-loss listener. moveToAdLoadingState waits for the
 * first initializer emission and then starts loading on the main thread. detach disposes that
 * wait, unhooks the listeners, stops loading and detaches the controller last. The remaining
 * methods pass straight to the repository.
 */
package co.`milavia`.bricks.ads.manager

import co.`milavia`.bricks.ads.AdExtraData
import co.`milavia`.bricks.ads.IUserDataProvider
import co.`milavia`.bricks.ads.headerbidding.controllers.INativeHeaderBiddingController
import co.`milavia`.bricks.rx.Initializer
import com.mopub.nativeads.NativeAdModel
import com.mopub.nativeads.NativeAdMoPubRepository
import com.mopub.nativeads.events.NativeAdEventsListener
import com.mopub.nativeads.garlavel.AdBaseItem
import com.mopub.nativeads.garlavel.NativeAdPositioningListener
import com.mopub.nativeads.garlavel.NativeAdSourceType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Feeds native ads of a repository into a recycler stream. Header bidding supplies the keywords of
 * the repository's requests; loading starts once the ad SDKs are initialized.
 */
class NativeAdsRecyclerManager(
    private val nativeAdMoPubRepository: NativeAdMoPubRepository,
    val adExtraData: AdExtraData,
    private val initializer: Initializer,
    val userDataProvider: IUserDataProvider,
    private val nativeHeaderBiddingController: INativeHeaderBiddingController,
    val nativeAdSourceType: NativeAdSourceType
) : NativeAdsStreamManager {

    /**
     * Tells header bidding that its bid lost whenever the waterfall is served by another network.
     */
    private val bidResponseListener: NativeAdEventsListener =
        BidResponseManagerEventListener(nativeHeaderBiddingController)

    /**
     * Stays set after a successful start, so later calls do nothing until detach. An init error
     * clears it, so a later call can retry.
     */
    private var initDisposable: Disposable? = null

    init {
        // The controller stays attached until detach().
        nativeHeaderBiddingController.attach()
        // The repository's requests take their keywords from the header bidding loader.
        nativeAdMoPubRepository.keywordsLoader.keywordsDownSource = nativeHeaderBiddingController.keywordsLoader
        nativeAdMoPubRepository.addEventsListener(bidResponseListener)
    }

    override fun moveToAdLoadingState() {
        // A second call while waiting, or after loading has started, is ignored.
        if (initDisposable != null) return
        // take(1) makes only the first initialization start loading.
        initDisposable = initializer.runInitialization()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ nativeAdMoPubRepository.startLoading() }, { initDisposable = null })
    }

    override fun addEventsListener(eventsListener: NativeAdEventsListener) {
        nativeAdMoPubRepository.addEventsListener(eventsListener)
    }

    override fun removeEventsListener(eventsListener: NativeAdEventsListener) {
        nativeAdMoPubRepository.removeEventsListener(eventsListener)
    }

    override fun getAds(count: Int): List<NativeAdModel> = nativeAdMoPubRepository.getAds(count)

    override fun getCountOfAdTypes(): Int = nativeAdMoPubRepository.countOfAdTypes

    override fun setLoadedListener(loadedListener: NativeAdPositioningListener) {
        nativeAdMoPubRepository.setPositioningListener(loadedListener)
    }

    /**
     * Each model is removed through the repository one by one.
     */
    override fun removeAds(nativeAdModels: List<AdBaseItem>) {
        nativeAdModels.forEach(nativeAdMoPubRepository::removeAd)
    }

    override fun removeAd(nativeAdModel: AdBaseItem) {
        nativeAdMoPubRepository.removeAd(nativeAdModel)
    }

    override fun detach() {
        // Disposing first keeps a pending initialization from calling startLoading after
        // stopLoading below.
        initDisposable?.dispose()
        initDisposable = null
        nativeAdMoPubRepository.removeEventsListener(bidResponseListener)
        nativeAdMoPubRepository.setPositioningListener(null)
        nativeAdMoPubRepository.stopLoading()
        // The controller is detached only after the repository has stopped loading.
        nativeHeaderBiddingController.detach()
    }
}
