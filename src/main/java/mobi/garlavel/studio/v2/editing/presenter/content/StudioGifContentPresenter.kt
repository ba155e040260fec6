/*
 * Shows a GIF in the studio editor and hands it to publishing. Attaching inflates the GIF layout,
 * then decodes the GIF from the content uri on the io scheduler into a GifDrawable that honours
 * the current crop. The drawable is stored as the current source in the shared source view model.
 * Each source emitted by that view model is shown with an aspect ratio taken from the crop or the
 * GIF's own size. While the content state reports true, the image is cleared whenever crop or
 * caption mode is on, and onProcess delegates the final render to the editing interactions.
 */
package mobi.garlavel.studio.v2.editing.presenter.content

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.extras.utils.FileInfo
import co.`milavia`.bricks.extras.utils.UriUtils
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.interactions.StudioEditingInteractions
import mobi.garlavel.studio.v2.editing.viewmodel.GifSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.exceptions.StudioException
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions
import mobi.garlavel.studio.v2.main.model.StudioContentModifications
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.video.GifDrawable

/**
 * [StudioMediaContentPresenter] responsible for GIF content layer
 */
class StudioGifContentPresenter @Inject constructor(
    private val context: Context,
    private val studioSourceViewModel: Lazy<StudioSourceViewModel<GifSource>>,
    private val studioContentStateViewModel: Lazy<StudioContentStateViewModel>,
    private val studioCropViewModel: Lazy<StudioCropViewModel>,
    private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>,
    private val studioEditingInteractions: StudioEditingInteractions,
    private val studioBackInteractions: StudioBackInteractions,
    private val studioErrorConsumer: StudioErrorConsumer
) : SimpleViewPresenter(), StudioMediaContentPresenter {

    /**
     * Each of these getters calls Lazy.get() on every access, so no view model is resolved until
     * the presenter first uses it.
     */
    private val sourceViewModel: StudioSourceViewModel<GifSource>
        get() = studioSourceViewModel.get()

    private val contentStateViewModel: StudioContentStateViewModel
        get() = studioContentStateViewModel.get()

    private val cropViewModel: StudioCropViewModel
        get() = studioCropViewModel.get()

    private val captionViewModel: StudioCaptionViewModel
        get() = studioCaptionViewModel.get()

    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        // The stub is inflated before the holder is built, so the holder is created over a view
        // that already contains ivGifContent.
        with(view.findViewById<ViewStub>(R.id.vsContent)!!) {
            layoutResource = R.layout.studio_gif_editing
            inflate()
        }
        return super.createViewHolder(view)
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val holder = this
        // The cast throws if the arguments hold no StudioMediaContent under this key, so attaching
        // without it fails at once.
        loadGifSource((args["mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY"] as StudioMediaContent).uri)
        observeEditMode()
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        val holder = this
        // Clearing the drawable and resetting readiness means a later attach reports ready again
        // only once a source is found or decoded.
        getViewHolder().view.findViewById<ImageView>(R.id.ivGifContent)!!.setImageDrawable(null)
        contentStateViewModel.isContentReady = false
    }

    /**
     * Crop, caption and caption bitmap go to the publish step together, and the returned work runs
     * on the io scheduler.
     */
    override fun onProcess(
        content: StudioMediaContent,
        modifications: StudioContentModifications
    ): Observable<StudioMediaContent> =
        studioEditingInteractions.prepareGifForPublish(
            content,
            modifications.crop,
            modifications.caption,
            modifications.captionBitmap
        ).subscribeOn(Schedulers.io())

    /**
     * The safe cast makes this a no-op when the image has been cleared or holds a drawable that is
     * not a GifDrawable.
     */
    override fun onResume() {
        (getViewHolder().view.findViewById<ImageView>(R.id.ivGifContent)!!.drawable as? GifDrawable)?.start()
    }

    override fun onPause() {
        (getViewHolder().view.findViewById<ImageView>(R.id.ivGifContent)!!.drawable as? GifDrawable)?.stop()
    }

    private fun observeEditMode() {
        // combineLatest emits only after both modes have emitted once, and then yields true if
        // either is on; for example crop=false with caption=true gives true.
        val editModeChanges = Observable.combineLatest(
            cropViewModel.cropModeChanges,
            captionViewModel.captionModeChanges,
            BiFunction<Boolean, Boolean, Boolean> { crop, caption ->
                crop || caption
            }
        )

        // switchMap drops the mode subscription whenever status becomes false and subscribes again
        // on each true, so modes are ignored while status is false.
        contentStateViewModel.statusChanges
            .switchMap { status -> if (status) editModeChanges else Observable.empty() }
            .filter { it }
            .subscribe { _ -> clearGifContent() }
            .let { addDisposable(it) }
    }

    private fun clearGifContent() {
        getViewHolder().view.findViewById<ImageView>(R.id.ivGifContent)!!.setImageDrawable(null)
    }

    private fun loadGifSource(gifContentUri: Uri) {
        // This subscription is registered before decoding starts, so it is already in place when
        // onGifDrawableReady assigns the decoded source, and an error on this stream only clears
        // the image.
        sourceViewModel.currentSourceChanges.subscribe(
            { applyGifSource(it) },
            { clearGifOnError(it) }
        ).let { addDisposable(it) }

        // An existing source skips decoding, and readiness is set at once because the source was
        // already decoded.
        sourceViewModel.currentSource?.let {
            contentStateViewModel.isContentReady = true
            return
        }

        // File lookup and decoding run on io, and the result or error is delivered on the main
        // thread, where views are touched.
        loadFileFromUri(gifContentUri)
            .map { createGifDrawable(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onGifDrawableReady(it) },
                { onGifDecodeError(it) }
            ).let { addDisposable(it) }
    }

    private fun loadFileFromUri(gifContentUri: Uri): Observable<File> =
        Observable.fromCallable {
            resolveFile(gifContentUri)
        }

    @Throws(FileNotFoundException::class)
    private fun resolveFile(gifContentUri: Uri): File {
        // A null FileInfo or a null file becomes FileNotFoundException, which fromCallable routes
        // to onGifDecodeError.
        val fileInfo: FileInfo? = UriUtils.calculateFileInfo(context, gifContentUri)
        return fileInfo?.file ?: throw FileNotFoundException()
    }

    private fun createGifDrawable(file: File): GifDrawable {
        // With no crop the rect argument is null.
        return GifDrawable(file, cropViewModel.crop?.reverseCropRect)
    }

    private fun onGifDrawableReady(drawable: GifDrawable) {
        sourceViewModel.currentSource = GifSource(drawable)
        contentStateViewModel.isContentReady = true
    }

    private fun applyGifSource(source: GifSource) {
        val drawable = source.drawable
        // A 300x200 crop rect yields the ratio "300:200", while with no crop a 480x270 GIF yields
        // "480:270".
        val width = cropViewModel.crop?.cropRect?.width() ?: drawable.intrinsicWidth
        val height = cropViewModel.crop?.cropRect?.height() ?: drawable.intrinsicHeight
        val gifContentImageView = getViewHolder().view.findViewById<ImageView>(R.id.ivGifContent)!!
        val constraintLayoutParams = gifContentImageView!!.layoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParams.dimensionRatio = "$width:$height"
        gifContentImageView!!.layoutParams = constraintLayoutParams
        gifContentImageView!!.setImageDrawable(drawable)
        drawable.start()
        drawable.setDeleteFileOnDestroy(false)
    }

    private fun onGifDecodeError(error: Throwable) {
        // Only a localized decode message is reported, not the cause, and then the editor
        // navigates back.
        studioErrorConsumer.accept(StudioException(context.getString(R.string.studio_gif_caption_editor_decode_error)))
        studioBackInteractions.back()
    }

    private fun clearGifOnError(error: Throwable) {
        clearGifContent()
    }
}
