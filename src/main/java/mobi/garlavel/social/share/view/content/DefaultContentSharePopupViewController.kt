/*
 * Fills the share bottom sheet for the gallery: it inflates gallery_share_sheet, lists the
 * SharingData items in a SharingAdapter and hands the view, the adapter and the hasAll flag to
 * BottomSheetViewBinder. Attach and detach gating, dialog handling, freezing and analytics all
 * come from the base controller, which calls createSheetView and then bindSheetContent once per
 * sheet.
 */
package mobi.garlavel.social.share.view.content

import android.app.Activity
import android.view.View

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.criterions.DeleteOwnContentCriterion
import mobi.garlavel.social.share.actions.ContentActionListener
import mobi.garlavel.social.share.actions.ContentActionsManager
import mobi.garlavel.social.share.actions.SharingActionsController
import mobi.garlavel.social.share.actions.SharingAdapter
import mobi.garlavel.social.share.actions.SharingData
import mobi.garlavel.social.share.view.BottomSheetViewBinder

@GalleryScope
class DefaultContentSharePopupViewController @Inject constructor(
    private val activity: Activity,
    private val bottomSheetViewBinder: BottomSheetViewBinder,
    contentActionsManager: ContentActionsManager,
    trackingValueProvider: TrackingValueProvider,
    innerAnalytic: InnerAnalytic,
    galleryUXStateController: GalleryUXStateController,
    sharingActionsController: SharingActionsController,
    deleteOwnContentCriterion: DeleteOwnContentCriterion
) :
    BaseContentSharePopupViewController(
        activity,
        contentActionsManager,
        trackingValueProvider,
        innerAnalytic,
        galleryUXStateController,
        sharingActionsController,
        deleteOwnContentCriterion
    ) {

    override fun bindSheetContent(
        sheetView: View,
        sharingData: SharingData,
        actionListener: ContentActionListener,
        hasAll: Boolean
    ) {
        // Each tap closes the sheet before it calls the listener, so even the no-op listener of
        // the disabled sheet closes it. performAction's own dismiss then finds activeSheet already
        // null.
        val recyclerContentAdapter = SharingAdapter {
            dismissActiveSheet()
            actionListener.onItemClick(it)
        }
        recyclerContentAdapter.setItems(sharingData.sharingItems)
        bottomSheetViewBinder.bindBottomSheet(sheetView, recyclerContentAdapter, hasAll)
    }

    /**
     * The view is inflated with no parent because the dialog attaches it later through
     * setContentView.
     */
    override fun createSheetView(): View =
        activity.layoutInflater.inflate(R.layout.gallery_share_sheet, null, false)
}
