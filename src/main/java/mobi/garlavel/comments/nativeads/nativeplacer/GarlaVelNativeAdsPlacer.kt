/*
 * Places native ads into a RecyclerView list of items of type T. It combines three collaborators:
 * a stream interactor that supplies loaded ads, a positioning helper that decides where ads go,
 * and a view binder that fills ad views. attachToFragment must run first, because it swaps the
 * fake stream manager for a real one, wires listeners and the cleaner, and starts loading. Scroll
 * and fling callbacks lead to insertAdsIfNeeded, which asks the helper for positions after the
 * last visible item and applies ads on a later frame. adItems is passed to the helper when ads are
 * applied, and view-type, binding and custom-event lookups read it by index.
 */
package mobi.garlavel.comments.nativeads.nativeplacer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.manager.FakeNativeAdsRecyclerManager
import co.`milavia`.bricks.ads.manager.NativeAdsStreamManager
import com.mopub.nativeads.CustomEventNative
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.NativeAdViewBinder
import com.mopub.nativeads.garlavel.AdBaseItem
import java.util.LinkedList
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.ads.NativeAdFactory
import mobi.garlavel.ads.WatchdogNativeAdManager
import mobi.garlavel.ads.report.NativeReportListener
import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator
import mobi.garlavel.comments.nativeads.nativeplacer.helpers.NativeAdsPositioningHelper
import mobi.garlavel.comments.nativeads.nativeplacer.interactor.NativeAdsStreamInteractor
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.RecyclerViewAdAdapter
import mobi.garlavel.main.ad.NativeAdAnalytics

