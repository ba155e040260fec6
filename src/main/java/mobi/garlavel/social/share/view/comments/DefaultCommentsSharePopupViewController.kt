/*
 * Comment share controller that inflates the gallery share sheet layout. It fills the sheet with a
 * SharingAdapter of the received items, laid out by BottomSheetViewBinder. Every other part of the
 * sheet lifecycle comes from the base class.
 */
package mobi.garlavel.social.share.view.comments

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.di.scope.CommentsScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.social.share.ShareController
import mobi.garlavel.social.share.actions.ContentActionListener
import mobi.garlavel.social.share.actions.ContentActionsManager
import mobi.garlavel.social.share.actions.SharingAdapter
import mobi.garlavel.social.share.actions.SharingData
import mobi.garlavel.social.share.view.BottomSheetViewBinder
import mobi.garlavel.util.SnackHelper

@CommentsScope
class DefaultCommentsSharePopupViewController @Inject constructor(
    activity: Activity,
    private val bottomSheetViewBinder: BottomSheetViewBinder, contentActionsManager: ContentActionsManager,
    trackingValueProvider: TrackingValueProvider, fragment: Fragment,
    innerAnalytic: InnerAnalytic, shareController: ShareController, snackHelper: SnackHelper) : BaseCommentsSharePopupViewController(
    activity, contentActionsManager, trackingValueProvider, fragment, innerAnalytic, shareController, snackHelper) {

    /**
     * A separate copy of the activity is kept because the base class's property is private.
     */
    private val activity = activity

    /**
     * The layout is inflated with no parent, so the base class sets it as the dialog's content.
     */
    override fun createSheetView(): View = activity.layoutInflater.inflate(R.layout.gallery_share_sheet, null, false)

    override fun fillSheetView(view: View, sharingData: SharingData, listener: ContentActionListener) {
        // A click closes the sheet before forwarding the action. The base handler then dismisses
        // again, which does nothing because activeSheet is already null. The default
        // withoutSocialActions of false makes the binder use the grid layout.
        SharingAdapter {
            dismissActiveSheet()
            listener.onItemClick(it)
        }.apply {
            setItems(sharingData.sharingItems)
            bottomSheetViewBinder.bindBottomSheet(view, this)
        }
    }
}
