/*
 * Connects a content view's ContentBehavior to the gallery overlay, the touch manager and
 * analytics for one item. attach reads the content id and item id from the arguments, resolves the
 * feed source through the adapter, then registers gesture, layout and zoom listeners on the
 * behavior; detach unregisters them and resets the pinch state. Taps and long presses go to the
 * touch manager keyed by item id, and double and triple taps keyed by content id. Layout changes
 * reach the overlay only while the adapter's current item has this item's id.
 */
package mobi.garlavel.gallery_new.items.touch

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.extras.view.AugmentedGestureListener

import javax.inject.Inject

import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager
import mobi.garlavel.gallery_new.NewOverlayController
import mobi.garlavel.view.content.ContentBehavior
import mobi.garlavel.view.content.ContentTouchHelper
import mobi.garlavel.view.content.ZoomStateListener

/**
 * Presenter for forwarding content touches (e.g. click, zoom) to [NewOverlayController]
 */
class HorizontalFeedItemTouchPresenter @Inject constructor(
    private val overlayController: NewOverlayController,
    private val adapterItemDelegate: AdapterItemDelegate,
    private val analyticsEventsManager: GalleryAnalyticsEventsManager,
    private val touchManager: ItemTouchManager
) : ItemTouchPresenter {

    private val zoomStateListener = ZoomListener()
    private val contentLayoutListener = ContentLayoutListener()

    private val gestureListener = TouchGestureListener()

    private var contentChangeListener: ContentChangeListener? = null
    private var contentBehavior: ContentBehavior? = null
    /**
     * Scale captured at zoom start and compared with the scale at zoom end to decide whether to
     * track a zoom-in.
     */
    private var startScale = 0f
    /**
     * Copied from the behavior on attach; while false, setZoomEnabled does nothing.
     */
    private var canBePinched = false

    private var contentId: String? = null
    private var feedSource: String? = null
    private var itemId: Long? = null

    /**
     * Only a view laid out in a CoordinatorLayout whose behavior is a ContentBehavior is
     * supported; any other view yields null, and attach then registers no listeners.
     */
    private fun findContentBehavior(view: View): ContentBehavior? {
        return when (val params = view.layoutParams) {
            is CoordinatorLayout.LayoutParams -> params.behavior as? ContentBehavior
            else -> null
        }
    }

    private fun trackZoomInContent() {
        analyticsEventsManager.trackZoomInContentEvent(contentId, feedSource)
    }

    //region ItemTouchPresenter
    override fun attach(view: View, args: Bundle) {
        contentId = args.getString("arg.content.id")
        // Bundle.getLong returns 0 for a missing key, so itemId is never null after attach.
        itemId = args.getLong("arg.id")
        // feedSource stays null when the content id has no adapter position or the content at that
        // position is null.
        feedSource = adapterItemDelegate.getPositionByContentId(contentId)
            .takeIf { it != RecyclerView.NO_POSITION }
            ?.run {
                adapterItemDelegate.getContentByPosition(this)?.feedSource
            }

        findContentBehavior(view)?.let {
            it.setAugmentedGestureListener(gestureListener)
            it.addContentLayoutCallback(contentLayoutListener)
            it.setZoomStateListener(zoomStateListener)
            canBePinched = it.canBePinched()

            contentBehavior = it
        }
    }

    override fun detach() {
        contentBehavior?.apply {
            setAugmentedGestureListener(null)
            removeContentLayoutCallback(contentLayoutListener)
            setZoomStateListener(null)
        }

        // Resetting canBePinched makes setZoomEnabled a no-op until the next attach.
        canBePinched = false
        startScale = 0f
    }

    override fun setContentChangeListener(listener: ContentChangeListener?) {
        contentChangeListener = listener
    }

    override fun setZoomEnabled(enabled: Boolean) {
        (if (canBePinched) contentBehavior else null)?.setCanBePinched(enabled)
    }
    //endregion

    //region inner classes
    private inner class ContentLayoutListener : ContentTouchHelper.ContentLayoutCallback {
        override fun onContentLayoutChanged(layoutRect: Rect, scale: Float) {
            // With no current adapter item or no id, this returns before notifying
            // contentChangeListener; a current item with a different id still notifies the
            // listener, and only the overlay update is skipped.
            adapterItemDelegate.currentAdapterItem?.id?.also {
                if (itemId == it) {
                    overlayController.handleContentLayoutChange(layoutRect)
                }
            } ?: return

            contentChangeListener?.onContentLayoutChanged()
        }

        override fun onContentScaleStarted(pivotX: Float, pivotY: Float) {
            // Both scale callbacks pass the adapter's current item rather than the item bound to
            // this presenter.
            overlayController.setZoomed(adapterItemDelegate.currentAdapterItem, true)
        }

        override fun onContentScaleFit() {
            overlayController.setZoomed(adapterItemDelegate.currentAdapterItem, false)
        }

        override fun onContentScaled(pivotX: Float) {
        }
    }

    private inner class TouchGestureListener : AugmentedGestureListener {
        override fun onLongPressTap() {
            itemId?.let {
                touchManager.onLongPress(it)
            }
        }

        override fun onTap() {
            itemId?.let {
                touchManager.onTap(it)
            }
        }

        override fun onDoubleTap() {
            contentId?.let {
                touchManager.onDoubleTap(it)
            }
        }

        override fun onTripleTap() {
            contentId?.let {
                touchManager.onTripleTap(it)
            }
        }
    }

    private inner class ZoomListener : ZoomStateListener {
        override fun onZoomStart() {
            contentBehavior?.also { startScale = it.currentScale }
        }

        /**
         * For example, a start scale of 1.0 and an end scale of 2.5 track a zoom-in, while ending
         * at 1.0 or lower tracks nothing; the content change listener is notified either way.
         */
        override fun onZoomEnd() {
            contentBehavior?.also {
                if (startScale < it.currentScale) {
                    trackZoomInContent()
                }
            }

            contentChangeListener?.onContentZoomed()
        }
    }
    //endregion
}
