/*
 * Concrete share sheet that inflates the gallery_share_sheet layout and binds the current action
 * list into it through the view binder. Each action tap closes the dialog before the action is
 * passed on to the listener supplied by the base class.
 */
package gallery.share

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.gnext.x.R
import k50.NativeAdReportController
import mobi.garlavel.social.share.actions.ContentAction
import p41.ContentActionItem
import p41.ShareActionListener
import p41.ShareActionsProvider
import p41.ShareActionsState
import p51.BottomSheetViewBinder
import features.info.FeaturesInfoDialogLauncher
import rk0.GalleryUXStateController
import app.navigation.MainCoordinator

class BottomSheetGalleryShareSheet(
    activity: Activity,
    private val bottomSheetViewBinder: BottomSheetViewBinder,
    contentActionsManager: ShareActionsProvider,
    nativeAdReportController: NativeAdReportController,
    galleryUXStateController: GalleryUXStateController,
    featuresInfoDialogStarter: FeaturesInfoDialogLauncher,
    galleryFragment: Fragment,
    rootNavigationController: MainCoordinator,
) : BaseGalleryShareSheet(
    activity,
    contentActionsManager,
    nativeAdReportController,
    galleryUXStateController,
    featuresInfoDialogStarter,
    galleryFragment,
    rootNavigationController
) {

    /**
     * Kept as a separate field because the base class holds its activity privately.
     */
    private val hostActivity: Activity = activity

    /**
     * Inflated without a parent, so the view stays detached until the base class sets it as dialog
     * content.
     */
    override fun createSheetView(): View {
        return hostActivity
            .layoutInflater
            .inflate(R.layout.gallery_share_sheet, null, false)
    }

    override fun bindSheetContent(
        container: View,
        sharingData: ShareActionsState,
        contentActionListener: ShareActionListener
    ) {
        // Dismissing first means any report screen or subscription dialog opened by the handler
        // appears after this sheet has closed.
        val item = ContentActionItem { action: ContentAction ->
            dismissDialog()
            contentActionListener.onAction(action)
        }
        item.setActions(sharingData.actions)
        bottomSheetViewBinder.bind(container, item)
    }
}
