/*
 * Plays a GIF as caption content and keeps it in step with the source and crop view models.
 * createViewHolder inflates the GIF caption layout into the vsCaption stub before the base holder
 * is built. Each time caption mode turns on, the current source is read once and shown as a
 * GifDrawable made from the source's file and the crop's reverse rect. pause and resume forward to
 * the shown drawable; cancel and caption destroy it and publish a new GifSource built from the
 * same file. Drawables are always set not to delete their file on destroy, so the file outlives
 * each drawable.
 */
package mobi.garlavel.studio.v2.editing.presenter.caption

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.viewmodel.GifSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.video.GifDrawable

class StudioGifCaptionPresenter @Inject constructor(
    private val studioSourceViewModel: Lazy<StudioSourceViewModel<GifSource>>,
    private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>,
    private val studioCropViewModel: Lazy<StudioCropViewModel>
) : SimpleViewPresenter(), StudioCaptionContentPresenter {
    private val sourceViewModel: StudioSourceViewModel<GifSource>
        get() = studioSourceViewModel.get()

    private val captionViewModel: StudioCaptionViewModel
        get() = studioCaptionViewModel.get()

    private val cropViewModel: StudioCropViewModel
        get() = studioCropViewModel.get()

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        observeCaptionMode()
    }

    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        // The stub has to be inflated before super.createViewHolder so that ivGifCaption exists in
        // the view the holder wraps.
        view.findViewById<ViewStub>(R.id.vsCaption)!!.apply {
            layoutResource = R.layout.studio_gif_caption
            inflate()
        }

        return super.createViewHolder(view)
    }

    override fun pause() {
        // The safe cast makes this a no-op while the view shows no GifDrawable, for example before
        // caption mode has first been entered.
        val drawable = getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivGifCaption)!!.drawable
        (drawable as? GifDrawable)?.pause()
    }

    override fun resume() {
        val drawable = getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivGifCaption)!!.drawable
        (drawable as? GifDrawable)?.start()
    }

    override fun cancel() {
        reloadGif()
    }

    override fun caption(caption: StudioCaption) {
        reloadGif()
    }

    /**
     * Only switches of caption mode to on pass the filter; each one takes a single current source,
     * and switchMap drops a pending lookup if caption mode turns on again.
     */
    private fun observeCaptionMode() {
        captionViewModel.captionModeChanges
            .distinctUntilChanged()
            .filter { it }
            .switchMap { sourceViewModel.currentSourceChanges.take(1) }
            .subscribe { showGif(it) }
            .addTo()
    }

    private fun showGif(source: GifSource) {
        val crop = cropViewModel.crop

        val drawable = GifDrawable(
            source.drawable.file,
            crop?.reverseCropRect
        )
        val previous = getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivGifCaption)!!.drawable as? GifDrawable
        // The previous drawable's file belongs to the source, so it stays on disk.
        previous?.setDeleteFileOnDestroy(false)
        // The new drawable is set before the previous one is destroyed, so the view never holds a
        // destroyed drawable.
        getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivGifCaption)!!.setImageDrawable(drawable)
        previous?.destroy()
        drawable.start()
        drawable.setDeleteFileOnDestroy(false)
    }

    private fun reloadGif() {
        // Destroys the shown drawable and publishes a new one built from the same file
        val drawable = getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivGifCaption)!!.drawable as GifDrawable
        // Switched off before destroy so that the file survives for the new drawable built below
        // from drawable.file; the cast above needs a GifDrawable to be shown.
        drawable.setDeleteFileOnDestroy(false)
        drawable.destroy()
        // Cleared so the view does not keep the destroyed drawable.
        getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivGifCaption)!!.setImageDrawable(null)

        val crop = cropViewModel.crop

        // This presenter takes only one source per switch of caption mode to on, so the new source
        // is shown here only the next time caption mode is entered.
        sourceViewModel.currentSource =
            GifSource(
                GifDrawable(
                    drawable.file,
                    crop?.reverseCropRect
                )
            )
    }
}
