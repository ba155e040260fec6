/*
 * Swaps native ad items that have scrolled well above the viewport for stub ads and hands the
 * displaced ads back to the caller. positionForBeginningReplacement records how far replacement
 * has reached, so each call scans only the newly passed range. clearLastReplacedPosition resets it
 * to the start of the list.
 */
package mobi.garlavel.comments.nativeads.nativeplacer

import androidx.recyclerview.widget.LinearLayoutManager

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.manager.NativeAdsStreamManager

import com.mopub.nativeads.garlavel.AdBaseItem

import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.NativeAdRecyclerItem
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.RecyclerViewAdAdapter

/**
 * Replaces native ads that were scrolled past with stub items
 */
internal class AdsCleaner(private val skipBeforeRemove: Int, private val nativeAdsStreamManager: NativeAdsStreamManager) {

    var positionForBeginningReplacement: Int = 0

    fun clearLastReplacedPosition() {
        positionForBeginningReplacement = 0
    }

    fun replaceAdWithFakeItem(
        recyclerViewAdAdapter: RecyclerViewAdAdapter<*>,
        layoutManager: LinearLayoutManager,
        showedAd: MutableList<AdBaseItem>
    ): List<AdBaseItem> {
        val positionForCleaning: Int

        //deleting ads which are not visible
        positionForCleaning = layoutManager.findFirstVisibleItemPosition() - skipBeforeRemove
        // Nothing happens until the cleanup edge passes the last replaced position. For example, a
        // first visible item of 12 with skipBeforeRemove 5 gives an edge of 7, so a start of 7 or
        // more returns an empty list.
        if (positionForCleaning <= positionForBeginningReplacement || positionForBeginningReplacement >= recyclerViewAdAdapter.targetItems.size) {
            return emptyList()
        }
        positionForBeginningReplacement = if (positionForBeginningReplacement < 0) 0 else positionForBeginningReplacement
        // subList would throw if its end went past the list size, so this case is reported softly
        // and skipped.
        if (positionForCleaning > recyclerViewAdAdapter.targetItems.size) {
            SoftAssert.fail("PositionForCleaning is bigger than original list")
            return emptyList()
        }
        val nativeRecyclerItems =
            recyclerViewAdAdapter.targetItems.subList(positionForBeginningReplacement, positionForCleaning)
                .filterIsInstance<NativeAdRecyclerItem>()
        //show fake item instead of nativeItem and remember replaced ad
        val showedAdsForLoad = mutableListOf<AdBaseItem>()
        for (item in nativeRecyclerItems) {
            val idx = recyclerViewAdAdapter.targetItems.indexOf(item)
            // With no stub, stop here and keep the ads replaced so far.
            val adBaseItem = nativeAdsStreamManager.getNativeAdStub() ?: break
            // Puts the stub into this ad's slot in the shown-ads list and keeps the displaced ad,
            // which is returned to the caller.
            val replacedAd = showedAd.set(item.adRecyclerPosition, adBaseItem)
            recyclerViewAdAdapter.notifyItemChanged(idx)
            // Moving the start past each replaced item stops the next call from scanning it again.
            positionForBeginningReplacement= idx + 1
            showedAdsForLoad.add(replacedAd)
        }
        return showedAdsForLoad
    }
}
