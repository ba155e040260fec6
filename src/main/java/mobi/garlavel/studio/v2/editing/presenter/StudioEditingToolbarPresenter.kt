/*
 * Drives the editing toolbar from the crop and caption mode streams and routes the back button to
 * the shared back interactions. Crop mode hides the whole toolbar. Caption mode swaps back and
 * title for save and cancel.
 */
package mobi.garlavel.studio.v2.editing.presenter

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions

class StudioEditingToolbarPresenter @Inject constructor(
    private val studioCropViewModel: Lazy<StudioCropViewModel>,
    private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>,
    private val studioBackInteractions: StudioBackInteractions
) : SimpleViewPresenter() {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // Throws if the layout has no ivBack view.
        val ivBack: View = containerView!!.findViewById(R.id.ivBack)!!
        addDisposable(ivBack.clicks().subscribe {
            studioBackInteractions.back()
        })
        // Each emission sets the toolbar from scratch: true hides it, false shows it.
        addDisposable(studioCropViewModel.get().cropModeChanges.subscribe {
            ViewUtils.setViewVisibility(
                containerView?.findViewById(R.id.toolbar),
                !it
            )
        })

        // Both pairs are flipped on every emission, so exactly one pair (save/cancel or
        // back/title) is shown at any time.
        addDisposable(studioCaptionViewModel.get().captionModeChanges.subscribe {
            ViewUtils.setViewsVisibility(
                it,
                containerView?.findViewById(R.id.tvSave),
                containerView?.findViewById(R.id.tvCancel)
            )
            ViewUtils.setViewsVisibility(
                !it,
                containerView?.findViewById(R.id.ivBack),
                containerView?.findViewById(R.id.tvTitle)
            )
        })
    }
}
