/*
 * Connects a NativeAdsStreamManager to the placer: it hands out ads from the stream and forwards
 * the loaded ad layout to a listener. Until attach is called, it works against a
 * FakeNativeAdsRecyclerManager. attach swaps in the real manager and registers this object as its
 * positions listener.
 */
package mobi.garlavel.comments.nativeads.nativeplacer.interactor

import co.`milavia`.bricks.ads.manager.Detachable
import co.`milavia`.bricks.ads.manager.FakeNativeAdsRecyclerManager
import co.`milavia`.bricks.ads.manager.NativeAdsStreamManager
import com.mopub.nativeads.garlavel.AdBaseItem
import com.mopub.nativeads.garlavel.NativeAdPositioningListener
import javax.inject.Inject

class NativeAdsStreamInteractor @Inject constructor() : Detachable, NativeAdPositioningListener {
    private var firstFixedPosition = 0
    private var repeatingInterval = 0
    private var positionLoadedListener: ((Int, Int) -> Unit)? = null
    private var lastPlacedAdsPosition = 0

    private var streamManager: NativeAdsStreamManager = FakeNativeAdsRecyclerManager()

    val countOfAdTypes: Int get() = streamManager.getCountOfAdTypes()

    fun attach(
        nativeAdsStreamManager: NativeAdsStreamManager,
        onPositionLoadedListener: ((Int, Int) -> Unit)
    ) {
        positionLoadedListener = onPositionLoadedListener
        streamManager = nativeAdsStreamManager
        streamManager.setLoadedListener(this)
    }

    override fun detach() {
        streamManager.detach()
    }

    @Suppress("UNCHECKED_CAST")
    fun getNativeAds(countOfAds: Int): List<AdBaseItem> = streamManager.getAds(countOfAds) as List<AdBaseItem>

    /**
     * Only the first fixed position is passed on, together with the interval. An empty list makes
     * first() throw.
     */
    override fun onPositionsLoaded(fixedPositions: List<Int>, repeatingInterval: Int) {
        firstFixedPosition = fixedPositions.first()
        this.repeatingInterval = repeatingInterval
        positionLoadedListener?.invoke(firstFixedPosition, this.repeatingInterval)
    }

    fun getLastPlacedAdsPosition() = lastPlacedAdsPosition

    fun setLastPlacedAdsPosition(position: Int) {
        this.lastPlacedAdsPosition = position
    }

    /**
     * Removes the shown ads from the stream, empties the caller's list and resets the stored last
     * placed position to 0.
     */
    fun stopLoadingAndClearShowedStream(showedAds: MutableList<AdBaseItem>) {
        streamManager.removeAds(showedAds)
        showedAds.clear()
        lastPlacedAdsPosition = 0
    }
}
