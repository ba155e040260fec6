/*
 * Supplies the profile actions sheet's content by inflating gallery_share_sheet with no parent and
 * binding its items through a SharingAdapter and BottomSheetViewBinder.
 */
package mobi.garlavel.social.share.view.noncontent

import android.app.Activity
import android.view.View
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.share.actions.ContentActionListener
import mobi.garlavel.social.share.actions.ContentActionsManager
import mobi.garlavel.social.share.actions.SharingAdapter
import mobi.garlavel.social.share.actions.SharingData
import mobi.garlavel.social.share.view.BottomSheetViewBinder

@FragmentScope
class DefaultNonContentSharePopupViewController @Inject constructor(private val activity: Activity,
                                                                    private val bottomSheetViewBinder: BottomSheetViewBinder,
                                                                    contentActionsManager: ContentActionsManager) :
        BaseNonContentSharePopupViewController(activity, contentActionsManager) {

    override fun createContentView(): View = activity.layoutInflater.inflate(R.layout.gallery_share_sheet, null, false)

    override fun bindSharingView(container: View, sharingData: SharingData, contentActionListener: ContentActionListener) {
        // A click first closes the sheet, then forwards the action to the listener given to
        // showActionsSheet, so that listener runs after the dismissal is requested.
        val sharingAdapter = SharingAdapter(clickAction = { action ->
            dismissActiveSheet()
            contentActionListener.onItemClick(action)
        })
        // The adapter is filled before binding, so the sheet holds the emitted items as soon as it
        // is bound.
        sharingAdapter.run { setItems(sharingData.sharingItems) }
        bottomSheetViewBinder.bindBottomSheet(container, sharingAdapter)
    }

}
