/*
 * Shows a still image as caption content. createViewHolder inflates the image caption layout into
 * the vsCaption stub before the base holder is built, and each time caption mode turns on, the
 * current image source is read once and its drawable is put into the UpscaleImageView. The pause,
 * resume, cancel and caption hooks are not overridden, so they do nothing here.
 */
package mobi.garlavel.studio.v2.editing.presenter.caption

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import co.`milavia`.bricks.views.UpscaleImageView
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.viewmodel.ImageSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel

class StudioImageCaptionPresenter @Inject constructor(
    private val studioSourceViewModel: Lazy<StudioSourceViewModel<ImageSource>>,
    private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>
) : SimpleViewPresenter(), StudioCaptionContentPresenter {
    private val captionViewModel: StudioCaptionViewModel
        get() = studioCaptionViewModel.get()

    private val sourceViewModel: StudioSourceViewModel<ImageSource>
        get() = studioSourceViewModel.get()

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        observeCaptionMode()
    }

    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        // Inflating before super.createViewHolder makes ivImageCaption part of the view the holder
        // wraps.
        view.findViewById<ViewStub>(R.id.vsCaption)!!.apply {
            layoutResource = R.layout.studio_image_caption
            inflate()
        }

        return super.createViewHolder(view)
    }

    private fun observeCaptionMode() {
        // Repeated values are dropped and false is filtered out; take(1) reads the source once per
        // entry into caption mode, so later source changes are not shown until caption mode is
        // entered again.
        captionViewModel.captionModeChanges
            .distinctUntilChanged()
            .filter { it }
            .switchMap { sourceViewModel.currentSourceChanges.take(1) }
            .subscribe { showImage(it) }
            .addTo()
    }

    private fun showImage(source: ImageSource) {
        getViewHolder().containerView!!.findViewById<UpscaleImageView>(R.id.ivImageCaption)!!
            .setImageDrawable(source.drawable)
    }
}
