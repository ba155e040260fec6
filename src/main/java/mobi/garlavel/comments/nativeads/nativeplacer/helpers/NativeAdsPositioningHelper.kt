/*
 * Keeps a growing list of list indexes where ad models are to be inserted, built from a fixed
 * first position plus a repeating interval. Callers ask calculateInsertionPositions for a batch.
 * Until onPositionsLoaded supplies the fixed position and interval, those requests are queued as
 * callbacks and an empty list is returned. fillPositions extends the stored positions,
 * getPositionsForInserting cuts a batch that fits the current list size, and applySkippedAds
 * consumes positions by inserting ads into the target list. Stored positions after the last
 * inserted ad are shifted when items are added before them.
 */
package mobi.garlavel.comments.nativeads.nativeplacer.helpers

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.manager.Detachable
import com.mopub.nativeads.garlavel.AdBaseItem
import java.util.LinkedList
import javax.inject.Inject
import mobi.garlavel.comments.nativeads.creators.NativeAdModelCreator
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.RecyclerViewAdAdapter

/*
Calculates the positions where ads are inserted into a list.
The first ad position is the fixed position, the next ones are added
with the help of adRepeatingInterval amount starting from the first ad position.
for example: adRepeatingInterval == 5 and fixed position == 3: will be added positions: 3;8;13;18...
we need to wait for ad positions loading before inserting, earlier requests are queued
 */
class NativeAdsPositioningHelper<T> @Inject constructor() : Detachable {

    /**
     * Default batch size for getPositionsForInserting until setElementsCountToInsertion overrides
     * it.
     */
    private val BASE_ELEMENTS_COUNT_TO_INSERTION = 3
    private lateinit var nativeAdModelCreator: NativeAdModelCreator<T>
    private var initialized = false
    private var positionsLoaded = false
    private var fixedPosition = -1

    // Ad repeating interval, -1 until positions are loaded
    private var repeatingInterval = -1
    private var nextAdPosition = 0
    private val pendingCallbacks: MutableList<() -> Unit> = mutableListOf()
    private var elementsCountToInsertion = BASE_ELEMENTS_COUNT_TO_INSERTION

    /**
     * Dynamically ads position holder
     * Stores positions where ads should be inserted
     */
    private val insertionPositions = mutableListOf<Int>()
    /**
     * Index of the most recently inserted ad. Positions at or below it count as consumed: they are
     * not shifted by insertElementsForward and are not stored again by fillPositions.
     */
    private var lastInsertedPosition = 0

    /**
     * Appends positions, starting at nextAdPosition and stepping by repeatingInterval, while they
     * stay within upToPosition. Each stored position raises the limit by one, because every
     * inserted ad pushes content down a slot. Example: with fixedPosition 3 and interval 5, a
     * first call with 10 gives a limit of 11. It then stores 3 (limit 12), 8 (limit 13) and 13
     * (limit 14), and stops with nextAdPosition 18.
     */
    private fun fillPositions(upToPosition: Int) {
        @Suppress("NAME_SHADOWING")
        var upToPosition = upToPosition
        if (!initialized) {
            initialized = true
            // First addPosition
            nextAdPosition = fixedPosition
            upToPosition++
        }
        while (nextAdPosition <= upToPosition) {
            // Positions already consumed by an inserted ad are stepped over without being stored.
            if (nextAdPosition > lastInsertedPosition) {
                insertionPositions.add(nextAdPosition)
                upToPosition++
            }
            nextAdPosition += repeatingInterval
        }
    }

    private fun createAdModelAt(position: Int): T {
        return nativeAdModelCreator.createAdModel(position)
    }

    /**
     * Resets the stored positions and progress but keeps the loaded fixed position and interval,
     * so later calls refill from the same layout. Queued callbacks are dropped.
     */
    internal fun clearAdsPositions() {
        insertionPositions.clear()
        lastInsertedPosition = 0
        nextAdPosition = 0
        initialized = false
        pendingCallbacks.clear()
    }

    /**
     * Unlike clearAdsPositions, this also forgets the loaded layout, so
     * calculateInsertionPositions queues requests again until the next onPositionsLoaded.
     */
    override fun detach() {
        clearAdsPositions()
        positionsLoaded = false
        fixedPosition = -1
        repeatingInterval = -1
    }

    fun attachToNativePlacer(nativeAdModelCreator: NativeAdModelCreator<T>) {
        this.nativeAdModelCreator = nativeAdModelCreator
    }

