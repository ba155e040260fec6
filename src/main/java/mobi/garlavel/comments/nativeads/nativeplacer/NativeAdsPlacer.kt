/*
 * Declares the contract a RecyclerView adapter uses to host native ads, covering lifecycle, view
 * creation, binding, scroll handling and position bookkeeping. Every member except cacheSize has a
 * default that does nothing or returns an empty value, so an implementation overrides only what it
 * needs.
 */
package mobi.garlavel.comments.nativeads.nativeplacer

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.ads.manager.Detachable
import com.mopub.nativeads.CustomEventNative
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.OnFlingListener
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.OnScrollListener
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.RecyclerViewAdAdapter

interface NativeAdsPlacer<T> : Detachable, OnScrollListener<T>, OnFlingListener {

    fun attachToFragment(fragment: Fragment) {}

    fun bindNativeAd(holder: AdViewHolder, position: Int, originalPosition: Int, isNeedToApplyForeground: Boolean) {}

    /**
     * The default returns null, meaning no ad holder was created.
     */
    fun <VH> createViewHolder(parent: ViewGroup, viewType: Int, producer: (parent: ViewGroup, viewType: Int) -> VH): VH? where VH : RecyclerView.ViewHolder, VH : AdViewHolder =
            null

    fun enableLoadingWithoutGaps() {}

    fun getAdCount(): Int = 0

    /**
     * -1 is the default when no ad view type exists for the position.
     */
    fun getAdViewTypeForPosition(position: Int): Int = -1

    fun getAdViewTypes(): Int = 0

    /**
     * Has no default, so every implementation must provide it.
     */
    var cacheSize: Int

    fun getCustomEventNative(position: Int): CustomEventNative? =
            null

    fun insertElementInPosition(position: Int) {}

    /**
     * The default treats no view type as an ad, so the adapter shows only its own items.
     */
    fun isAdViewType(viewType: Int): Boolean = false

    fun nextRangeForAdPlacing(startPosition: Int, targetData: MutableList<T>, isInit: Boolean) {}

    override fun onFling(velocityX: Int, velocityY: Int) {
    }

    override fun onScrolled(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, adsAdapter: RecyclerViewAdAdapter<T>, dx: Int, dy: Int) {
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, adsAdapter: RecyclerViewAdAdapter<T>, newState: Int) {
    }

    fun onViewRecycled(holder: AdViewHolder) {}

    /**
     * tell placer, that on @count items before pointed position new data was placed
     */
    fun previousElementInserted(count: Int) {
    }

    fun stopLoadingAndClearAds() {}
}
