package mobi.garlavel.gallery_new.extraElements.state

import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.os.WeakHandler
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.extraElements.ExtraElementItemsManagerInterface
import mobi.garlavel.extraElements.ExtraElementsProviderInterface
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.adapter.data.GalleryAdapterExtraElementItem
import mobi.garlavel.gallery.items.elements.viewed.ViewedElementsViewModel
import mobi.garlavel.gallery_new.state.NewGalleryStateSaveIdProvider
import mobi.garlavel.orm.dao.FrequencyStateDao
import mobi.garlavel.orm.model.FrequencyState
import mobi.garlavel.rest.content.extraElements.ExtraElement

/**
 * Inserts extra-element items into the gallery adapter: once at each of the two "look" positions
 * per saved gallery, then spaced at least itemsBetweenElements apart while scrolling forward.
 * FrequencyState records which look slots were already used.
 */
class NewFrequencyExtraElementItemsManager(
    private val extraElementsProvider: ExtraElementsProviderInterface,
    private val viewedElementsViewModel: ViewedElementsViewModel,
    private val galleryAdapterItemsDelegate: AdapterItemDelegate,
    private val frequencyStateDao: FrequencyStateDao,
    private val trackingValueProvider: TrackingValueProvider,
    private val galleryStateSaveIdProvider: NewGalleryStateSaveIdProvider,
    private val weakHandler: WeakHandler,
    // if you need to set 1st look banner on position 5,
    // firstLook must be 5
    firstLook: Int,
    // if you need to set 2nd look banner on position 12,
    // secondLook must be 12
    secondLook: Int,
    private val itemsBetweenElements: Int
) : ExtraElementItemsManagerInterface {

    // since we're using positions inside Gallery Adapter,
    // positions that represent items after a banner must be adjusted
    private val firstLookPosition = firstLook - 1
    /**
     * For example, secondLook 12 gives adapter position 11.
     */
    private val secondLookPosition = secondLook - 1

    // null until attached
    private var frequencyState: FrequencyState? = null
    private val disposables = CompositeDisposable()

    /**
     * Holds the last inserted element's adapter position and item id. NO_POSITION and NO_ID mean
     * none has been inserted yet.
     */
    private val positionMetadata = ItemPositionMetadata(NO_POSITION, RecyclerView.NO_ID)

    private var insertPending = false
    // used to check whether it's necessary to remove element from provider
    private var hasInsertedElement = false

    override fun attach() {
        // Starts from a fresh state, so look flags can be set while the stored state is still
        // loading.
        if (frequencyState == null) {
            frequencyState = FrequencyState(galleryStateSaveIdProvider.saveId)
        }
        // The result is handed to weakHandler, so applyRestoredState runs on the handler's thread.
        frequencyStateDao.getByGalleryId(galleryStateSaveIdProvider.saveId)
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                weakHandler.post { applyRestoredState(result) }
            }, { exception ->
                reportRestoreError(exception)
            }).addToDisposable(disposables)
    }

    private fun applyRestoredState(frequencyState: FrequencyState) {
        // If firstLook position was triggered before restoration,
        // we must change frequencyState too.
        var result = frequencyState
        // Flags are only ever turned on here. A look shown before the restore finished is never
        // reset to false by the stored state.
        if (this.frequencyState?.firstLook == true) {
            result = result.copy(firstLook = true)
        }

        if (this.frequencyState?.secondLook == true) {
            result = result.copy(secondLook = true)
        }

        this.frequencyState = result
    }

    private fun reportRestoreError(exception: Throwable) {
        SoftAssert.fail(exception)
    }

    override fun detach() {
        // Drops queued insertions so none run after detach. clear also cancels an unfinished
        // restore.
        weakHandler.removeCallbacksAndMessages(null)
        disposables.clear()

        frequencyState?.let {
            // This save is not added to disposables, so detach's clear does not cancel it.
            frequencyStateDao.insert(it)
                .subscribeOn(Schedulers.io())
                .subscribe({ onFrequencyStateSaved() }, { exception ->
                    reportDetachError(exception)
                })
        }
    }

    private fun onFrequencyStateSaved() {
        // no op
    }

    private fun reportDetachError(exception: Throwable) {
        SoftAssert.fail(exception)
    }

    // insertPending is used only to prevent spamming of elements when user scrolls super-fast.
    // It's not always possible to reset it after manual
    // onPageSelected invocation and sometimes it may get stuck too soon.
    // That's where failsafe mechanism comes into play.
    private fun checkPositionStatus(): PositionStatus {
        if (positionMetadata.position == NO_POSITION) {
            // nothing needs to be checked
            return PositionStatus.POSITION_OK
        }

        val adapterItem = galleryAdapterItemsDelegate.getAdapterItem(positionMetadata.position)

        // The stored position is only valid if it still holds the inserted element with the same
        // id. Otherwise items have shifted and it is looked up again by id.
        return if (adapterItem is GalleryAdapterExtraElementItem) {
            if (adapterItem.id == positionMetadata.itemId) {
                // OK
                PositionStatus.POSITION_OK
            } else {
                PositionStatus.POSITION_NEEDS_UPDATE
            }
        } else {
            PositionStatus.POSITION_NEEDS_UPDATE
        }
    }

    private fun resolveStoredPosition(): Int {
        return if (positionMetadata.itemId == RecyclerView.NO_ID) {
            positionMetadata.position
        } else {
            galleryAdapterItemsDelegate.getPositionByItemId(positionMetadata.itemId)
        }
    }

    override fun onCentralPageChanged(galleryAdapter: GalleryAdapter, oldPosition: Int, position: Int) {
        if (!extraElementsProvider.hasElements()) {
            return
        }
        // Equal positions count as not moving forward.
        onPositionChanged(position, position > oldPosition)
    }

    private fun onPositionChanged(position: Int, movingForward: Boolean) {
        // Elements are inserted one page ahead of the central page, so they appear on the next
        // swipe.
        val nextPosition = position + 1
        // banners may move due to remove of non-elements items
        if (checkPositionStatus() == PositionStatus.POSITION_NEEDS_UPDATE) {
            // this may return NO_POSITION but this is a case where no banners are showing anyway
            positionMetadata.position = resolveStoredPosition()
        }

        // first look triggers can't be tracked by normal banner logic
        if (nextPosition == firstLookPosition) {
            // Look slots ignore direction, spacing and insertPending.
            showFirstLookElement()
        } else if (nextPosition == secondLookPosition) {
            showSecondLookElement()
        } else {
            updateExtraElementVisibility(position, nextPosition, movingForward)
        }
    }

    private fun showFirstLookElement() {
        // The == false check also skips when frequencyState is still null before attach.
        if (frequencyState?.firstLook == false) {
            showExtraElement(firstLookPosition)
            frequencyState = frequencyState?.copy(firstLook = true)
        }
    }

    private fun showSecondLookElement() {
        if (frequencyState?.secondLook == false) {
            showExtraElement(secondLookPosition)
            frequencyState = frequencyState?.copy(secondLook = true)
        }
    }

    private fun updateExtraElementVisibility(position: Int, nextPosition: Int, movingForward: Boolean) {
        // E.g. nextPosition 20 with itemsBetweenElements 8 gives 12. A stored element at 12 or
        // later blocks a new insert.
        val firstPositionThatIsTooCloseToPreviousBanner = nextPosition - itemsBetweenElements

        var shouldShowToggle = !insertPending
        // Nothing is inserted at or before the second look slot, nor before itemsBetweenElements.
        if (nextPosition <= secondLookPosition || nextPosition < itemsBetweenElements) {
            // we're close to the beginning or within first look range at the moment
            // no need for new elements
            shouldShowToggle = false
        }

        if (positionMetadata.position > NO_POSITION &&
            positionMetadata.position >= firstPositionThatIsTooCloseToPreviousBanner
        ) {
            // already within itemsPerElement range
            shouldShowToggle = false
        }

        // Once the central page reaches or passes the inserted element, it is reported as viewed
        // and removed from the provider. hasInsertedElement limits this to once per insertion.
        if (positionMetadata.position >= 0 &&
            positionMetadata.position <= position && hasInsertedElement
        ) {
            val adapterItem =
                galleryAdapterItemsDelegate.getAdapterItem(positionMetadata.position) as GalleryAdapterExtraElementItem
            adapterItem.extraElement?.let { element ->
                if (extraElementsProvider.removeViewedElement(trackingValueProvider, element)) {
                    viewedElementsViewModel.putViewedElement(element.type)
                }
            }

            hasInsertedElement = false
        }

        // Spaced elements are inserted only while scrolling forward.
        if (shouldShowToggle && movingForward) {
            showExtraElement(nextPosition)
        }
    }

    private fun showExtraElement(position: Int) {
        // If the provider has nothing to show, insertPending is left unchanged.
        extraElementsProvider.getElementToShow(trackingValueProvider)?.let { extraElement ->
            insertPending = true
            // Runs ahead of other queued messages. Still-queued runs are removed on detach.
            weakHandler.postAtFrontOfQueue {
                insertExtraElementAt(extraElement, this, position)
            }
        }
    }

    private fun insertExtraElementAt(
        extraElement: ExtraElement,
        manager: NewFrequencyExtraElementItemsManager,
        position: Int
    ) {
        val adapterItem = GalleryAdapterExtraElementItem(extraElement)
        manager.galleryAdapterItemsDelegate.insertExtraElementItem(position, adapterItem)

        // Recording both position and id lets checkPositionStatus detect later shifts.
        manager.positionMetadata.position = position
        manager.positionMetadata.itemId = adapterItem.id
        manager.insertPending = false
        hasInsertedElement = true
    }

    private class ItemPositionMetadata(var position: Int, var itemId: Long) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemPositionMetadata) return false

            if (position != other.position) return false
            if (itemId != other.itemId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = position
            result = 31 * result + itemId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ItemPositionMetadata(position=$position, itemId=$itemId)"
        }

    }

    private enum class PositionStatus {
        POSITION_OK, POSITION_NEEDS_UPDATE
    }

    companion object {

        const val NO_POSITION = -1

    }

}
