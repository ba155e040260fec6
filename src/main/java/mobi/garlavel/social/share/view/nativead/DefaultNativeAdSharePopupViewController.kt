/*
 * Supplies the native ad sheet's content by inflating the gallery_share_sheet layout and filling
 * it through a SharingAdapter that BottomSheetViewBinder attaches to the view.
 */
package mobi.garlavel.social.share.view.nativead

import android.app.Activity
import android.view.View
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.ads.report.NativeAdReportController
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.social.share.actions.ContentActionListener
import mobi.garlavel.social.share.actions.ContentActionsManager
import mobi.garlavel.social.share.actions.SharingAdapter
import mobi.garlavel.social.share.actions.SharingData
import mobi.garlavel.social.share.view.BottomSheetViewBinder

@GalleryScope
class DefaultNativeAdSharePopupViewController @Inject constructor(private val activity: Activity,
                                                                  private val bottomSheetViewBinder: BottomSheetViewBinder,
                                                                  contentActionsManager: ContentActionsManager,
                                                                  nativeAdReportController: NativeAdReportController,
                                                                  galleryUXStateController: GalleryUXStateController) :
        BaseNativeAdSharePopupViewController(activity, contentActionsManager, nativeAdReportController, galleryUXStateController) {

    /**
     * Inflated with no parent and attachToRoot false, so the layout attributes on the XML root are
     * not applied here.
     */
    override fun createContentView(): View = activity.layoutInflater.inflate(R.layout.gallery_share_sheet, null, false)

    override fun bindSharingView(container: View, sharingData: SharingData, contentActionListener: ContentActionListener) {
        // Each item click closes the current sheet before passing the action on, so REPORT opens
        // the report flow with the sheet already dismissed.
        val sharingAdapter = SharingAdapter(clickAction = { action ->
            dismissActiveSheet()
            contentActionListener.onItemClick(action)
        })
        sharingAdapter.run { setItems(sharingData.sharingItems) }
        bottomSheetViewBinder.bindBottomSheet(container, sharingAdapter)
    }

}
