/*
 * Binds gesture recognition to one feed item view and forwards each gesture to ItemTouchManager or
 * ZoomEventsDispatcher. attach reads the content id and item id from the arguments and looks up
 * the item's feed source through the adapter. It then subscribes RxTouchHelper to the view, whose
 * callbacks go through handlers to dispatch methods. Double and triple taps are keyed by
 * contentId, while tap, long press and zoom are keyed by itemId. Each dispatch acts only while its
 * id is set. detach disposes the subscription and clears both ids, so a dispatch that still runs
 * afterwards does nothing.
 */
package mobi.garlavel.gallery_new.items.touch

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.touch.config.CustomTouchConfig
import co.`milavia`.bricks.touch.config.TouchConfig
import co.`milavia`.bricks.touch.rx.RxTouchHelper
import co.`milavia`.bricks.touch.rx.onDoubleTap
import co.`milavia`.bricks.touch.rx.onEndZooming
import co.`milavia`.bricks.touch.rx.onLongPress
import co.`milavia`.bricks.touch.rx.onStartZooming
import co.`milavia`.bricks.touch.rx.onTap
import co.`milavia`.bricks.touch.rx.onTripleTap
import co.`milavia`.bricks.touch.strategy.AlphaHideStrategy
import co.`milavia`.bricks.touch.strategy.HideStrategy
import co.`milavia`.bricks.touch.strategy.VisibilityHideStrategy
import co.`milavia`.bricks.utils.SdkUtil
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager

class VerticalFeedItemTouchPresenter @Inject constructor(
    private val touchHelper: RxTouchHelper,
    private val itemTouchManager: ItemTouchManager,
    private val analyticsEventsManager: GalleryAnalyticsEventsManager,
    private val zoomEventsDispatcher: ZoomEventsDispatcher,
    private val adapterItemDelegate: AdapterItemDelegate
) : ItemTouchPresenter {

    /**
     * Subscription created in attach, kept so that detach can dispose it.
     */
    private var disposable: Disposable? = null
    private var contentId: String? = null
    private var itemId: Long? = null
    /**
     * Feed source of the attached content, sent only with the zoom-in analytics event. It is null
     * when the content id has no adapter position.
     */
    private var feedSource: String? = null

    private fun handleTap(view: View) {
        dispatchTap()
    }

    private fun handleDoubleTap(view: View) {
        dispatchDoubleTap()
    }

    private fun handleLongPress(view: View) {
        dispatchLongPress()
    }

    private fun handleTripleTap(view: View) {
        dispatchTripleTap()
    }

    private fun handleZoomStart(view: View) {
        dispatchZoomStarted()
    }

    private fun handleZoomEnd(view: View) {
        dispatchZoomEnded()
    }

    private fun createTouchConfig(): TouchConfig {
        // VisibilityHideStrategy is used when SdkUtil.geOreo() returns true and AlphaHideStrategy
        // otherwise. It becomes the target view hide strategy of the touch config.
        val strategy: HideStrategy = if (SdkUtil.geOreo()) VisibilityHideStrategy else AlphaHideStrategy
        return CustomTouchConfig.Builder()
                .setTargetViewHideStrategy(strategy)
                .build()
    }

    private fun dispatchDoubleTap() {
        contentId?.let { itemTouchManager.onDoubleTap(it) }
    }

    private fun dispatchZoomEnded() {
        itemId?.let { zoomEventsDispatcher.onContentZoomEnded(it) }
    }

    private fun dispatchLongPress() {
        itemId?.let { itemTouchManager.onLongPress(it) }
    }

    private fun dispatchZoomStarted() {
        // Analytics is tracked before the itemId check, so it runs even without an item id,
        // passing contentId and feedSource as they are, possibly null.
        analyticsEventsManager.trackZoomInContentEvent(contentId, feedSource)
        itemId?.let { zoomEventsDispatcher.onContentZoomStarted(it) }
    }

    private fun dispatchTap() {
        itemId?.let { itemTouchManager.onTap(it) }
    }

    private fun dispatchTripleTap() {
        contentId?.let { itemTouchManager.onTripleTap(it) }
    }

    override fun attach(view: View, args: Bundle) {
        contentId = args.getString("arg.content.id")
        itemId = args.getLong("arg.id")
        val adapterPosition = adapterItemDelegate.getPositionByContentId(contentId)
        // A position of -1 means the content is not in the adapter, so feedSource is set to null
        // instead of reading a position.
        feedSource = if (adapterPosition != -1) {
            adapterItemDelegate.getContentByPosition(adapterPosition)?.feedSource
        } else {
            null
        }
        // One chained subscription covers all six gestures. Each callback passes the touched view
        // to its handler.
        disposable = touchHelper.observe(view, createTouchConfig())
                .onTap { handleTap(it) }
                .onDoubleTap { handleDoubleTap(it) }
                .onLongPress { handleLongPress(it) }
                .onTripleTap { handleTripleTap(it) }
                .onStartZooming { handleZoomStart(it) }
                .onEndZooming { handleZoomEnd(it) }
                .subscribe()
    }

    override fun detach() {
        // The subscription is disposed before the ids are cleared. feedSource keeps its value
        // until the next attach overwrites it.
        disposable.safeDispose()
        itemId = null
        contentId = null
        disposable = null
    }

    override fun setContentChangeListener(listener: ContentChangeListener?) {
    }

    override fun setZoomEnabled(enabled: Boolean) {
    }
}
