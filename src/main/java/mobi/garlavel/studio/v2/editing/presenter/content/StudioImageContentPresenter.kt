/*
 * Shows the image being edited in the studio. When attached, it inflates the image layout into a
 * stub and subscribes to the source view model's stream to draw each emitted drawable. It then
 * either keeps an existing current source or loads a sliced bitmap from storage on a background
 * thread, applying any stored crop before saving the result as the current source. A content-ready
 * flag is set once a source exists and cleared on detach. onProcess takes the first source from
 * the stream and hands it, with the modifications, to the editing interactions for publishing,
 * while a load failure reports an error and navigates back.
 */
package mobi.garlavel.studio.v2.editing.presenter.content

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewStub

import co.`milavia`.bricks.art.bitmap.SlicedBitmap
import co.`milavia`.bricks.art.drawable.SlicedDrawable
import co.`milavia`.bricks.views.UpscaleImageView

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.interactions.StudioEditingInteractions
import mobi.garlavel.studio.v2.editing.viewmodel.ImageSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.exceptions.StudioException
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions
import mobi.garlavel.studio.v2.main.model.StudioContentModifications
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.util.rx.media.fetchImageSlicedBitmapFromStorage

class StudioImageContentPresenter @Inject constructor(
    private val context: Context,
    private val studioSourceViewModel: Lazy<StudioSourceViewModel<ImageSource>>,
    private val studioContentStateViewModel: Lazy<StudioContentStateViewModel>,
    private val studioCropViewModel: Lazy<StudioCropViewModel>,
    private val studioEditingInteractions: StudioEditingInteractions,
    private val studioBackInteractions: StudioBackInteractions,
    private val studioErrorConsumer: StudioErrorConsumer
) : SimpleViewPresenter(), StudioMediaContentPresenter {

    /**
     * Inflates the image editing layout into the vsContent stub before the base holder is built,
     * so ivImageContent exists when showSource and clearImageDrawable look it up; a missing stub
     * throws.
     */
    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        val contentViewStub = view.findViewById<ViewStub>(R.id.vsContent)!!.apply {
            layoutResource = R.layout.studio_image_editing
        }
        contentViewStub!!.inflate()
        return super.createViewHolder(view)
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val holder = this
        // The bundle must hold a StudioMediaContent under this key, otherwise the cast throws.
        val content = args["mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY"] as StudioMediaContent
        bindImageSource(content.uri)
    }

    /**
     * take(1) means only the first source emitted is ever published, so switchMap maps exactly one
     * value; if the stream never emits, the returned Observable never emits either.
     */
    override fun onProcess(content: StudioMediaContent, modifications: StudioContentModifications): Observable<StudioMediaContent> =
        studioSourceViewModel.get().currentSourceChanges
            .take(1)
            .switchMap { imageSource ->
                prepareImageForPublish(content, modifications, imageSource)
            }

    override fun onResume() {
        // no ops
    }

    override fun onPause() {
        // no ops
    }

    /**
     * Clearing readiness means a later attach stays not ready until bindImageSource finds or loads
     * a source.
     */
    override fun NewBaseControllerViewHolder.detachInternal() {
        val holder = this
        studioContentStateViewModel.get().isContentReady = false
    }

    private fun bindImageSource(imageUri: Uri) {
        // Subscribes before any load starts, so a source emitted on the stream is drawn. An error
        // on the stream clears the image instead of crashing.
        val sourceDisposable = studioSourceViewModel.get().currentSourceChanges.subscribe(
            ::showSource,
            ::clearImageDrawable
        )
        addDisposable(sourceDisposable)
        // When a source is already held, for example across a re-attach, storage is not read again
        // and readiness is set at once.
        if (studioSourceViewModel.get().currentSource != null) {
            studioContentStateViewModel.get().isContentReady = true
            return
        }
        loadImageFromStorage(imageUri)
    }

    private fun showSource(imageSource: ImageSource) {
        getViewHolder().containerView!!.findViewById<UpscaleImageView>(R.id.ivImageContent)!!.setImageDrawable(imageSource.drawable)
    }

    private fun clearImageDrawable(e: Throwable) {
        getViewHolder().containerView!!.findViewById<UpscaleImageView>(R.id.ivImageContent)!!.setImageDrawable(null)
    }

    private fun loadImageFromStorage(imageUri: Uri) {
        // Decoding and cropping both run on the io scheduler, and only the results are delivered
        // on the main thread, where the view models are updated.
        val imageDisposable = fetchImageSlicedBitmapFromStorage(context, imageUri)
            .map { slicedBitmap ->
                createCroppedDrawable(slicedBitmap)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onImageLoaded,
                ::onImageLoadError
            )
        addDisposable(imageDisposable)
    }

    private fun createCroppedDrawable(sliceBitmap: SlicedBitmap): SlicedDrawable {
        val slicedDrawable = SlicedDrawable(sliceBitmap)
        // If a crop was confirmed earlier, its reverseCropRect is applied to the freshly loaded
        // drawable; without one, the drawable is left uncropped.
        val prevCropRect = studioCropViewModel.get().crop?.reverseCropRect
        if (prevCropRect != null) {
            slicedDrawable.setCrop(prevCropRect)
        }
        return slicedDrawable
    }

    /**
     * Runs on the main thread. It stores the drawable as the current source and only then marks
     * the content ready.
     */
    private fun onImageLoaded(slicedDrawable: SlicedDrawable) {
        studioSourceViewModel.get().currentSource = ImageSource(slicedDrawable)
        studioContentStateViewModel.get().isContentReady = true
    }

    /**
     * Reports a localized file error and leaves the screen, so readiness stays false.
     */
    private fun onImageLoadError(e: Throwable) {
        studioErrorConsumer.accept(StudioException(context.getString(R.string.studio_file_error)))
        studioBackInteractions.back()
    }

    /**
     * Only the crop and caption parts of the modifications are forwarded, together with the source
     * drawable, and the work is subscribed on the io scheduler.
     */
    private fun prepareImageForPublish(
        content: StudioMediaContent,
        modifications: StudioContentModifications,
        imageSource: ImageSource
    ) =
        studioEditingInteractions
            .prepareImageForPublish(content, imageSource.drawable, modifications.crop, modifications.caption, modifications.captionBitmap)
            .subscribeOn(Schedulers.io())
}
