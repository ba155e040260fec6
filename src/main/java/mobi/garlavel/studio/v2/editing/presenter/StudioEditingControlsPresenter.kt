/*
 * Wires the editing control buttons (caption, crop, sound) from the media content passed in the
 * attach arguments. Caption and crop clicks switch their view model into that mode, and the
 * control bar is hidden while either mode is on. The Lazy view models are only created on their
 * first get().
 */
package mobi.garlavel.studio.v2.editing.presenter

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

class StudioEditingControlsPresenter @Inject constructor(
    private val studioCropViewModel: Lazy<StudioCropViewModel>,
    private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>,
    private val studioRestrictionsController: StudioRestrictionsController
) : SimpleViewPresenter() {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        // The key must match the one the fragment stores; the cast throws if the entry is missing
        // or has another type.
        val mediaContent = args["mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY"] as StudioMediaContent
        setupCaptionButton(mediaContent)
        setupCropButton(mediaContent)
        setupSoundButton(mediaContent.mimeType)
        observeEditingControlsVisibility()
    }

    /**
     * Read fresh on each click, so it reflects the current state of both view models.
     */
    private val isInEditingMode: Boolean
        get() = studioCropViewModel.get().isInCropMode || studioCaptionViewModel.get().isInCaptionMode

    /**
     * Shows the button only when the restrictions controller allows captions for this MIME type.
     */
    private fun setupCaptionButton(mediaContent: StudioMediaContent) {
        ViewUtils.setVisibility(
            arrayOf<View?>(getViewHolder().containerView?.findViewById(R.id.ivCaptionMode)),
            studioRestrictionsController.isCaptionSupported(mediaContent.mimeType)
        )
        val ivCaptionMode: View = getViewHolder().containerView!!.findViewById(R.id.ivCaptionMode)!!
        // Clicks are dropped while crop or caption mode is active, so these buttons can't start a
        // second mode on top of the first.
        addDisposable(ivCaptionMode.clicks()
            .filter { !isInEditingMode }
            .subscribe { studioCaptionViewModel.get().isInCaptionMode = true })
    }

    private fun observeEditingControlsVisibility() {
        // combineLatest waits until both mode streams have emitted once; before that the bar keeps
        // its layout visibility.
        addDisposable(
            Observable.combineLatest(
                studioCropViewModel.get().cropModeChanges,
                studioCaptionViewModel.get().captionModeChanges,
                BiFunction<Boolean, Boolean, Boolean> { cropMode, captionMode -> cropMode || captionMode })
                .distinctUntilChanged()
                .subscribe {
                    // INVISIBLE keeps the bar's space in the layout, unlike GONE.
                    getViewHolder().containerView?.findViewById<View>(R.id.clEditingControls)!!.setVisibility(if (it) View.INVISIBLE else View.VISIBLE)
                })
    }

    private fun setupCropButton(mediaContent: StudioMediaContent) {
        ViewUtils.setVisibility(
            arrayOf<View?>(getViewHolder().containerView?.findViewById(R.id.ivCropMode)),
            studioRestrictionsController.isCropSupported(mediaContent.mimeType)
        )
        val ivCropMode: View = getViewHolder().containerView!!.findViewById(R.id.ivCropMode)!!
        addDisposable(ivCropMode.clicks()
            .filter { !isInEditingMode }
            .subscribe { studioCropViewModel.get().isInCropMode = true })
    }

    /**
     * Visibility of the sound button depends only on whether the MIME type is video; the
     * restrictions controller is not consulted.
     */
    private fun setupSoundButton(mimeType: String) {
        ViewUtils.setVisibility(
            arrayOf<View?>(getViewHolder().containerView?.findViewById(R.id.ivSound)),
            MimeTypeUtils.isVideo(mimeType),
            View.INVISIBLE
        )
    }
}
