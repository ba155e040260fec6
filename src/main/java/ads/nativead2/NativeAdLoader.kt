/*
 * Serves native ads from a NativeAdMiteZaRepository to callers and wires the header bidding
 * controller into it. The constructor attaches the controller's waterfall loader, starts observing
 * an internal load state and registers a BiddingEventsListener before it starts the controller.
 * onShown moves the state to LOAD_AD, and the observer answers by setting the ad source type on
 * the repository. Listeners are held both in a local set and in the NativeAdEventsObserver
 * singleton under this loader's source type. destroy reverses this setup.
 */
package ads.nativead2

import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Observer
import ads.fraud.NativeAdProvider
import com.miteza.native_ad.NativeAdEventsObserver
import com.miteza.native_ad.NativeAdMiteZaRepository
import headerbidding.NativeHeaderBidding
import initialization.AdInitializer
import ads.AdItem
import ads.AdListener
import nativeads.NativeAdSourceType
import nativeads.NativeEventsListener
import statestore.LoadStateStore

class NativeAdLoader(
    private val nativeAdMiteZaRepository: NativeAdMiteZaRepository,
    adInitializer: AdInitializer,
    private val nativeHeaderBiddingController: NativeHeaderBidding,
    private val nativeAdSourceType: NativeAdSourceType,
    private val isDoubleNativeFromSingleCacheEnabled: Boolean
) : NativeAdProvider {

    /**
     * Starts at INITIAL with an empty Bundle, so nothing is requested until onShown sets LOAD_AD.
     */
    private val loadStateStore: LoadStateStore<LoadState> =
        LoadStateStore<LoadState>(adInitializer, LoadState.INITIAL, Bundle.EMPTY)
    private val eventsListeners: MutableSet<NativeEventsListener> = ArraySet(0)
    private val loadStateObserver: Observer<LoadState> = Observer<LoadState> { newLoadingState ->
        onLoadingStateChanged(
            newLoadingState
        )
    }
    private val biddingEventsListener = BiddingEventsListener(nativeHeaderBiddingController)

    /**
     * The waterfall loader is attached before start(), and the bidding listener is registered at
     * construction, so bid events are tracked from the first load.
     */
    init {
        nativeAdMiteZaRepository.attachWaterfallLoader(nativeHeaderBiddingController.getWaterfallLoader())
        loadStateStore.getLiveData().observeForever(loadStateObserver)
        setEventsListener(biddingEventsListener)
        nativeHeaderBiddingController.start()
    }

    private fun requestAd() {
        nativeAdMiteZaRepository.setAdSourceType(nativeAdSourceType)
    }

    /**
     * INITIAL needs no action; only LOAD_AD reaches the repository.
     */
    private fun onLoadingStateChanged(newLoadingState: LoadState) {
        when (newLoadingState) {
            LoadState.INITIAL -> return
            LoadState.LOAD_AD -> requestAd()
        }
    }

    override fun onShown() {
        loadStateStore.setState(LoadState.LOAD_AD)
    }

    /**
     * The observer is removed first so that no further state change reaches the repository during
     * teardown. Each listener, the bidding one included, gets onAdDestroyed and is unregistered
     * from the global observer, and then the local set is emptied.
     */
    override fun destroy() {
        loadStateStore.getLiveData().removeObserver(loadStateObserver)
        nativeHeaderBiddingController.release()
        for (eventsListener in eventsListeners) {
            eventsListener.onAdDestroyed()
            NativeAdEventsObserver.getInstance().removeEventsListener(nativeAdSourceType, eventsListener)
        }
        nativeAdMiteZaRepository.detachWaterfallLoader(nativeHeaderBiddingController.getWaterfallLoader())
        eventsListeners.clear()
    }

    /**
     * Throws IllegalStateException when the repository has no current ad.
     */
    override fun getNativeAd() = AdItem(checkNotNull(nativeAdMiteZaRepository.getCurrentAd()))

    /**
     * The ArraySet ignores a duplicate, but the global observer is still asked to add it again.
     */
    override fun setEventsListener(eventsListener: NativeEventsListener) {
        eventsListeners.add(eventsListener)
        NativeAdEventsObserver.getInstance().addEventsListener(nativeAdSourceType, eventsListener)
    }

    override fun getPreloadCount(): Int = nativeAdMiteZaRepository.getCount()

    override fun setLoadedListener(loadedListener: AdListener) =
        nativeAdMiteZaRepository.setAdListener(loadedListener)

    /**
     * With the flag on, the repository builds the AdItem list itself and may return it empty;
     * otherwise each ad from getAdsList is wrapped here.
     */
    override fun loadAds(count: Int): List<AdItem> =
        if (isDoubleNativeFromSingleCacheEnabled) {
            nativeAdMiteZaRepository.getAdsListOrEmpty(count)
        } else {
            nativeAdMiteZaRepository.getAdsList(count).map { AdItem(it) }
        }

    override fun removeEventsListener(eventsListener: NativeEventsListener) {
        eventsListeners.remove(eventsListener)
        NativeAdEventsObserver.getInstance().removeEventsListener(nativeAdSourceType, eventsListener)
    }

    /**
     * setCurrentAd is called once per model in list order; an empty list makes no call.
     */
    override fun updateAdModels(nativeAdModels: List<AdItem>) {
        for (nativeAdModel in nativeAdModels) {
            nativeAdMiteZaRepository.setCurrentAd(nativeAdModel.ad)
        }
    }

    private enum class LoadState {
        INITIAL,
        LOAD_AD
    }
}