class GarlaVelNativeAdsPlacer<T> @Inject constructor(
        private val streamInteractor: NativeAdsStreamInteractor,
        private val nativeAdFactory: NativeAdFactory,
        private val nativeAdAnalytics: NativeAdAnalytics,
        private val watchdogAdManager: WatchdogNativeAdManager,
        private val positioningHelper: NativeAdsPositioningHelper<T>,
        private val adModelCreator: NativeAdModelCreator<T>,
        private val adViewBinder: NativeAdViewBinder,
        private val recyclerAdsSettings: RecyclerAdsSettings,
        private val reportListener: NativeReportListener
) : NativeAdsPlacer<T> {

    /**
     * Starts at 1 and detach resets it to 1; nothing else in this class reads it.
     */
    override var cacheSize: Int = 1
    /**
     * Only the vertical velocity is kept; onScrolled allows insertion while settling only when
     * this is between 1 and 10000.
     */
    private var lastFlingVelocity: Int = 0
    private var scrollState: Int = 0
    private var adsCleaner: AdsCleaner? = null
    /**
     * Holds a FakeNativeAdsRecyclerManager until attachToFragment replaces it with the factory's
     * instance.
     */
    private var adsStreamManager: NativeAdsStreamManager = FakeNativeAdsRecyclerManager()
    private val adItems: MutableList<AdBaseItem> = mutableListOf()
    /**
     * The lazy reads fadeColor on first use only, so the drawable keeps whatever color was set at
     * that moment; a later attach does not change it.
     */
    private val foregroundDrawableLazy: Lazy<ColorDrawable> = lazy { ColorDrawable(fadeColor) }
    @ColorInt
    private var fadeColor: Int = Color.TRANSPARENT
    /**
     * Set only for the duration of nextRangeForAdPlacing; insertAdsIfNeeded does nothing while it
     * is true.
     */
    private var isPlacingAds: Boolean = false
    /**
     * Keyed by renderer ad type (not the shifted adapter view type); filled by
     * getAdViewTypeForPosition and read by createViewHolder.
     */
    private val renderersByType: ArrayMap<Int, MoPubAdRenderer<*>> = ArrayMap()

    override fun attachToFragment(fragment: Fragment) {
        fadeColor = ContextCompat.getColor(fragment.requireActivity(), R.color.comment_fade_color)
        nativeAdAnalytics.isMultipleNativeAdsRequestDisabled = false
        nativeAdAnalytics.isImpressionTrackingDisabled = false
        positioningHelper.attachToNativePlacer(adModelCreator)
        // The real manager must exist before streamInteractor.attach, listener registration and
        // createAdsCleaner, all of which use it.
        adsStreamManager = nativeAdFactory.instanceRecyclerNativeAdManager(fragment)
        // The interactor reports the first and last visible items through this callback, and they
        // go straight to the positioning helper.
        streamInteractor.attach(adsStreamManager) { firstVisibleItem, lastVisibleItem ->
            positioningHelper.onPositionsLoaded(firstVisibleItem, lastVisibleItem)
        }
        adsStreamManager.apply {
            addEventsListener(nativeAdAnalytics)
            addEventsListener(reportListener)
            moveToAdLoadingState()
        }
        adViewBinder.setLifecycle(fragment.lifecycle)
        createAdsCleaner()
        positioningHelper.setElementsCountToInsertion(recyclerAdsSettings.elementsCountToInsertion)
    }

    /**
     * originalPosition indexes adItems, while position is only forwarded to bindAd and onAdBound.
     */
    override fun bindNativeAd(holder: AdViewHolder, position: Int, originalPosition: Int, isNeedToApplyForeground: Boolean) {
        holder.bind { parentViewArg, adViewArg ->
            bindAd(parentViewArg, adViewArg, adItems[originalPosition], isNeedToApplyForeground, position, originalPosition)
        }
    }

    // ad view types are shifted by 42 from the renderer ad types
    override fun <VH> createViewHolder(parent: ViewGroup, viewType: Int, producer: (parent: ViewGroup, viewType: Int) -> VH): VH where VH : RecyclerView.ViewHolder, VH : AdViewHolder {
        // Reverses the shift in getAdViewTypeForPosition, for example adapter view type -40
        // becomes renderer type 2.
        val type = viewType + 42
        return producer(parent, type)
                .also {
                    (renderersByType[type] ?: adItems.first { it.rendererAdType == type }.renderer).also { renderer ->
                        val _createdView = renderer.createAdView(parent.context, it.nativeViewGroup)
                        it.nativeViewGroup.addView(_createdView)
                        // The created view's id is saved so onViewRecycled can find the same
                        // container again.
                        it.adContainerId = _createdView.id
                        onAdViewCreated(it.nativeViewGroup)
                    }
                }
    }


    override fun detach() {
        // Ads are cleared while the interactor and helper are still attached, then those are
        // detached.
        stopLoadingAndClearAds()
        streamInteractor.detach()
        positioningHelper.detach()
        with(adsStreamManager) {
            removeEventsListener(reportListener)
            removeEventsListener(nativeAdAnalytics)
        }
        cacheSize = 1
    }

    override fun getAdCount(): Int = adItems.size

    override fun getAdViewTypeForPosition(position: Int): Int {
        val adItem = adItems[position]
        val viewType = adItem.rendererAdType
        // put returns the previously cached renderer, so the first sighting of a type returns null
        // and skips the check.
        val renderer = renderersByType.put(viewType, adItem.renderer)
        renderer?.also { oldRenderer ->
            //new view type renderer shouldn't be changed.
            Assert.assertEquals("Wrong renderer on viewType position", oldRenderer::class, adItem.renderer::class)
        }
        // For example rendererAdType 3 becomes adapter view type -39, so ad view types are
        // negative whenever the renderer type is below 42.
        return viewType - 42
    }

    override fun getAdViewTypes(): Int = adsStreamManager.getCountOfAdTypes()

    override fun getCustomEventNative(position: Int): CustomEventNative? =
            adItems[position].customEventNative

    override fun insertElementInPosition(position: Int) {
        positioningHelper.insertElementInPosition(position)
    }

    /**
     * The range is inclusive at both ends: with 3 ad types it accepts -42 through -39, four
     * values.
     */
    override fun isAdViewType(viewType: Int): Boolean =
            viewType in -42..streamInteractor.countOfAdTypes - 42

    override fun nextRangeForAdPlacing(startPosition: Int, targetData: MutableList<T>, isInit: Boolean) {
        isPlacingAds = true
        val positions: List<Int> = positioningHelper.calculateInsertionPositions(targetData, startPosition)
        // Positions are always computed, but ads are fetched and applied only when isInit is true.
        if (isInit) {
            val adsStream = LinkedList(streamInteractor.getNativeAds(positions.size))
            positioningHelper.applySkippedAds(adsStream, targetData, positions, adItems)
        }
        isPlacingAds = false
    }

    override fun enableLoadingWithoutGaps() {
    }

    override fun onFling(velocityX: Int, velocityY: Int) {
        lastFlingVelocity = velocityY
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, adsAdapter: RecyclerViewAdAdapter<T>, newState: Int) {
        scrollState = newState
        // Reaching idle always attempts insertion, whatever the fling velocity was.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            insertAdsIfNeeded(recyclerView, layoutManager, adsAdapter)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, adsAdapter: RecyclerViewAdAdapter<T>, dx: Int, dy: Int) {
        // Inserts while settling from a fling of velocity 1 to 10000, or while dragging downward
        // (dy > 0).
        if (lastFlingVelocity in 1..10000 && scrollState == RecyclerView.SCROLL_STATE_SETTLING ||
                scrollState == RecyclerView.SCROLL_STATE_DRAGGING && dy > 0
        ) {
            insertAdsIfNeeded(recyclerView, layoutManager, adsAdapter)
        }
    }

    override fun onViewRecycled(holder: AdViewHolder) {
        // adContainerId is the id recorded in createViewHolder for this holder's ad view.
        val adContainer = holder.nativeViewGroup.findViewById<ViewGroup>(holder.adContainerId)
        watchdogAdManager.detachAdClickListener(adContainer)
        adViewBinder.clearNativeAdView(adContainer)
    }

    override fun previousElementInserted(count: Int) {
        positioningHelper.insertElementsForward(count)
    }

    /**
     * Views are removed and the stream cleared before positions and the cleaner's last position
     * are reset.
     */
    override fun stopLoadingAndClearAds() {
        removeAdViews()
        positioningHelper.clearAdsPositions()
        adsCleaner?.clearLastReplacedPosition()
    }

    private fun bindAd(parentView: ViewGroup?, adView: View, adBaseItem: AdBaseItem, isNeedToApplyForeground: Boolean, position: Int, originalPosition: Int) {
        watchdogAdManager.attachAdClickListener(parentView)
        adViewBinder.bindAdView(adBaseItem, adView)
        onAdBound(parentView, adBaseItem, position, originalPosition)
        // The foreground is set or cleared on every bind, so a reused holder does not keep the
        // fade from its previous ad.
        parentView?.foreground = if (isNeedToApplyForeground)
            getForegroundDrawable()
        else
            null
    }

    private fun removeAdViews() {
        adItems.forEach(adViewBinder::removeViewByAd)
        streamInteractor.stopLoadingAndClearShowedStream(adItems)
    }

    private fun getForegroundDrawable(): ColorDrawable {
        return foregroundDrawableLazy.value
    }

    private fun createAdsCleaner() {
        // When deleting is disabled adsCleaner stays null, and insertAdsIfNeeded then gets an
        // empty list through orEmpty.
        if (recyclerAdsSettings.isDeletingEnabled) {
            adsCleaner = AdsCleaner(recyclerAdsSettings.skipBeforeRemove, adsStreamManager)
        }
    }

    private fun insertAdsIfNeeded(recyclerView: RecyclerView, manager: LinearLayoutManager, adapter: RecyclerViewAdAdapter<T>) {
        if (positioningHelper.isAdsPositionsArePresented() &&
                adapter.shouldPlaceAd() && !isPlacingAds) {
            //delete currently ads behind adapter position
            val deletedItems = adsCleaner?.replaceAdWithFakeItem(adapter, manager, adItems)
                    .orEmpty()
            // The cleaner's removed items are handed to the stream manager even when the list is
            // empty.
            adsStreamManager.removeAds(deletedItems)
            val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
            // findLastVisibleItemPosition returns -1 when nothing is visible.
            if (lastVisibleItemPosition == -1) return
            // Insertion starts just after the last visible item; if that item is the last target
            // item there is nothing to fill.
            val positions = if (lastVisibleItemPosition + 1 < adapter.targetItems.size)
                positioningHelper.getPositionsForInserting(lastVisibleItemPosition + 1, adapter.targetItems.size)
            else
                return
            if (positions.isEmpty()) return
            val adsStream = streamInteractor.getNativeAds(positions.size)
            if (adsStream.isEmpty()) return
            // The adapter change is posted because RecyclerView rejects adapter updates made
            // inside a scroll callback.
            recyclerView.post {
                positioningHelper.applySkippedAds(LinkedList(adsStream), adapter.targetItems, positions, adItems, adapter)
            }
        }
    }

    private fun onAdViewCreated(adContainer: ViewGroup) {

    }

    private fun onAdBound(parentView: ViewGroup?, adBaseItem: AdBaseItem, position: Int, originalPosition: Int) {

    }
}