    internal fun onPositionsLoaded(fixedPosition: Int, repeatingInterval: Int) {
        positionsLoaded = true
        this.fixedPosition = fixedPosition
        this.repeatingInterval = repeatingInterval
        // Runs the requests queued while positions were missing. The list itself is emptied only
        // by clearAdsPositions.
        for (callback in pendingCallbacks) {
            callback.invoke()
        }
    }

    /**
     * Returns up to elementsCountToInsertion stored positions starting at startPosition, trimmed
     * so the last one is not beyond targetModelsListSize. Example: with stored positions [3, 8,
     * 13], a batch of 3 and a size of 10, the slice is [3, 8, 13]; the backward scan stops at 8
     * and returns [3, 8]. A startPosition that is not stored yields an empty list.
     */
    internal fun getPositionsForInserting(
        startPosition: Int,
        targetModelsListSize: Int
    ): List<Int> {
        val startIndex = insertionPositions.indexOf(startPosition)
        if (startIndex == -1) return emptyList()
        val endIndex = minOf(startIndex + elementsCountToInsertion, insertionPositions.size)
        val positions = insertionPositions.slice(startIndex until endIndex)
        if (positions.isEmpty()) return emptyList()
        val iterator = positions.listIterator(positions.size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() <= targetModelsListSize) {
                return positions.take(iterator.nextIndex() + 1)
            }
        }
        return emptyList()
    }

    fun getElementsCountToInsertion() = elementsCountToInsertion

    fun setElementsCountToInsertion(get: Int) {
        elementsCountToInsertion = get
    }

    /**
     * Shifts every pending position after the last inserted ad by quantity, and the next position
     * to generate as well, so they keep pointing at the same content after items are added.
     */
    internal fun insertElementsForward(quantity: Int) {
        for (i in insertionPositions.indices) {
            if (insertionPositions[i] > lastInsertedPosition) {
                insertionPositions[i] += quantity
            }
        }
        nextAdPosition += quantity
    }

    internal fun isAdsPositionsArePresented() = insertionPositions.isNotEmpty()

    internal fun insertElementInPosition(position: Int) {
        if (position <= lastInsertedPosition) {
            insertElementsForward(1)
        }
    }

    /**
     * Places queued ads at the given positions in order. Positions at or below the last inserted
     * ad are dropped. When no ad is left, the position stays stored for a later call. Each placed
     * ad is added to showedAds, and its model is created with its index in that list.
     */
    internal fun applySkippedAds(
        adsPositionsList: LinkedList<AdBaseItem>,
        targetModelsList: MutableList<T>,
        insertRange: List<Int>,
        showedAds: MutableList<AdBaseItem>,
        adapter: RecyclerViewAdAdapter<T>? = null
    ) {
        for (position in insertRange) {
            if (position <= lastInsertedPosition) {
                insertionPositions.remove(position)
                continue
            }
            val ad = adsPositionsList.poll() ?: continue
            insertionPositions.remove(position)
            if (position <= targetModelsList.size) {
                lastInsertedPosition = position
                showedAds.add(ad)
                targetModelsList.add(position, createAdModelAt(showedAds.lastIndex))
                adapter?.notifyItemInserted(position)
            } else {
                Assert.fail("Ad position is bigger than target list")
            }
        }
    }

    internal fun calculateInsertionPositions(targetModelsList: List<T>, startPosition: Int): List<Int> {
        // The upper bound covers the list end plus one slot per already stored ad. Example:
        // startPosition 0 with 10 models and nothing stored gives 10.
        val maxPositionToFill = startPosition + targetModelsList.size + insertionPositions.size
        if (!positionsLoaded) {
            // The limit is captured now and applied once onPositionsLoaded runs the callback.
            pendingCallbacks.add {
                if (repeatingInterval > 1) {
                    fillPositions(maxPositionToFill)
                } else {
                    Assert.fail("Ad interval must be greater than 1")
                }
            }
            return emptyList()
        }
        if (repeatingInterval == 1) {
            Assert.fail("Ad interval cannot be equal to 1")
            return emptyList()
        }
        fillPositions(maxPositionToFill)
        // Batches always start at the earliest pending position.
        val newPosition = insertionPositions.firstOrNull() ?: 0
        return getPositionsForInserting(newPosition, startPosition + targetModelsList.size)
    }
}
