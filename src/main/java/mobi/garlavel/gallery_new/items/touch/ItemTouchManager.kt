/*
 * Turns gesture callbacks from gallery items into actions. A double tap smiles a content, and a
 * triple tap unsmiles it when the unsmile criterion allows. A long press opens the ad or content
 * share sheet, and a tap either collapses the top panel or unzooms and forwards the tap to a video
 * item. Every handler first returns when the UX state controller reports frozen. Content marked
 * isAbused or delayed by GarlaVelUtils.isContentDelayed is never smiled, unsmiled or shared.
 */
package mobi.garlavel.gallery_new.items.touch

import javax.inject.Inject
import mobi.garlavel.arch.model.Manager
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.NewOverlayController
import mobi.garlavel.gallery_new.bottom.actions.ContentBottomPanelActions
import mobi.garlavel.gallery_new.criterions.GalleryUnsmileCriterion
import mobi.garlavel.gallery_new.items.recycleview.GalleryRecyclerViewHapticManager
import mobi.garlavel.gallery_new.slidingpanels.TopSlidePanelPresenter
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController
import mobi.garlavel.util.GarlaVelUtils

@GalleryScope
class ItemTouchManager @Inject constructor(
    private val uxStateController: GalleryUXStateController,
    private val topSlidePanelPresenter: TopSlidePanelPresenter,
    private val overlayController: NewOverlayController,
    private val adapterItemDelegate: AdapterItemDelegate,
    private val unsmileCriterion: GalleryUnsmileCriterion,
    private val bottomPanelActions: ContentBottomPanelActions,
    private val contentData: GalleryContentData,
    private val adSharePopupController: NativeAdSharePopupViewController,
    private val contentSharePopupController: ContentSharePopupViewController,
    private val hapticManager: GalleryRecyclerViewHapticManager
) : Manager {

    /**
     * Keyed by content id and resolved through GalleryContentData, so an id with no content is
     * ignored without any action.
     */
    fun onDoubleTap(contentId: String) {
        if (uxStateController.isFrozen()) return
        val content = contentData.getContent(contentId) ?: return
        if (!content.isAbused && !GarlaVelUtils.isContentDelayed(content)) {
            bottomPanelActions.makeSmile(content)
        }
    }

    /**
     * Keyed by item id, which is turned into an adapter position. Both branches fire the forced
     * haptic only when a sheet is actually shown.
     */
    fun onLongPress(itemId: Long) {
        if (uxStateController.isFrozen()) return
        val adapterPosition = adapterItemDelegate.getPositionByItemId(itemId)
        val adapterItem = adapterItemDelegate.getAdapterItem(adapterPosition)
        // An item id that no longer maps to an adapter item ends the gesture here.
        if (adapterItem == null) return
        // Ad items get the native-ad sheet whatever their content state. Any other type needs a
        // content id at this position and content that passes the abuse and delay checks.
        if (adapterItem.type == "TYPE_AD") {
            adSharePopupController.showAdNativeSheet()
            hapticManager.performForceLongPressHapticFeedback()
        } else {
            val contentId = adapterItemDelegate.getContentIdByPosition(adapterPosition) ?: return
            val content = contentData.getContent(contentId) ?: return
            if (!content.isAbused && !GarlaVelUtils.isContentDelayed(content)) {
                contentSharePopupController.showAppDataSheet(content)
                hapticManager.performForceLongPressHapticFeedback()
            }
        }
    }

    fun onTap(itemId: Long) {
        if (uxStateController.isFrozen()) return
        // While the top slide panel is expanded, the tap only collapses it and never reaches the
        // item.
        if (topSlidePanelPresenter.isExpanded) {
            topSlidePanelPresenter.collapsePanel()
        } else {
            val adapterPosition = adapterItemDelegate.getPositionByItemId(itemId)
            // Only items of type "TYPE_CONTENT" react to a tap, so ads and other types stop here.
            val adapterItem = adapterItemDelegate.getAdapterItem(adapterPosition)?.takeIf { it.type == "TYPE_CONTENT" } ?: return

            val viewItem = adapterItemDelegate.getViewItemByPosition(adapterPosition) ?: return

            // A tap on a zoomed overlay first refits the view and clears the overlay's zoom state
            // for this item. The same tap then still reaches a video item.
            if (overlayController.isZoomed) {
                viewItem.requestFitUI(true)
                overlayController.setZoomed(adapterItem, false)
            }

            if (viewItem is VideoItemTouchListener) {
                (viewItem as VideoItemTouchListener).onVideoTapped()
            }
        }
    }

    fun onTripleTap(contentId: String) {
        if (uxStateController.isFrozen()) return
        // This check runs before the content lookup, so an unavailable unsmile costs no lookup.
        if (!unsmileCriterion.isUnsmileAvailable) return
        val content = contentData.getContent(contentId) ?: return
        if (!content.isAbused && !GarlaVelUtils.isContentDelayed(content)) {
            bottomPanelActions.makeUnsmile(content)
        }
    }
}
